/*
 * Shows one day's weather, passed as a WeatherDay extra under "weather_day". onCreate stores it,
 * records its formatted date as an analytics user property and builds the screen, or finishes the
 * screen if the extra is absent. The screen shows a temperature chart built from each hour's
 * temperature and apparent temperature, plus a vertical list of hourly rows. createContentView
 * must run before setupContent, getContainerView and getToolbarView, because all three read the
 * bindings it assigns. A menu action shares a text summary of the day that includes its minimum
 * and maximum temperatures.
 */
package com.dalneno.android.weather.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.base.dataprovider.model.WeatherDay;
import com.dalneno.android.base.dataprovider.model.WeatherHour;

import java.util.ArrayList;
import java.util.List;

import unnamed.Analytics;
import unnamed.AppUiHelper;
import unnamed.BaseActivity;
import unnamed.ContentBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.AppSettings;
import unnamed.HourlyWeatherAdapter;
import unnamed.Logger2;
import unnamed.ProgressOverlayBinding;
import unnamed.TemperatureFormatter;
import unnamed.TemperatureForecastView;
import unnamed.TimeFormats;
import unnamed.ToolbarBinding;
import unnamed.WeatherDayBinding;

public final class WeatherDayActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    public WeatherDay weatherDay;
    public WeatherDayBinding binding;
    public ToolbarBinding toolbarBinding;
    public ProgressOverlayBinding progressBarBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUiHelper helper = AppUiHelper.INSTANCE;
        Intent intent = getIntent();
        // API 33 and above use the typed getParcelableExtra overload, and earlier releases use the
        // untyped call.
        WeatherDay day = Build.VERSION.SDK_INT >= 33 ? (WeatherDay) intent.getParcelableExtra("weather_day", WeatherDay.class) : (WeatherDay) intent.getParcelableExtra("weather_day");
        if (day != null) {
            weatherDay = day;
            TimeFormats timeFormats = TimeFormats.INSTANCE;
            // The date is formatted with the full-date format, and shareWeather formats it the
            // same way.
            String dateText = TimeFormats.formatTime$default(timeFormats, day.getDate(), timeFormats.createFullDateFormat(), false, 4, (Object) null);
            Analytics.INSTANCE.setUserProperty("weather", dateText);
            setupContent();
            return;
        }
        // Nothing to show without a weather day
        finish();
    }

    /**
     * The chart is built first, then the list. The list step also hides the progress bar, so the
     * progress bar stays visible until both are built.
     */
    public final void setupContent() {
        buildChartView();
        setupRecyclerView();
    }

    public final void buildChartView() {
        WeatherDay day = weatherDay;
        // Both lists are presized to the hour count and filled in the same loop, so index i of
        // temperatures and of keys refers to the same hour. For 24 hours the chart gets 24 pairs
        // and 24 time labels.
        List<Pair<Double, Double>> temperatures = new ArrayList<>(day.getHours().size());
        WeatherDay day2 = weatherDay;
        List<String> keys = new ArrayList<>(day2.getHours().size());
        WeatherDay day3 = weatherDay;
        // One (temperature, apparent temperature) pair and one time label per hour
        for (WeatherHour hour : day3.getHours()) {
            Double temperature = Double.valueOf((double) hour.getTemperature());
            Double d = Double.valueOf((double) hour.getApparentTemperature());
            temperatures.add(new Pair<>(temperature, d));
            TimeFormats timeFormats = TimeFormats.INSTANCE;
            keys.add(TimeFormats.formatTime$default(timeFormats, hour.getTime(), timeFormats.createTimeFormat(), false, 4, (Object) null));
        }
        // Each call adds a new chart view to forecastContainer and does not remove earlier ones.
        TemperatureForecastView forecastView = new TemperatureForecastView(this, temperatures, keys);
        WeatherDayBinding weatherDayBinding = binding;
        weatherDayBinding.forecastContainer.addView(forecastView);
    }

    private final void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Orientation 1 is LinearLayoutManager.VERTICAL.
        layoutManager.setOrientation(1);
        WeatherDayBinding weatherDayBinding = binding;
        weatherDayBinding.recyclerView.setLayoutManager(layoutManager);
        WeatherDayBinding weatherDayBinding2 = binding;
        RecyclerView recyclerView = weatherDayBinding2.recyclerView;
        WeatherDay day = weatherDay;
        List<WeatherHour> hours = day.getHours();
        // The adapter receives the day's hour list directly, the same list the chart was built
        // from.
        recyclerView.setAdapter(new HourlyWeatherAdapter(this, hours));
        ProgressOverlayBinding progressBarBinding2 = this.progressBarBinding;
        // Visibility 8 is View.GONE, so the progress overlay is hidden once the list has its
        // adapter.
        progressBarBinding2.progressBar.setVisibility(8);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131623945, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only one menu item id is handled here and any other item goes to the superclass.
        // Returning true marks the share selection as consumed.
        if (item.getItemId() != 2131296713) {
            return super.onOptionsItemSelected(item);
        }
        shareWeather();
        return true;
    }

    public final void shareWeather() {
        TimeFormats timeFormats = TimeFormats.INSTANCE;
        WeatherDay day = weatherDay;
        String dateText = TimeFormats.formatTime$default(timeFormats, day.getDate(), timeFormats.createFullDateFormat(), false, 4, (Object) null);
        Analytics.INSTANCE.logEvent("weather", dateText);
        Logger2.INSTANCE.log("Sharing weather for day: " + dateText);
        TemperatureFormatter temperatureFormatter = TemperatureFormatter.INSTANCE;
        WeatherDay day2 = weatherDay;
        String minTemperatureText = temperatureFormatter.formatTemperature(this, day2.getMinTemperature());
        WeatherDay day3 = weatherDay;
        String maxTemperatureText = temperatureFormatter.formatTemperature(this, day3.getMaxTemperature());
        String eventIdentifier = AppSettings.INSTANCE.getEventIdentifier();
        AppUiHelper appUiHelper = AppUiHelper.INSTANCE;
        WeatherDay day4 = this.weatherDay;
        // The format arguments go in a fixed order: event identifier, date, localized summary,
        // maximum temperature, then minimum temperature. They must match the placeholders of the
        // string resource.
        String string = getString(2131886642, eventIdentifier, dateText, appUiHelper.findWeatherDayLocalized(this, day4.getLocalized()).getSummary(), maxTemperatureText, minTemperatureText);
        // The composed text is handed to shareText together with the share title resource.
        appUiHelper.shareText(this, string, com.dalneno.android.R.string.title_share);
    }

    @Override
    public View createContentView() {
        // The progress overlay, toolbar and content bindings are all bound onto the same root, so
        // that root's layout must contain the views of each of them.
        WeatherDayBinding inflate = WeatherDayBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        CoordinatorLayout root = inflate.getRoot();
        ProgressOverlayBinding bind = ProgressOverlayBinding.bind(root);
        this.progressBarBinding = bind;
        ToolbarBinding bind2 = ToolbarBinding.bind(root);
        this.toolbarBinding = bind2;
        ContentBinding bind3 = ContentBinding.bind(root);
        setContentBinding(bind3);
        return root;
    }

    @Override
    public View getContainerView() {
        // This reads binding, so it is only valid after createContentView has run.
        return this.binding.containerLayout;
    }

    @Override
    public View getToolbarView() {
        return this.toolbarBinding.toolbar.getRoot();
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent createIntent(Context context, WeatherDay weatherDay) {
            Intent intent = new Intent(context, WeatherDayActivity.class);
            intent.putExtra("weather_day", weatherDay);
            return intent;
        }

        public Companion() {
        }
    }
}
