/*
 * Shows the news in a vertical list with a search box. NewsLoader supplies the news with texts for
 * the language code that AppUiHelper gives for the context, and NewsAdapter both shows them and
 * filters them by the query.
 */
package unnamed

import android.content.Context
import android.widget.Filterable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalneno.android.base.dataprovider.model.News

/**
 * The News tab: the festival's news (stored newest first), with a search over their texts.
 */
class NewsFragment : BaseSearchListFragment<List<News>, NewsAdapter.ViewHolder>() {

    override fun showsSearch(): Boolean = true

    override fun showsFavouriteButton(): Boolean = false

    override fun getTitle(): String = "news"

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(activity)

    override fun createRequest(context: Context): DataLoader<List<News>> =
        NewsLoader(context, AppUiHelper.getLanguageCode(context))

    /**
     * The query goes to the adapter's NewsFilter; with no adapter yet, it is dropped.
     */
    override fun onQueryChanged(query: String) {
        (adapter as? Filterable)?.filter?.filter(query)
    }

    override fun createAdapter(activity: BaseActivity, data: List<News>): RecyclerView.Adapter<NewsAdapter.ViewHolder> =
        NewsAdapter(activity, this, data)
}
