/*
 * Hosts a day-by-day schedule pager with tabs, with one page and one tab title per day between the
 * festival start and end from AppSettings. The view is built with an empty schedule list. Fresh
 * data comes only through refreshSchedules, which runs on a fraction of SyncRequestEvents, loads
 * schedules and posts the result to the main thread. There it is sent on the EventBus as a
 * ScheduleRefreshEvent. Event subscriptions exist only between onResume and onPause, and the two
 * display options come from the newInstance arguments, overridden by saved state.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalneno.android.base.dataprovider.model.Schedule
import com.dalneno.android.R
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class ScheduleListFragment : LoggingFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; the non-null assertions below assume the
     * view exists.
     */
    private var binding: TabsBinding? = null

    /**
     * Holds the EventBus subscriptions made in onResume; they are cleared in onPause, so each
     * resume starts with a fresh set and no duplicates build up.
     */
    private val disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()
    @JvmField
    var displayOnlyFavouriteLevel: Int = 0
    @JvmField
    var displayPlayableArtists: Boolean? = null
    /**
     * Counts SyncRequestEvents; refreshSchedules loads only when this reaches a multiple of the
     * day count.
     */
    private var refreshCounter: Int = 0

    fun getBinding(): TabsBinding {
        return binding!!
    }

    /**
     * Adds whole days to the festival start; for position 2 the result is the start plus
     * 172,800,000 ms.
     */
    fun getWeekStartMillis(position: Int): Long {
        return AppSettings.INSTANCE.festivalStart + position * dayMillis
    }

    /**
     * The day index comes from raw elapsed millis, while the cut-off check uses the time zone
     * offset added afterwards. For example, 2.1 days after the start gives position 2, and if the
     * local time of day is below cacheDuration, 1 is returned. Returns 0 when the service is not
     * active.
     */
    fun getCurrentPosition(): Int {
        if (TimeFormats.INSTANCE.isServiceActive()) {
            var now = System.currentTimeMillis()
            val position: Int = ((now - AppSettings.INSTANCE.festivalStart) /dayMillis).toInt()
            now += TimeZone.getTimeZone(AppSettings.INSTANCE.timeZone).getOffset(now)
            // Before the local cut-off time of the day the previous day is still shown
            if (now % dayMillis < AppSettings.INSTANCE.cacheDuration && position > 0) {
                return position - 1
            }
            return position
        } else {
            return 0
        }
    }

    fun getTabTitles(): List<String> {
        // One title per day; each is the start of that day formatted with the short date format.
        val size = TimeFormats.INSTANCE.daysBetween(AppSettings.INSTANCE.festivalStart, AppSettings.INSTANCE.festivalEnd).toInt()
        val titles = ArrayList<String>(size)
        for (i in 0 until size) {
            val title = TimeFormats.INSTANCE.formatTime(getWeekStartMillis(i),
                    TimeFormats.INSTANCE.createShortDateFormat(), true)
            titles.add(title)
        }
        return titles
    }

    fun setupPager(schedules: List<Schedule>, reason: Int) {
        if (isAdded) {
            val start = AppSettings.INSTANCE.festivalStart
            val end = AppSettings.INSTANCE.festivalEnd

            // One less than the day count but at least 1: five days give 4 and one day gives 1.
            binding!!.pager.offscreenPageLimit = TimeFormats.INSTANCE.daysBetween(
                    AppSettings.INSTANCE.festivalStart, AppSettings.INSTANCE.festivalEnd).toInt().minus(1).coerceAtLeast(1)

            // Schedules are deduplicated again before the adapter gets them, together with the
            // display options and the reason.
            binding!!.pager.adapter = SchedulePagerAdapter(childFragmentManager,
                    lifecycle, start, end,
                    ScheduleLoader.companion.deduplicate(schedules, false), displayOnlyFavouriteLevel,
                    displayPlayableArtists, reason)
            // Selects today's page before the tabs are attached to the pager.
            scrollToCurrent()
            binding!!.tabs.setCustomTabView(R.layout.item_tab_tab, R.id.tvLabel)
            binding!!.tabs.distributeEvenly = true
            binding!!.tabs.customTitles = getTabTitles()
            // Attached last, after the custom tab view, spacing and titles are set.
            binding!!.tabs.viewPager = binding!!.pager
        } else {
            Logger2.warn("Fragment is not added to activity")
        }
    }

    fun updateInputState(event: DisplayTypeEvent) {
        // Swiping is disabled for display type 2 and enabled for every other type.
        binding!!.pager.isUserInputEnabled = event.displayType != 2;
    }

    fun scrollToCurrent() {
        if (TimeFormats.INSTANCE.isServiceActive()) {
            // When the service is not active the pager keeps its current page.
            binding!!.pager.currentItem = getCurrentPosition()
        }
    }

    /**
     * Deduplicates on the calling thread, then hands the result to the main looper, because
     * onSchedulesReady touches the pager.
     */
    fun postSchedules(schedules: List<Schedule>, reason: Int) {
        val processed = ScheduleLoader.companion.deduplicate(schedules, false)
        Handler(Looper.getMainLooper()).post {
            onSchedulesReady(reason, processed)
        }
    }

    fun onSchedulesReady(reason: Int, schedules: List<Schedule>) {
        if (isAdded) {
            // Relies on setupPager having installed a SchedulePagerAdapter during onCreateView.
            val pagerAdapter = binding!!.pager.adapter as SchedulePagerAdapter
            pagerAdapter.setReason(reason)
            val currentPosition = getCurrentPosition()
            EventBus.post(ScheduleRefreshEvent(
                    currentPosition, currentPosition, schedules, reason))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Arguments must be present. They are read before super.onCreate, and saved state, when
        // present, replaces both values.
        if (arguments == null) {
            throw IllegalStateException("Display only favourite extra is missing, use newInstance method!")
        }

        displayOnlyFavouriteLevel = requireArguments().getInt(DISPLAY_ONLY_FAVOURITE_LEVEL_KEY)
        displayPlayableArtists = null
        // The key is written only when the value is non-null, so a missing key leaves null.
        if (arguments != null && requireArguments().containsKey(DISPLAY_PLAYABLE_ARTISTS_KEY)) {
            displayPlayableArtists = arguments?.getBoolean(DISPLAY_PLAYABLE_ARTISTS_KEY)
        }

        if (savedInstanceState != null) {
            displayOnlyFavouriteLevel = savedInstanceState.getInt(DISPLAY_ONLY_FAVOURITE_LEVEL_KEY)
            displayPlayableArtists = if (savedInstanceState.containsKey(DISPLAY_PLAYABLE_ARTISTS_KEY))
                savedInstanceState.getBoolean(DISPLAY_PLAYABLE_ARTISTS_KEY) else null
        }

        super.onCreate(savedInstanceState);
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, parent, savedInstanceState)
        binding = TabsBinding.inflate(inflater, parent, false)
        val content = binding!!.root
        val schedules = ArrayList<Schedule>()
        // Builds the pager and tabs at once with an empty list and reason 0; real data arrives
        // later through onSchedulesReady.
        setupPager(schedules, 0);
        return content
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground re-selects the day from the current clock.
        scrollToCurrent()

        val refreshDisposable = EventBus.observe(SyncRequestEvent::class.java)
        disposables.add(refreshDisposable.subscribe { event ->
            handleRefreshEvent(event)
        })
        val inputStateDisposable = EventBus.observe(DisplayTypeEvent::class.java)
        // The event is asserted non-null before it is passed on.
        disposables.add(inputStateDisposable.subscribe { event ->
            handleInputStateEvent(event!!)
        })

        val infoDisposable = EventBus.observe(ScheduleConflictEvent::class.java)
        disposables.add(infoDisposable.subscribe { event ->
            handleInfoEvent(event)
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(DISPLAY_ONLY_FAVOURITE_LEVEL_KEY, displayOnlyFavouriteLevel)
        if (displayPlayableArtists != null) {
            // Skipped for null, so onCreate reads the missing key back as null.
            outState.putBoolean(DISPLAY_PLAYABLE_ARTISTS_KEY, displayPlayableArtists!!)
        }
    }

    private fun handleRefreshEvent(event: SyncRequestEvent) {
        refreshSchedules();
    }

    private fun handleInputStateEvent(event: DisplayTypeEvent) {
        updateInputState(event);
    }

    private fun handleInfoEvent(event: ScheduleConflictEvent) {
        showInfoDialog();
    }

    fun showInfoDialog() {
        val activity = activity
        if (activity != null) {
            // Shows the dialog once; the preference flag is set right after, so later conflict
            // events do nothing.
            if (!AppPrefs.INSTANCE.isScheduleConflictShown(activity)) {
                AppUiHelper.showDialogFromResource(activity,
                        R.string.dialog_orientation_title, R.string.dialog_orientation_summary)
                AppPrefs.INSTANCE.setScheduleConflictShown(activity, true)
            }
        }
    }

    private fun refreshSchedules() {
        refreshCounter++
        val total = TimeFormats.INSTANCE.daysBetween(AppSettings.INSTANCE.festivalStart, AppSettings.INSTANCE.festivalEnd).toInt()
        // Only every total-th event loads: with four festival days, events 4, 8 and 12 send a
        // request and the rest are ignored.
        if (refreshCounter % total == 0) {
            val activity = activity
            if (activity != null) {
                val lang = AppUiHelper.getLanguageCode(activity)
                val request = ScheduleLoader2(activity, lang)
                val callback = object : ResultCallback3<List<Schedule>> {
                    override fun onError(e: Throwable?, isFromCache: Boolean) {
                        Logger2.error(e, "Cannot get schedules")

                        val connected = MediaHelper.isNetworkConnected(activity)
                        val reason: Int
                        // An exception takes priority over connectivity; without one, the reason
                        // depends on whether the network is connected. In every case an empty list
                        // is posted, so listeners still get a refresh carrying the failure reason.
                        if (e != null)
                            reason = 2
                        else if (connected)
                            reason = 3
                        else
                            reason = 4

                        postSchedules(ArrayList(), reason)
                    }

                    override fun onSuccess(data: List<Schedule>, isFromCache: Boolean) {
                        // Successful loads use reason 1, whether or not they came from cache.
                        postSchedules(data, 1)
                    }
                }
                val scheduleLoader = AsyncRequest(activity, request, callback)
                scheduleLoader.execute()
            }
        }
    }

    companion object {
        public val DISPLAY_ONLY_FAVOURITE_LEVEL_KEY: String = "display_only_favourite_level"
        public val DISPLAY_PLAYABLE_ARTISTS_KEY: String = "display_playable_artists"
        private val dayMillis = TimeUnit.DAYS.toMillis(1)

        /**
         * The boolean is stored only when non-null, so null is carried by the absence of the key.
         */
        fun newInstance(displayOnlyFavouriteLevel: Int,
                        displayPlayableArtists: Boolean?): ScheduleListFragment {
            val fragment = ScheduleListFragment()
            val arguments = Bundle()
            arguments.putInt(DISPLAY_ONLY_FAVOURITE_LEVEL_KEY, displayOnlyFavouriteLevel)
            if (displayPlayableArtists != null) {
                arguments.putBoolean(DISPLAY_PLAYABLE_ARTISTS_KEY, displayPlayableArtists)
            }
            fragment.arguments = arguments
            return fragment
        }
    }
}
