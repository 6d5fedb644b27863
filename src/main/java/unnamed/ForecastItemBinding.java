/*
 * Inflates one bar of the forecast graph and keeps its interval, high and low labels and its line
 * view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalneno.android.R;

/**
 * Binding of layout/forecast_item.xml, one bar of TemperatureForecastView's graph.
 */
public final class ForecastItemBinding {
    public final RelativeLayout rootView;
    public final RelativeLayout barLayout;
    public final TextView graphInterval;
    public final TextView highValue;
    public final RelativeLayout graphLineView;
    public final TextView lowValue;

    private ForecastItemBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        this.barLayout = rootView.findViewById(R.id.barLayout);
        this.graphInterval = rootView.findViewById(R.id.graphInterval);
        this.highValue = rootView.findViewById(R.id.highValue);
        this.graphLineView = rootView.findViewById(R.id.graphLineView);
        this.lowValue = rootView.findViewById(R.id.lowValue);
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflated without a parent, so the XML layout attributes of the root aren't turned into
     * layout params and the view is not attached; the caller adds it. The cast requires the
     * layout's root to be a RelativeLayout.
     */
    public static ForecastItemBinding inflate(LayoutInflater inflater) {
        return new ForecastItemBinding((RelativeLayout) inflater.inflate(R.layout.forecast_item, null, false));
    }
}
