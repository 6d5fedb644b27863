package unnamed

import android.content.Context
import android.widget.Filterable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalneno.android.base.dataprovider.model.LiveStream

/**
 * The Live stream tab of a logged-in user: the festival's live streams, with a search over their
 * texts. A stream opens its page (LiveStreamDetailActivity).
 */
class LiveStreamListFragment : BaseSearchListFragment<List<LiveStream>, LiveStreamAdapter.LiveStreamViewHolder>() {

    override fun showsSearch(): Boolean = true

    override fun showsFavouriteButton(): Boolean = false

    override fun getTitle(): String = "livestream"

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(activity)

    override fun createRequest(context: Context): DataLoader<List<LiveStream>> =
        LiveStreamLoader(context, AppUiHelper.getLanguageCode(context))

    override fun onQueryChanged(query: String) {
        (adapter as? Filterable)?.filter?.filter(query)
    }

    override fun createAdapter(activity: BaseActivity, data: List<LiveStream>): RecyclerView.Adapter<LiveStreamAdapter.LiveStreamViewHolder> =
        LiveStreamAdapter(activity, this, data)
}
