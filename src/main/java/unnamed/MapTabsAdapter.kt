package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalneno.android.base.dataprovider.model.Map

/**
 * The two pages of an interactive map: 0 the map itself (centred on latitude, longitude), 1 the
 * list of its POIs by category.
 */
class MapTabsAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val map: Map,
    private val latitude: Double,
    private val longitude: Double
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) MapTabFragment.newInstance(map, latitude, longitude)
        else MapPoiCategoryFragment.newInstance(ArrayList(map.categories))
}
