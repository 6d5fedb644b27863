/*
 * Makes one ScheduleFragment page per day index, up to daysBetween(start, end). Every page gets
 * the constructor's schedules and filters; only reason can change later.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalneno.android.base.dataprovider.model.Schedule

/**
 * One [ScheduleFragment] page per festival day from [start] to [end]; every page gets the
 * schedules, filters and data state (reason) given here.
 */
class SchedulePagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle,
                           private val start: Long, private val end: Long,
                           private val schedules: List<Schedule>,
                           private val displayOnlyFavouriteLevel: Int,
                           private val displayPlayableArtists: Boolean?,
                           private var reason: Int) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Only pages created after this call see the new reason; existing fragments keep theirs.
     */
    fun setReason(reason: Int) {
        this.reason = reason
    }

    override fun getItemCount(): Int = TimeFormats.INSTANCE.daysBetween(start, end)

    /**
     * Each page gets its own copy of the list, while the Schedule objects themselves stay shared.
     */
    override fun createFragment(position: Int): Fragment =
        ScheduleFragment.newInstance(position, ArrayList(schedules), displayOnlyFavouriteLevel,
                displayPlayableArtists, reason)
}
