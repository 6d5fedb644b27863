/*
 * RecyclerView adapter that shows one row per WeatherHour. onCreateViewHolder inflates a row
 * binding and wraps its icon, hour, summary and temperature views in a HourViewHolder, and
 * onBindViewHolder fills them from the hour at that position. The adapter holds the list passed
 * in, not a copy, so changes to it appear only after the adapter is notified. getIconViews exposes
 * the single icon view, so the base class can clear its image when a row is recycled.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.base.dataprovider.model.WeatherHour;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class HourlyWeatherAdapter extends ImageAdapterBase<HourlyWeatherAdapter.HourViewHolder> {

    /**
     * Used to inflate rows, load images and format text; the constructor also passes it to the
     * base class.
     */
    public final Activity activity;

    /**
     * Row i shows element i, and the item count is this list's size.
     */
    public final List<WeatherHour> weatherHours;

    @Override
    public List<ImageView> getIconViews(HourViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        return CollectionsKt.listOf(viewHolder.getIconView());
    }

    public HourlyWeatherAdapter(Activity activity, List<WeatherHour> weatherHours) {
        // Passes no fragment, so the base class loads and clears images with the activity alone.
        super(activity, null);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(weatherHours, "weatherHours");
        this.activity = activity;
        this.weatherHours = weatherHours;
    }

    /**
     * Holds the four views of a row, so binding does not need to look them up again.
     */
    public final class HourViewHolder extends RecyclerView.ViewHolder {

        public final ImageView iconView;

        public final TextView hourView;

        public final TextView summaryView;

        public final TextView temperatureView;

        public HourViewHolder(
            View rootView,
            ImageView iconImageView,
            TextView hourTextView,
            TextView summaryTextView,
            TextView temperatureTextView
        ) {
            super(rootView);
            Intrinsics.checkNotNullParameter(rootView, "rootView");
            Intrinsics.checkNotNullParameter(iconImageView, "iconImageView");
            Intrinsics.checkNotNullParameter(hourTextView, "hourTextView");
            Intrinsics.checkNotNullParameter(summaryTextView, "summaryTextView");
            Intrinsics.checkNotNullParameter(temperatureTextView, "temperatureTextView");
            this.iconView = iconImageView;
            this.hourView = hourTextView;
            this.summaryView = summaryTextView;
            this.temperatureView = temperatureTextView;
        }

        public final ImageView getIconView() {
            return iconView;
        }

        public final TextView getHourView() {
            return hourView;
        }

        public final TextView getSummaryView() {
            return summaryView;
        }

        public final TextView getTemperatureView() {
            return temperatureView;
        }

    }

    @Override
    public int getItemCount() {
        return weatherHours.size();
    }

    @Override
    public HourlyWeatherAdapter.HourViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflates with no parent, so the row is not attached here; RecyclerView adds it itself.
        ItemHourlyWeatherBinding binding = ItemHourlyWeatherBinding.inflate(LayoutInflater.from(this.activity));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        LinearLayout rootView = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
        ImageView iconImageView = binding.iconImageView;
        Intrinsics.checkNotNullExpressionValue(iconImageView, "iconImageView");
        TextView hourTextView = binding.hourTextView;
        Intrinsics.checkNotNullExpressionValue(hourTextView, "hourTextView");
        TextView summaryTextView = binding.summaryTextView;
        Intrinsics.checkNotNullExpressionValue(summaryTextView, "summaryTextView");
        TextView temperatureTextView = binding.temperatureTextView;
        Intrinsics.checkNotNullExpressionValue(temperatureTextView, "temperatureTextView");
        return new HourViewHolder(rootView, iconImageView, hourTextView, summaryTextView, temperatureTextView);
    }

    @Override
    public void onBindViewHolder(HourViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Throws if position lies outside the list, so the item count must match the list.
        WeatherHour wh = this.weatherHours.get(position);
        // Loads the image for the hour's icon type into the icon view, with no fragment scope.
        MediaHelper.INSTANCE.loadImage(
            this.activity,
            null,
            WeatherIcons.Companion.getIconUrl(wh.getIconType()),
            viewHolder.getIconView()
        );
        TextView hourView = viewHolder.getHourView();
        TimeFormats timeFormats = TimeFormats.INSTANCE;
        // Formats the hour's time with a newly created time format; mask 4 tells the helper to use
        // the default for the boolean argument instead of the false passed here.
        hourView.setText(
            TimeFormats.formatTime$default(
                timeFormats,
                wh.getTime(),
                timeFormats.createTimeFormat(),
                false,
                4,
                null
            )
        );
        AppUiHelper appUiHelper = AppUiHelper.INSTANCE;
        Activity activity = this.activity;
        // Looks up the localized entry in the hour's localized data using the activity, then shows
        // its summary.
        viewHolder.getSummaryView()
            .setText(appUiHelper.findWeatherHourLocalized(activity, wh.getLocalized()).getSummary());
        // Builds the temperature text from both the actual and the apparent temperature.
        viewHolder.getTemperatureView()
            .setText(TemperatureFormatter.INSTANCE.format(this.activity, wh.getTemperature(), wh.getApparentTemperature()));
    }

}
