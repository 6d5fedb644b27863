package unnamed

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalneno.android.base.dataprovider.model.Map

/**
 * The Maps module's screen: the event's maps, from the database and then from the server
 * (MapsSyncTask); a tap on a map opens it (MapListAdapter).
 */
class MapFragment : BaseSearchListFragment<List<Map>, MapListAdapter.MapViewHolder>() {

    override fun createAdapter(baseActivity: BaseActivity, t: List<Map>): MapListAdapter =
        MapListAdapter(baseActivity, this, t)

    override fun createLayoutManager() = LinearLayoutManager(activity)

    override fun createRequest(context: Context): DataLoader<List<Map>> =
        MapsSyncTask(context, AppUiHelper.getLanguageCode(context))

    override fun showsFavouriteButton() = false

    override fun showsSearch() = false

    // The table whose pending changes (the module's badge) are reset once the maps are shown.
    override fun getTitle() = "map"
}
