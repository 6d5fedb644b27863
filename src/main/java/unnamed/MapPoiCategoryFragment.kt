/*
 * Shows a fixed list of map POI categories passed through fragment arguments, with a search box
 * shown depending on app settings. newInstance stores the list, onCreate reads it back, and
 * loadData hands it straight to onDataLoaded, so the loader from createRequest does nothing.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.widget.Filterable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalneno.android.R
import com.dalneno.android.base.dataprovider.model.MapPoiCategory

class MapPoiCategoryFragment : BaseSearchListFragment<List<MapPoiCategory>, RecyclerView.ViewHolder>() {

    companion object {
        fun newInstance(categories: ArrayList<MapPoiCategory>): MapPoiCategoryFragment {
            return MapPoiCategoryFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("categories", categories)
                }
            }
        }
    }

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var categories: List<MapPoiCategory>

    /**
     * Search shows only if the default tabs include the search tab's localized label.
     */
    override fun showsSearch(): Boolean =
        AppSettings.INSTANCE.defaultTabs.contains(getString(R.string.tab_search))

    override fun showsFavouriteButton(): Boolean = false

    override fun createLayoutManager() = LinearLayoutManager(activity).apply {
        orientation = LinearLayoutManager.VERTICAL
    }

    override fun createRequest(context: Context): DataLoader<List<MapPoiCategory>> {
        return NoOpCallback()
    }

    override fun getTitle(): String? = "map_poi_category"

    override fun loadData() {
        // Delivers the in-memory list at once; nothing happens while no activity is attached.
        activity?.let { onDataLoaded(it, categories, false) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // API 33 and later use the typed getter, older versions the deprecated untyped one;
        // missing arguments give an empty list.
        categories = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.getParcelableArrayList("categories", MapPoiCategory::class.java) ?: emptyList()
        else
            @Suppress("DEPRECATION")
            arguments?.getParcelableArrayList<MapPoiCategory>("categories") ?: emptyList()

        super.onCreate(savedInstanceState)
    }

    override fun onQueryChanged(query: String) {
        // The adapter is cast to Filterable, so createAdapter must return one that implements it.
        if (adapter != null) {
            (adapter as Filterable).filter.filter(query)
        }
    }

    override fun createAdapter(activity: BaseActivity, data: List<MapPoiCategory>): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        // Builds from the categories field and ignores the data argument.
        return MapPoiAdapter(activity, this, categories)
    }

    class NoOpCallback : DataLoader<List<MapPoiCategory>> {

        override fun loadLocal(loadingId: Long, listener: OnLoadListener<in List<MapPoiCategory>>) {
        }

        override fun loadRemote(loadingId: Long, listener: OnLoadListener<in List<MapPoiCategory>>) {
        }

        override fun saveResult(loadingId: Long, data: List<MapPoiCategory>) {
        }
    }
}
