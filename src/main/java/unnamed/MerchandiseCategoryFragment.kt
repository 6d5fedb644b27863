/*
 * Shows a fixed list of merchandise products, passed in through fragment arguments, as a vertical
 * list that can be searched. newInstance packs the list into a Bundle, and onCreate unpacks it
 * into a field. loadData hands that field straight to onDataLoaded, while the request from
 * createRequest does nothing. Search queries go to the adapter's filter.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.widget.Filterable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalneno.android.R
import com.dalneno.android.base.dataprovider.model.MerchandiseProduct

class MerchandiseCategoryFragment : BaseSearchListFragment<List<MerchandiseProduct>, MerchandiseProductAdapter.MerchandiseViewHolder>() {

    companion object Factory {

        private const val EXTRA_MERCHANDISE_PRODUCTS = "merchandise_products"

        /**
         * The list is copied into an ArrayList because putParcelableArrayList takes that type.
         */
        fun newInstance(
            merchandiseProducts: List<MerchandiseProduct>,
        ): MerchandiseCategoryFragment {
            return MerchandiseCategoryFragment().apply {
                arguments = Bundle().apply {

                    putParcelableArrayList(
                        EXTRA_MERCHANDISE_PRODUCTS, ArrayList(merchandiseProducts)
                    )
                }
            }
        }
    }

    private lateinit var merchandiseProducts: List<MerchandiseProduct>

    override fun getTitle() = "merchandise_category"

    override fun showsFavouriteButton() = false

    override fun showsSearch(): Boolean {

        // Search is shown only when the merchandise tab label is among the default tabs in the app
        // settings.
        return getString(R.string.nav_merchandise) in AppSettings.INSTANCE.defaultTabs
    }

    override fun onQueryChanged(query: String) {

        // The cast requires the adapter to implement Filterable; while the adapter is null, the
        // query is dropped.
        adapter?.let { (it as Filterable).filter.filter(query) }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {

        return LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
    }

    override fun createAdapter(
        activity: BaseActivity,
        data: List<MerchandiseProduct>,
    ): RecyclerView.Adapter<MerchandiseProductAdapter.MerchandiseViewHolder> {

        // The adapter is built from the field read in onCreate, and the data parameter is not
        // used.
        return MerchandiseProductAdapter(
            activity,
            this,
            merchandiseProducts,
        )
    }

    override fun loadData() {

        // Nothing loads while the fragment is detached from an activity.
        val activity = activity ?: return
        onDataLoaded(activity, merchandiseProducts, false)
    }

    override fun createRequest(context: Context): DataLoader<List<MerchandiseProduct>> {

        return NoOpDataCallbacks()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // On API 33 and later, the typed overload is used; older versions use the untyped one.
        // Missing arguments or a missing key give an empty list.
        merchandiseProducts = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            arguments?.getParcelableArrayList(
                EXTRA_MERCHANDISE_PRODUCTS, MerchandiseProduct::class.java
            )
        } else {

            arguments?.getParcelableArrayList<MerchandiseProduct>(
                EXTRA_MERCHANDISE_PRODUCTS
            )
        } ?: emptyList()
        // The field is set before super.onCreate, so the lateinit value is ready for anything
        // reached from there.
        super.onCreate(savedInstanceState)
    }

    // The products are passed in as arguments, so nothing is loaded here.
    class NoOpDataCallbacks : DataLoader<List<MerchandiseProduct>> {

        /**
         * All three callbacks are empty, so nothing is saved and the listener is never called.
         */
        override fun saveResult(id: Long, data: List<MerchandiseProduct>) {
        }
        override fun loadLocal(id: Long, listener: OnLoadListener<in List<MerchandiseProduct>>) {
        }
        override fun loadRemote(id: Long, listener: OnLoadListener<in List<MerchandiseProduct>>) {
        }
    }
}
