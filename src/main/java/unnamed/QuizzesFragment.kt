/*
 * Configures the generic search list for quizzes. The base class builds the loader through
 * createRequest and shows the loaded list through createAdapter. Each search query is routed into
 * that adapter's own filter.
 */
package unnamed

import android.content.Context
import android.widget.Filterable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalneno.android.base.dataprovider.model.Quiz

/**
 * The Quizzes tab: the festival's quizzes (completed ones greyed with a retake button), with a
 * search over their titles.
 */
class QuizzesFragment : BaseSearchListFragment<List<Quiz>, QuizListAdapter.QuizViewHolder>() {

    override fun showsSearch(): Boolean = true

    override fun showsFavouriteButton(): Boolean = false

    override fun getTitle(): String = "quizzes"

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(activity)

    override fun createRequest(context: Context): DataLoader<List<Quiz>> =
        QuizzesLoader(context, AppUiHelper.getLanguageCode(context))

    /**
     * When the adapter is not Filterable, the as? cast gives null and the query is dropped without
     * an error.
     */
    override fun onQueryChanged(query: String) {
        (adapter as? Filterable)?.filter?.filter(query)
    }

    override fun createAdapter(activity: BaseActivity, data: List<Quiz>): RecyclerView.Adapter<QuizListAdapter.QuizViewHolder> =
        QuizListAdapter(activity, this, data)
}
