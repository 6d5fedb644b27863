package unnamed

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalneno.android.base.dataprovider.model.PartnerType

/**
 * The Partners tab: each kind of partner as a header over its partners' logos; a logo opens the
 * partner's website.
 */
class PartnersFragment : BaseSearchListFragment<List<PartnerType>, RecyclerView.ViewHolder>() {

    override fun showsSearch(): Boolean = false

    override fun showsFavouriteButton(): Boolean = false

    override fun getTitle(): String = "partners"

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(activity)

    override fun createRequest(context: Context): DataLoader<List<PartnerType>> =
        PartnersRepository(context, AppUiHelper.getLanguageCode(context))

    override fun createAdapter(activity: BaseActivity, data: List<PartnerType>): RecyclerView.Adapter<RecyclerView.ViewHolder> =
        PartnerListAdapter(activity, this, data)
}
