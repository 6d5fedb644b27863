/*
 * Shows the merchandise categories in a vertical list with a search box. MerchandiseLoader
 * supplies the category trees for the language code that AppUiHelper gives for the context, and
 * each typed query goes to the adapter's filter.
 */
package unnamed

import android.content.Context
import android.widget.Filterable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalneno.android.base.dataprovider.model.MerchandiseCategory

/**
 * The Merchandise tab (MerchandiseModule): the shop's categories, with a search over their texts
 * and their products' texts; a category opens its products.
 */
class MerchandiseFragment : BaseSearchListFragment<List<MerchandiseCategory>, MerchandiseCategoryAdapter.CategoryViewHolder>() {

    override fun showsSearch(): Boolean = true

    override fun showsFavouriteButton(): Boolean = false

    override fun getTitle(): String = "merchandise"

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(activity)

    override fun createRequest(context: Context): DataLoader<List<MerchandiseCategory>> =
        MerchandiseLoader(context, AppUiHelper.getLanguageCode(context))

    /**
     * When the adapter is null or isn't Filterable, the as? cast yields null and the query is
     * dropped.
     */
    override fun onQueryChanged(query: String) {
        (adapter as? Filterable)?.filter?.filter(query)
    }

    override fun createAdapter(activity: BaseActivity, data: List<MerchandiseCategory>): RecyclerView.Adapter<MerchandiseCategoryAdapter.CategoryViewHolder> =
        MerchandiseCategoryAdapter(activity, this, data)
}
