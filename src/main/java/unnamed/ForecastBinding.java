/*
 * Holds the views of the temperature forecast layout, which is merged straight into a parent view
 * group rather than having a root of its own.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.R;

/**
 * Binding of layout/forecast.xml (a merge layout) inside TemperatureForecastView: the legend, the
 * temperature scale and the graph list.
 */
public final class ForecastBinding {
    /**
     * This is the parent passed to inflate, not a view created by the layout.
     */
    public final ViewGroup rootView;
    public final RecyclerView forecastGraph;
    public final RelativeLayout tempScaleView;
    public final LinearLayout labelLayout;
    public final RelativeLayout realTemperatureLayout;
    public final RelativeLayout apparentTemperatureLayout;
    public final TextView realTemperatureTextView;
    public final TextView apparentTemperatureTextView;

    /**
     * findViewById gives null for any id the parent doesn't hold, so a field is null if the merged
     * layout lacks that view.
     */
    private ForecastBinding(ViewGroup rootView) {
        this.rootView = rootView;
        this.forecastGraph = rootView.findViewById(R.id.forecastGraph);
        this.tempScaleView = rootView.findViewById(R.id.tempScaleView);
        this.labelLayout = rootView.findViewById(R.id.labelLayout);
        this.realTemperatureLayout = rootView.findViewById(R.id.realTemperatureLayout);
        this.apparentTemperatureLayout = rootView.findViewById(R.id.apparentTemperatureLayout);
        this.realTemperatureTextView = rootView.findViewById(R.id.realTemperatureTextView);
        this.apparentTemperatureTextView = rootView.findViewById(R.id.apparentTemperatureTextView);
    }

    public ViewGroup getRoot() {
        return rootView;
    }

    /**
     * A merge layout can only be inflated with attachment, so the call attaches to parent whatever
     * the flag says, and the binding then looks the views up in parent. Parent therefore must not
     * be null.
     */
    public static ForecastBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        inflater.inflate(R.layout.forecast, parent, true);
        return new ForecastBinding(parent);
    }
}
