/*
 * Configures the shared search-list screen for the weather forecast. It turns off the search box
 * and the favourite button, shows a vertical linear list, and loads data with a WeatherSyncTask in
 * the context's language code. A WeatherDayAdapter is then built over whatever list of days that
 * load returns.
 */
package unnamed

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalneno.android.base.dataprovider.model.WeatherDay

/**
 * The Weather tab: the forecast days from the server, one row each; a day opens its hours
 * (WeatherDayActivity).
 */
class WeatherFragment : BaseSearchListFragment<List<WeatherDay>, WeatherDayAdapter.DayViewHolder>() {

    override fun showsSearch(): Boolean = false

    override fun showsFavouriteButton(): Boolean = false

    override fun getTitle(): String = "weather"

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(activity)

    /**
     * The language code is fixed when the request is created, so the days and hours come back with
     * texts in that language.
     */
    override fun createRequest(context: Context): DataLoader<List<WeatherDay>> =
        WeatherSyncTask(context, AppUiHelper.getLanguageCode(context))

    override fun createAdapter(activity: BaseActivity, data: List<WeatherDay>): RecyclerView.Adapter<WeatherDayAdapter.DayViewHolder> =
        WeatherDayAdapter(activity, this, data)
}
