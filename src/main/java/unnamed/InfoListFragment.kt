/*
 * Shows a vertical list of Info items loaded by InfoLoader for the device's language code. The
 * base class drives loading and adapter creation through these overrides, and search queries are
 * passed to the adapter's filter.
 */
package unnamed

import android.content.Context
import android.widget.Filterable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalneno.android.R
import com.dalneno.android.base.dataprovider.model.Info

class InfoListFragment : BaseSearchListFragment<List<Info>, InfoAdapter.ViewHolder>() {

    /**
     * Search is shown only when the default tabs include the info tab's name string.
     */
    override fun showsSearch(): Boolean =
        AppSettings.INSTANCE.getDefaultTabs().contains(getString(R.string.tab_name_info))

    override fun showsFavouriteButton(): Boolean =
        false

    override fun getTitle(): String =
        "info"

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
    }

    override fun createRequest(context: Context): DataLoader<List<Info>> {
        return InfoLoader(context, AppUiHelper.getLanguageCode(context)) as DataLoader<List<Info>>
    }

    override fun onQueryChanged(query: String) {
        // Queries arriving before the adapter exists are dropped, and the adapter must implement
        // Filterable or the cast throws.
        if (adapter != null) {
            (adapter as Filterable).filter.filter(query)
        }
    }

    override fun createAdapter(activity: BaseActivity, data: List<Info>): RecyclerView.Adapter<InfoAdapter.ViewHolder> {
        return InfoAdapter(activity, this, data)
    }
}
