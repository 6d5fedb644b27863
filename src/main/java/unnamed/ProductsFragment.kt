/*
 * Shows a market's products, taken from the fragment arguments, as a plain list with no search or
 * favourite button. newInstance stores the market as a Parcelable, and onCreate reads it back into
 * products before the base class starts. loadData then hands that list straight to onDataLoaded,
 * so the request from createRequest never loads anything.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalneno.android.base.dataprovider.model.Market
import com.dalneno.android.base.dataprovider.model.Product

/**
 * The products of one market (ProductsActivity), passed in its arguments; a product opens its
 * detail (ProductDetailActivity).
 */
class ProductsFragment : BaseSearchListFragment<List<Product>, ProductAdapter.ViewHolder>() {

    companion object {

        private const val EXTRA_MARKET = "market"

        fun newInstance(market: Market): ProductsFragment {
            return ProductsFragment().apply {
                // The system restores arguments when it recreates the fragment, so the market
                // survives recreation without being kept anywhere else.
                arguments = Bundle().apply { putParcelable(EXTRA_MARKET, market) }
            }
        }
    }

    private var products: List<Product> = emptyList()

    override fun getTitle() = "market_product"

    override fun showsFavouriteButton() = false

    override fun showsSearch() = false

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(activity)

    override fun createAdapter(activity: BaseActivity, data: List<Product>): RecyclerView.Adapter<ProductAdapter.ViewHolder> =
        ProductAdapter(activity, this, data)

    override fun loadData() {
        // A detached fragment has no activity, and in that case nothing is shown.
        val activity = activity ?: return
        onDataLoaded(activity, products, false)
    }

    // The products come with the market, so nothing is loaded.
    override fun createRequest(context: Context): DataLoader<List<Product>> = object : DataLoader<List<Product>> {
        override fun saveResult(requestId: Long, result: List<Product>) {}
        override fun loadLocal(requestId: Long, listener: OnLoadListener<in List<Product>>) {}
        override fun loadRemote(requestId: Long, listener: OnLoadListener<in List<Product>>) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // From API 33 the typed getParcelable is used, while older versions only have the untyped,
        // deprecated form; missing arguments or a missing market leave products empty.
        val market = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(EXTRA_MARKET, Market::class.java)
        } else {
            @Suppress("DEPRECATION") arguments?.getParcelable<Market>(EXTRA_MARKET)
        }
        products = market?.products ?: emptyList()
        super.onCreate(savedInstanceState)
    }
}
