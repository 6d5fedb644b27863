/*
 * Shows schedules as a searchable RecyclerView list. The list is narrowed by the search text and
 * by a favourite level. loadData fetches schedules through ScheduleLoader and hands the result to
 * the inherited onDataLoaded or onDataError, but only while the fragment is still added.
 * createAdapter deduplicates the data, optionally drops unplayable entries, and wraps the rest in
 * a ScheduleListAdapter. Query and level changes both go through applyFilter. Activity results and
 * permission results with specific codes call onResume or onPause on that adapter.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalneno.android.R
import com.dalneno.android.base.dataprovider.model.Schedule

/**
 * Search list of schedules shown through ScheduleListAdapter, filtered by both the search query and the
 * favourite level.
 */
class ArtistListFragment : BaseSearchListFragment<List<Schedule>, RecyclerView.ViewHolder>() {
    /**
     * Patches the favourite level on the in-memory artist, so the list shows the new level without
     * reloading. Only the first schedule whose artist has this id is updated, because the loop
     * stops there. With no adapter yet, the call goes straight to super.
     */
    override fun onSelectionChanged(id: Long, favouriteLevel: Int) {
        // if level was changed, replace it manually on the scheduledArtist object
        if (adapter != null) {
            // The cast relies on createAdapter being the only place the adapter is built, and it
            // always builds a ScheduleListAdapter.
            val listAdapter = adapter as ScheduleListAdapter
            for (scheduleItem in listAdapter.schedules) {
                val artist = scheduleItem.artist
                if (artist != null && id == artist.id) {
                    // If the artist has no favourite object, the safe calls make this a no-op, but
                    // the loop still breaks.
                    scheduleItem.artist?.favourite?.favouriteLevel = favouriteLevel
                    break
                }
            }
        }
        super.onSelectionChanged(id, favouriteLevel)
    }

