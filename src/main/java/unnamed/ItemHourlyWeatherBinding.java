/*
 * Keeps direct references to the four child views of one hourly weather row. They are looked up
 * once, when the binding is built, so callers need no repeated lookups. Both inflate overloads
 * create the row's LinearLayout and add it to the parent themselves only when asked.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalneno.android.R;

/**
 * Binding of layout/item_hourly_weather.xml: icon, time, summary and temperature of one row.
 */
public final class ItemHourlyWeatherBinding {
    public final LinearLayout rootView;
    public final ImageView iconImageView;
    public final TextView hourTextView;
    public final TextView summaryTextView;
    public final TextView temperatureTextView;

    /**
     * Each lookup searches only this row, and a missing id leaves that field null instead of
     * failing here.
     */
    private ItemHourlyWeatherBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.iconImageView = rootView.findViewById(R.id.iconImageView);
        this.hourTextView = rootView.findViewById(R.id.hourTextView);
        this.summaryTextView = rootView.findViewById(R.id.summaryTextView);
        this.temperatureTextView = rootView.findViewById(R.id.temperatureTextView);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemHourlyWeatherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemHourlyWeatherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false always returns the new row itself, which the
        // LinearLayout cast relies on; passing true would make inflate return the parent instead.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_hourly_weather, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null, or this call throws.
            parent.addView(root);
        }
        return new ItemHourlyWeatherBinding(root);
    }
}
