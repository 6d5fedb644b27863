package unnamed

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalneno.android.base.dataprovider.model.Market
import com.dalneno.android.base.dataprovider.model.MarketProduct

/**
 * The Market tab (MarketModule): the markets of the stored market products, each with its
 * products; a market opens its products (ProductsActivity).
 */
class MarketFragment : BaseSearchListFragment<List<MarketProduct>, MarketAdapter.ViewHolder>() {

    override fun showsSearch(): Boolean = false

    override fun showsFavouriteButton(): Boolean = false

    override fun getTitle(): String = "market"

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(activity)

    override fun createRequest(context: Context): DataLoader<List<MarketProduct>> =
        MarketLoader(context, AppUiHelper.getLanguageCode(context))

    override fun createAdapter(activity: BaseActivity, data: List<MarketProduct>): RecyclerView.Adapter<MarketAdapter.ViewHolder> =
        MarketAdapter(activity, this, groupByMarket(data))

    /** The markets in the order they first occur, each holding the products linked to it. */
    private fun groupByMarket(marketProducts: List<MarketProduct>): List<Market> {
        val markets = LinkedHashMap<Long, Market>()
        for (marketProduct in marketProducts) {
            val market = marketProduct.market ?: continue
            val product = marketProduct.product ?: continue
            markets.getOrPut(market.id) { market.apply { products = ArrayList() } }.products.add(product)
        }
        return markets.values.toList()
    }
}