    override fun createAdapter(activity: BaseActivity, data: List<Schedule>): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        // Duplicates are removed before filtering, so both the filter and the adapter see the
        // reduced list.
        var schedules: List<Schedule> = ScheduleLoader.companion.deduplicate(data, true)
        // keep only the scheduled items whose artist is missing or playable
        if (AppSettings.INSTANCE.isAnalyticsEnabled) {
            // This pass runs only when analytics is enabled in AppSettings. Otherwise every
            // deduplicated schedule reaches the adapter.
            val filteredSchedules: MutableList<Schedule> = ArrayList<Schedule>()
            for (scheduledArtist: Schedule in schedules) {
                // A null artist evaluates to true through the elvis default. For example, an entry
                // with no artist is kept, while one whose artist has isPlayable false is dropped.
                if (scheduledArtist.artist?.isPlayable ?: true) {
                    filteredSchedules.add(scheduledArtist)
                }
            }
            schedules = filteredSchedules
        }
        val listAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder> = ScheduleListAdapter(activity, this, schedules)
        // Stable ids let RecyclerView match item views by id across data changes. The flag must be
        // set before the adapter gets observers, which is why it is set here.
        listAdapter.setHasStableIds(true)
        return listAdapter
    }

    /**
     * Returns if the favourite/schedule button should be visible.
     */
    override fun showsFavouriteButton(): Boolean {
        // Uses the same default-tabs check as showsSearch, so the button and the search field
        // appear together.
        return AppSettings.INSTANCE.getDefaultTabs().contains(this.getString(2131886130))
    }

    /**
     * Rebuilds the list's RelativeLayout params from two dimension resources. It needs
     * searchBinding to exist, which is why onCreateView calls it only after super.
     */
    fun updateListLayout() {
        val activity: Context? = getActivity()
        if ((activity != null) && (activity.getResources() != null)) {
            val res: Resources? = activity.getResources()
            val paddingLeft = res!!.getDimensionPixelSize(2131166274)
            val paddingTop = res.getDimensionPixelSize(2131166275)
            // Place margins and center vertically
            val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The left margin uses the first dimension; the top, right and bottom margins all use
            // the second.
            params.setMargins(paddingLeft, paddingTop, paddingTop, paddingTop)
            params.addRule(RelativeLayout.CENTER_VERTICAL)
            // Place the list to the left of fab
            params.addRule(RelativeLayout.LEFT_OF, R.id.btn_fab)
            // START_OF mirrors LEFT_OF for right-to-left layouts and only exists from API 17,
            // hence the version guard.
            if (AppUiHelper.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR1)) {
                params.addRule(RelativeLayout.START_OF, R.id.btn_fab)
            }
            // set the new layout parameters
            searchBinding.list.setLayoutParams(params)
        }
    }

    override fun onFavouriteLevelChanged(favouriteLevel: Int) {
        // Keeps the current search text, so changing the level does not clear the query.
        applyFilter(searchQuery, favouriteLevel)
    }

    /**
     * Does nothing until an adapter exists. The level is passed to the adapter before the
     * asynchronous Filter pass for the query is started.
     */
    fun applyFilter(query: String?, level: Int) {
        if (adapter != null) {
            val listAdapter = adapter as ScheduleListAdapter
            listAdapter.applyFilter(level)
            listAdapter.getFilter().filter(query)
        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(getActivity())
    }

    /**
     * Returns if the search field should be running in this view.
     */
    override fun showsSearch(): Boolean {
        return AppSettings.INSTANCE.getDefaultTabs().contains(this.getString(2131886130))
    }

    override fun getTitle(): String {
        // The title depends only on the premium flag.
        return if (AppSettings.INSTANCE.isPremium) "schedule" else "artist"
    }

    override fun createRequest(context: Context): DataLoader<List<Schedule>> {
        return ScheduleLoader2(context, AppUiHelper.getLanguageCode(context))
    }

    /**
     * Nothing is loaded while detached from an activity. The first view passed to
     * updateViewVisibility becomes visible and the other three are hidden until a callback
     * arrives.
     */
    override fun loadData() {
        val activity: FragmentActivity? = getActivity()
        if (activity != null) {
            updateViewVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE)
            val callback: ResultCallback3<List<Schedule>> = object : ResultCallback3<List<Schedule>> {
                override fun onError(e: Throwable?, isOnlineError: Boolean) {
                    Logger2.error(e, "Cannot get data")
                    // Errors are always logged, but they reach onDataError only if the fragment is
                    // still added. For example, they are dropped if the user left before loading
                    // ended.
                    if (isAdded()) {
                        onDataError(activity, e, isOnlineError)
                    }
                }

                override fun onSuccess(data: List<Schedule>, isOnline: Boolean) {
                    if (isAdded()) {
                        onDataLoaded(activity, data, isOnline)
                    }
                }
            }
            ScheduleLoader(activity, AppUiHelper.getLanguageCode(activity), callback).load()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without RESULT_OK are logged and otherwise ignored.
        if (resultCode != Activity.RESULT_OK) {
            Logger2.info("Activity result does not end with OK result: " + resultCode)
            return
        }

        val listAdapter = adapter as ScheduleListAdapter
        // Request 2337 resumes the adapter and 32337 pauses it. Each shows its own toast when an
        // activity is present, and other codes change nothing here.
        if (requestCode == 2337) {
            listAdapter.onResume()
            val activity: FragmentActivity? = getActivity()
            if (activity != null) {
                AppUiHelper.showToast(activity, 2131886512)
            }
        } else if (requestCode == 32337) {
            listAdapter.onPause()
            val activity: FragmentActivity? = getActivity()
            if (activity != null) {
                AppUiHelper.showToast(activity, 2131886637)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v: View? = super.onCreateView(inflater, container, savedInstanceState)
        updateListLayout()
        return v
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Counts as granted if any entry is PERMISSION_GRANTED, for example denied plus granted.
        // An empty array goes to super.
        if (!grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            return
        }
        val listAdapter = adapter as ScheduleListAdapter
        // Request 0 resumes the adapter, 1 pauses it, and any other code is passed to super.
        if (requestCode == 0) {
            listAdapter.onResume()
        } else if (requestCode == 1) {
            listAdapter.onPause()
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onQueryChanged(query: String) {
        // Uses the stored favourite level, so a new query keeps the current level.
        applyFilter(query, this.favouriteLevel)
    }
}
