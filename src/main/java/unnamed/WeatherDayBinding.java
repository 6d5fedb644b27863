/*
 * Holds the views of the day screen's layout, each looked up once by id when the binding is built.
 * inflate creates the layout with no parent, so the caller has to attach getRoot() itself. The
 * cast requires the layout's root element to be a CoordinatorLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.R;

/**
 * Binding of layout/activity_weather_day.xml: the day's chart container and its hourly list under
 * the toolbar.
 */
public final class WeatherDayBinding {
    public final CoordinatorLayout rootView;
    public final CoordinatorLayout containerLayout;
    public final LinearLayout forecastContainer;
    public final RecyclerView recyclerView;

    private WeatherDayBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id absent from the layout, which leaves that field
        // null.
        this.containerLayout = rootView.findViewById(R.id.container_layout);
        this.forecastContainer = rootView.findViewById(R.id.forecast_container);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static WeatherDayBinding inflate(LayoutInflater inflater) {
        return new WeatherDayBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_weather_day, null, false));
    }
}
