/*
 * Shows each forecast day as one row of the hourly-weather item layout and opens that day's screen
 * on click. onCreateViewHolder inflates a row against the parent without attaching it.
 * onBindViewHolder fills in the icon through MediaHelper, a full date, the summary that
 * AppUiHelper picks from the day's localized texts, and the maximum and minimum temperatures.
 * getIconViews hands the row's single icon view to ImageAdapterBase.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalneno.android.base.dataprovider.model.WeatherDay
import com.dalneno.android.weather.view.activity.WeatherDayActivity

/**
 * One row per forecast day (icon, date, summary, highest / lowest temperature); a click opens the
 * day in WeatherDayActivity.
 */
class WeatherDayAdapter(
    private val baseActivity: BaseActivity,
    fragment: Fragment,
    private val days: List<WeatherDay>
) : ImageAdapterBase<WeatherDayAdapter.DayViewHolder>(baseActivity, fragment) {

    class DayViewHolder(binding: ItemHourlyWeatherBinding) : RecyclerView.ViewHolder(binding.root) {
        val iconView: ImageView = binding.iconImageView
        /**
         * The day's date goes into the layout's hour text view.
         */
        val dateView: TextView = binding.hourTextView
        val summaryView: TextView = binding.summaryTextView
        val temperatureView: TextView = binding.temperatureTextView
    }

    override fun getIconViews(viewHolder: DayViewHolder): List<ImageView> = listOf(viewHolder.iconView)

    override fun getItemCount(): Int = days.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder =
        DayViewHolder(ItemHourlyWeatherBinding.inflate(LayoutInflater.from(baseActivity), parent, false))

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val day = days[position]
        // The icon URL depends only on the day's icon type.
        MediaHelper.loadImage(baseActivity, fragment, WeatherIcons.getIconUrl(day.iconType), holder.iconView)
        holder.dateView.text = TimeFormats.INSTANCE.formatTime(day.date, TimeFormats.INSTANCE.createFullDateFormat(), false)
        holder.summaryView.text = AppUiHelper.findWeatherDayLocalized(baseActivity, day.localized).summary
        // The formatted maximum comes first, then " / ", then the formatted minimum.
        holder.temperatureView.text = TemperatureFormatter.INSTANCE.formatTemperature(baseActivity, day.maxTemperature) +
            " / " + TemperatureFormatter.INSTANCE.formatTemperature(baseActivity, day.minTemperature)
        // The listener is replaced on every bind and captures this position's day, so a recycled
        // row opens the day it now shows.
        holder.itemView.setOnClickListener {
            baseActivity.launchIntent(WeatherDayActivity.Companion().createIntent(baseActivity, day))
        }
    }
}
