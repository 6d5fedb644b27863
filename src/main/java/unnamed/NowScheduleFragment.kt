/*
 * Shows only the schedules whose date range contains the current time, on top of a base
 * search-list fragment with search and the favourite button turned off. Each resume reloads the
 * data through a ScheduleLoader2 keyed by the app language code and wrapped in a
 * DualListenerRequest. onDataLoaded filters the loaded list before the base class sees it.
 * Activity results and permission results are forwarded to the ScheduleStageAdapter's accept and
 * reject handlers, so the adapter must be a ScheduleStageAdapter when they arrive.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalneno.android.R
import com.dalneno.android.base.dataprovider.model.Schedule

class NowScheduleFragment : BaseSearchListFragment<List<Schedule>, RecyclerView.ViewHolder>() {
    override fun getTitle(): String? = null

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(activity)
    }

    override fun createRequest(context: Context): DataLoader<List<Schedule>> {
        return ScheduleLoader2(context, AppUiHelper.getLanguageCode(context))
    }

    override fun onDataLoaded(context: Context, data: List<Schedule>, refresh: Boolean) {
        // Only the schedules running right now are shown
        val time = System.currentTimeMillis()
        val rightNow = ArrayList<Schedule>()
        for (schedule in data) {
            // Both ends of the range are inclusive and are compared against epoch milliseconds. A
            // schedule with dateFrom 1000 and dateTo 2000 matches at time 1000, 1500 and 2000, but
            // not at 2001.
            if (time in schedule.dateFrom..schedule.dateTo) {
                rightNow.add(schedule)
            }
        }
        // The base class never receives an empty list. When nothing is running, visibility is set
        // directly and only the third of the four views is shown.
        if (rightNow.isNotEmpty()) {
            super.onDataLoaded(context, rightNow, refresh)
        } else {
            updateViewVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE)
        }
    }

    override fun showsSearch(): Boolean {
        return false
    }

    override fun showsFavouriteButton(): Boolean {
        return false
    }

    override fun createAdapter(activity: BaseActivity, data: List<Schedule>): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        val adapter = ScheduleStageAdapter(activity, this, data, false, 0, null, true)
        // RecyclerView requires stable ids to be set before the adapter has observers, so this
        // must happen here, before the adapter is attached.
        adapter.setHasStableIds(true)
        return adapter
    }

    override fun createDataLoader(
        context: Context, method: DataLoader<List<Schedule>>,
        listener: ResultCallback3<in List<Schedule>>,
    ): BaseRequest<List<Schedule>> {
        return DualListenerRequest(method, listener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are logged and dropped before the adapter cast below.
        if (resultCode != Activity.RESULT_OK) {
            Logger2.warn("Activity result does not end with OK result: $resultCode")
            return
        }
        // Fails with an exception if the current adapter is not a ScheduleStageAdapter.
        val adapter = adapter as ScheduleStageAdapter
        // Any request code other than 2337 or 32337 is ignored. The activity can be detached by
        // now, so the toast is shown only when it is non-null.
        when (requestCode) {
            2337 -> {
                adapter.onAccepted()
                val activity = activity
                if (activity != null) {
                    AppUiHelper.showToast(activity, R.string.message_call_made)
                }
            }
            32337 -> {
                adapter.onRejected()
                val activity = activity
                if (activity != null) {
                    AppUiHelper.showToast(activity, R.string.message_call_not_made)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // One granted entry is enough. Codes 0 and 1 are handled here and return without calling
        // super. Any other code, or a result with no grant (an empty array included), falls
        // through to super.
        if (grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
            val adapter = adapter as ScheduleStageAdapter
            when (requestCode) {
                0 -> {
                    adapter.onAccepted()
                    return
                }
                1 -> {
                    adapter.onRejected()
                    return
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume re-applies the current-time filter, so schedules that started
        // or ended while the fragment was away are updated.
        loadData()
    }
}
