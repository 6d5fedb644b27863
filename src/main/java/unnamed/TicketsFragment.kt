package unnamed

import android.content.Context
import android.widget.Filterable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalneno.android.base.dataprovider.model.Ticket

/**
 * The Tickets tab (TicketsModule, when the event has no external tickets link): the festival's
 * tickets with their prices, with a search over their texts.
 */
class TicketsFragment : BaseSearchListFragment<List<Ticket>, TicketListAdapter.TicketViewHolder>() {

    override fun showsSearch(): Boolean = true

    override fun showsFavouriteButton(): Boolean = false

    override fun getTitle(): String = "tickets"

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(activity)

    override fun createRequest(context: Context): DataLoader<List<Ticket>> =
        TicketsLoader(context, AppUiHelper.getLanguageCode(context))

    override fun onQueryChanged(query: String) {
        (adapter as? Filterable)?.filter?.filter(query)
    }

    override fun createAdapter(activity: BaseActivity, data: List<Ticket>): RecyclerView.Adapter<TicketListAdapter.TicketViewHolder> =
        TicketListAdapter(activity, this, data)
}
