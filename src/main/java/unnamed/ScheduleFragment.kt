/*
 * Shows one festival day's schedules as a time-ordered list, a stage-grouped list or a
 * horizontally scrolling timeline, chosen by displayType. Schedules come from the arguments at
 * creation and later from ScheduleRefreshEvent through updateDayState; both paths clip them to the
 * day with filterSchedulesInDay before onDataLoaded binds them. The two list modes swap
 * RecyclerView adapters, while the timeline is built once from plain views whose positions come
 * from millisToPixels, measured from computeTimelineStart. Searching, favourite levels,
 * shared-user favourites and category changes all end in filterByDisplayType, which sends the work
 * to the active adapter's filter or to the timeline views. EventBus subscriptions live from
 * onCreateView to onDestroyView, and viewBinding is non-null only between inflateLayout and
 * onDestroyView.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Space
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalneno.android.base.artist.activity.ArtistDetailActivity
import com.dalneno.android.base.dataprovider.model.ArtistFavourite
import com.dalneno.android.base.dataprovider.model.ArtistFavouriteDto
import com.dalneno.android.base.dataprovider.model.FavouritesAccessDto
import com.dalneno.android.base.dataprovider.model.Schedule
import com.dalneno.android.base.dataprovider.model.ScheduleCategory
import com.dalneno.android.base.dataprovider.model.Stage
import com.dalneno.android.base.dataprovider.model.User
import com.dalneno.android.base.dataprovider.model.UserQrCode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * The loader delivers a list of schedules, and the adapter is typed only as a plain ViewHolder
 * adapter because createAdapter returns one of two different adapter classes.
 */
class ScheduleFragment : BaseSearchListFragment<List<Schedule>, RecyclerView.ViewHolder>() {

    /**
     * Zero-based day offset from AppSettings.festivalStart. getDayStartMillis multiplies it by
     * DAY_MILLIS, so every time calculation here depends on it, and updateDayState uses it to
     * ignore refresh events meant for other days.
     */
    var dayIndex = 0

    /**
     * Holds one of the DISPLAY_TYPE_* values 0..2. Any other value makes filterByDisplayType,
     * getCurrentSchedules and scrollToSchedule throw, so setupDisplayTypeSwitch maps unknown
     * switch positions back to DISPLAY_TYPE_BY_TIME.
     */
    var displayType = DISPLAY_TYPE_BY_TIME

    /**
     * Comes from the arguments and is handed to both adapters, ScheduleFilter and the category
     * preference calls. When it is non-zero, showsFavouriteButton returns false.
     */
    var displayOnlyFavouriteLevel = 0

    /**
     * Null means that playability is not filtered. Otherwise getStagesFromSchedules and
     * getFavouriteCategories keep only schedules whose artist.isPlayable equals it. Bundles store
     * it only when non-null and read it back through containsKey, so null survives a round trip.
     */
    var displayPlayableArtists: Boolean? = null

    /**
     * The other states 0, 2, 3 and 4 each make one of the four views passed to
     * updateViewVisibility visible. updateEmptyState defers to the base class only in the loaded
     * state.
     */
    var dataState = 0 // 1: schedules loaded

    /**
     * Set in inflateLayout and cleared in onDestroyView. Callbacks that arrive later, such as
     * loadSharedCount's, check it for null before they use binding.
     */
    var viewBinding: ScheduleFragmentBinding? = null

    /**
     * Assigned in onCreate before any view exists, then replaced by onDataLoaded. Both onCreate
     * and updateDayState run the list through filterSchedulesInDay first.
     */
    lateinit var schedules: List<Schedule>

    /**
     * Assigned only by updateDayState in the loaded state. The categories dialog reads it through
     * addCategoryCheckBoxes, so that dialog needs the data to have loaded first.
     */
    lateinit var scheduleCategories: List<ScheduleCategory>

    /**
     * Id of the user whose favourites are shown. onCreateView resets it to the session user,
     * onUserSelected changes it, and addUserRadioButton pre-checks the radio button whose user id
     * matches.
     */
    var selectedUserId = 1L

    /**
     * Collects every timeline block made by addScheduleView, each tagged with its schedule id.
     * filterSharedSchedules toggles their visibility. buildTimeline runs only while no time
     * headers exist, so blocks are not added twice to a view.
     */
    var dayViews = ArrayList<View>()

    /**
     * Holds the EventBus subscriptions made in onCreateView. onDestroyView calls clear, which
     * disposes them but keeps the container usable when the view is created again.
     */
    val disposables = CompositeDisposable()

    /**
     * Non-null view accessor. Reading it before inflateLayout or after onDestroyView throws a
     * NullPointerException.
     */
    val binding: ScheduleFragmentBinding
        get() = viewBinding!!

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun getTitle(): String {
        return "schedule"
    }

    @Suppress("UNCHECKED_CAST")
    override fun createRequest(context: Context): DataLoader<List<Schedule>> {
        // The loader is built with the current language code. The unchecked cast is suppressed
        // because the loader's own type is narrowed to DataLoader<List<Schedule>> here.
        return ScheduleLoader2(context, AppUiHelper.getLanguageCode(context)) as DataLoader<List<Schedule>>
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(activity).apply {
            orientation = RecyclerView.VERTICAL
        }
    }

    /**
     * Uses the schedules field instead of the data argument, so the adapter sees the day-filtered
     * list. Stable ids are enabled while each adapter is new, because RecyclerView rejects that
     * change once observers are registered.
     */
    override fun createAdapter(activity: BaseActivity, data: List<Schedule>): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        return if (displayType == DISPLAY_TYPE_BY_STAGE) {
            ScheduleStageAdapter(activity, this, schedules, true,
                    displayOnlyFavouriteLevel, displayPlayableArtists).apply {
                setHasStableIds(true)
            }
        } else {
            ScheduleTimeAdapter(activity, this, schedules, displayOnlyFavouriteLevel,
                    displayPlayableArtists).apply {
                setHasStableIds(true)
            }
        }
    }

    override fun showsFavouriteButton(): Boolean {
        // The favourite button appears only when no fixed favourite level was given and the
        // default tabs contain the same string resource that showsSearch checks.
        return displayOnlyFavouriteLevel == 0 && AppSettings.INSTANCE.defaultTabs.contains(getString(2131886558))
    }

    override fun showsSearch(): Boolean {
        return AppSettings.INSTANCE.defaultTabs.contains(getString(2131886558))
    }

    override fun onFavouriteLevelChanged(level: Int) {
        // Applies the new level together with the current search query, so the two filters never
        // diverge.
        filterByDisplayType(searchQuery, level)
    }

    override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        // Must run before anything reads binding. onCreateView reads binding right after its super
        // call, so the base class has to reach this method first.
        viewBinding = ScheduleFragmentBinding.inflate(inflater, container, false)

        return binding.root.also {
            bindViews(it)
        }
    }

    override fun onDataLoaded(context: Context, data: List<Schedule>, isNetwork: Boolean) {
        // Schedules are stored first so that updateHeaderViews counts stages and categories from
        // the new data. Building the timeline and filtering are then posted to a later main-thread
        // message, after the base class has handled the data, and are skipped if the fragment has
        // been detached by then.
        schedules = data

        updateHeaderViews(context)
        super.onDataLoaded(context, schedules, isNetwork)

        Handler(Looper.getMainLooper()).post {
            if (isAdded) {
                buildTimeline(context, schedules)
                filterByDisplayType(searchQuery, favouriteLevel)
            }
        }
    }

    override fun onSelectionChanged(artistId: Long, favouriteLevel: Int) {
        // Changes the favourite level in place on the artists of the visible schedules before the
        // base class runs. In timeline mode the list is empty, so nothing changes here.
        adapter?.also {
            val updateSchedules = when (displayType) {
                DISPLAY_TYPE_BY_TIME -> {
                    (it as ScheduleTimeAdapter).visibleSchedules
                }
                DISPLAY_TYPE_BY_STAGE -> {
                    (it as ScheduleStageAdapter).visibleSchedules
                }
                else -> {
                    emptyList()
                }
            }

            updateSchedules.mapNotNull { it.artist }.forEach { artist ->
                if (artistId == artist.id) {
                    artist.favourite?.favouriteLevel = favouriteLevel
                }
            }
        }

        super.onSelectionChanged(artistId, favouriteLevel)
    }

    override fun loadData() {
        // Only requests a sync. This fragment receives schedules through the ScheduleRefreshEvent
        // subscription in onCreateView, which feeds updateDayState.
        EventBus.post(SyncRequestEvent())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result other than RESULT_OK returns before the request codes are looked at. Request
        // code 42337 is the one that showQrCode passes to the scan dialog.
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != Activity.RESULT_OK) {
            Logger2.debug("Activity result does not end with OK result: $resultCode")
            return
        }

        when (requestCode) {
            // QR code scan
            42337 -> handleQrCode(QrCodeHelper.getScannedValue(resultCode, data))
            // Artist favourites changed
            2337 -> {
                refreshAdapterAfterFavouriteChange()

                activity?.also {
                    AppUiHelper.showToast(it, 2131886512)
                }
            }
            // Shared schedules changed
            32337 -> {
                refreshAdapterAfterSharedChange()

                activity?.also {
                    AppUiHelper.showToast(it, 2131886637)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each also/?: throw block throws only when the arguments bundle itself is null. A missing
        // int key just reads as 0, so the checks enforce creation through newInstance, not the
        // presence of every key.
        super.onCreate(savedInstanceState)

        arguments?.also {
            dayIndex = it.getInt(EXTRA_DAY_INDEX)
        } ?: throw IllegalStateException("Day index extra is missing, use newInstance method!")

        schedules = arguments?.run {
            // On API 33 and later the typed overload is used. The older one is deprecated there. A
            // missing list becomes empty instead of null.
            if (Build.VERSION.SDK_INT >= 33) {
                getParcelableArrayList(EXTRA_SCHEDULES, Schedule::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelableArrayList(EXTRA_SCHEDULES)
            }
        } ?: emptyList()

        arguments?.also {
            displayOnlyFavouriteLevel = it.getInt(EXTRA_DISPLAY_ONLY_FAVOURITE)
        } ?: throw IllegalStateException("Display only favourite extra is missing, use newInstance method!")

        displayPlayableArtists = arguments?.run {
            // containsKey is needed because getBoolean returns false for a missing key, which
            // would turn "no filter" into "only non-playable".
            if (containsKey(EXTRA_DISPLAY_PLAYABLE_ARTISTS)) {
                getBoolean(EXTRA_DISPLAY_PLAYABLE_ARTISTS)
            } else {
                null
            }
        }

        arguments?.also {
            dataState = it.getInt(EXTRA_DATA_STATE)
        } ?: throw IllegalStateException("Data state extra is missing, use newInstance method!")

        // Saved state takes precedence over the arguments for these fields. The display type is
        // read only from saved state, so a new fragment always starts as DISPLAY_TYPE_BY_TIME.
        // Schedules are never saved and always come from the arguments.
        savedInstanceState?.also {
            dayIndex = it.getInt(EXTRA_DAY_INDEX)
            displayType = it.getInt(EXTRA_DISPLAY_TYPE, DISPLAY_TYPE_BY_TIME)
            displayOnlyFavouriteLevel = it.getInt(EXTRA_DISPLAY_ONLY_FAVOURITE)
            displayPlayableArtists = if (it.containsKey(EXTRA_DISPLAY_PLAYABLE_ARTISTS)) {
                it.getBoolean(EXTRA_DISPLAY_PLAYABLE_ARTISTS)
            } else {
                null
            }
            dataState = it.getInt(EXTRA_DATA_STATE)
        }

        // Runs after both sources are read, so the day clipping uses the final dayIndex.
        schedules = filterSchedulesInDay(schedules)

        setToolbarVisibility(displayOnlyFavouriteLevel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is read straight after this call, so it must already be set when the base
        // onCreateView returns.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        binding.categoriesButton.setOnClickListener {
            showCategoriesDialog()
        }

        binding.sharedSchedulesButton.setOnClickListener {
            showSharedSchedulesDialog()
        }

        binding.qrCodeButton.setOnClickListener {
            ensureLoginThenShowQr()
        }

        // Premium decides the first visibility of both bars. updateFilterVisibility may later
        // change filterLayout when data arrives.
        binding.headerLayout.visibility = if (AppSettings.INSTANCE.isPremium) View.VISIBLE else View.GONE
        binding.filterLayout.visibility = if (AppSettings.INSTANCE.isPremium) View.VISIBLE else View.GONE

        // The switch is set up first, which binds an adapter for the initial display type.
        // updateDayState then gets this fragment's own day as both the target and the current day,
        // which makes this fragment the start of the day-to-day refresh chain.
        setupDisplayTypeSwitch()
        updateDayState(dayIndex, dayIndex, schedules, dataState)

        // Every fragment receives every refresh event, and updateDayState drops those for other
        // days. Data therefore moves one day at a time until the chain comes back round to the day
        // that started it.
        EventBus.observe(ScheduleRefreshEvent::class.java)
                .subscribe {
                    updateDayState(it.dayIndex, it.currentDayIndex, it.schedules, it.dataState)
                }
                .let {
                    disposables.add(it)
                }

        // applyRadioSelection posts this event from any day's shared-schedules dialog, so every
        // subscribed day switches to the same user's favourites.
        EventBus.observe(FavouriteChangedEvent::class.java)
                .subscribe {
                    onUserSelected(it.currentUser, it.selectedUser, it.favourites)
                }
                .let {
                    disposables.add(it)
                }

        // The categories dialog posts this event when it is dismissed. Refiltering picks up the
        // category choice that was just saved to preferences.
        EventBus.observe(ScheduleDataChangedEvent::class.java)
                .subscribe {
                    filterByDisplayType(searchQuery, favouriteLevel)
                }
                .let {
                    disposables.add(it)
                }

        // Resets the selected user to the session user each time the view is created. A change in
        // login state only refreshes the shared-count badge.
        activity?.also { activity ->
            selectedUserId = UserSessionManager.INSTANCE.getUser(activity).id

            EventBus.observe(LoginStateEvent::class.java)
                    .subscribe {
                        loadSharedCount(activity)
                    }
                    .let {
                        disposables.add(it)
                    }
        }

        // The base class returns a nullable view. The binding calls above already require that it
        // exists.
        return view!!
    }

    override fun onResume() {
        super.onResume()

        // The scroll runs only while the service is active. scrollToCurrentSchedule then also
        // requires that the current time falls within this day.
        if (TimeFormats.INSTANCE.isServiceActive) {
            activity?.also {
                scrollToCurrentSchedule(it)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Schedules are not written here; they are read back from the arguments. The playable flag
        // is written only when non-null, so its absence restores null in onCreate.
        super.onSaveInstanceState(outState)

        outState.putInt(EXTRA_DAY_INDEX, dayIndex)
        outState.putInt(EXTRA_DISPLAY_TYPE, displayType)
        outState.putInt(EXTRA_DISPLAY_ONLY_FAVOURITE, displayOnlyFavouriteLevel)
        outState.putInt(EXTRA_DATA_STATE, dataState)

        displayPlayableArtists?.also {
            outState.putBoolean(EXTRA_DISPLAY_PLAYABLE_ARTISTS, it)
        }
    }

    override fun onQueryChanged(query: String) {
        filterByDisplayType(query, favouriteLevel)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray) {
        // Request codes 0 and 1 refresh the favourite and shared rows when at least one permission
        // was granted. Any other case goes to the base class.
        if (grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
            if (requestCode == 0) {
                refreshAdapterAfterFavouriteChange()

                return
            } else if (requestCode == 1) {
                refreshAdapterAfterSharedChange()

                return
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onDestroyView() {
        // Subscriptions are cleared before the base teardown, and the binding is dropped last,
        // after the base class has run.
        disposables.clear()

        super.onDestroyView()

        viewBinding = null
    }

    fun showCategoriesDialog() {
        // Each checkbox change is saved to preferences immediately. However the dialog closes, its
        // dismiss listener logs the enabled categories and posts ScheduleDataChangedEvent, which
        // refilters every subscribed day.
        Logger2.debug("Show schedule categories dialog")

        Analytics.logScreen("schedule_categories")

        activity?.also { activity ->
            val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val contentBinding = ScheduleCategoriesDialogBinding.inflate(inflater)

            val dialog = AlertDialog.Builder(activity, 2131951618).create().apply {
                setTitle(2131886222)
                setView(contentBinding.root)
                setButton(DialogInterface.BUTTON_POSITIVE, getString(2131886476)) { _, _ ->
                    dismiss()
                }
                setOnShowListener {
                    addCategoryCheckBoxes(activity, contentBinding.checkBoxLayout)

                    // Replaces the default handler of the positive button once the dialog is
                    // shown. The replacement only dismisses, and that triggers the dismiss
                    // listener above.
                    getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                        dismiss()
                    }
                }
                setOnDismissListener {
                    val summary = AppPrefs.INSTANCE.getEnabledCategories(activity, displayOnlyFavouriteLevel,
                            displayPlayableArtists)
                    Analytics.logEvent("artist_categories", summary)

                    EventBus.post(ScheduleDataChangedEvent())
                }
            }

            dialog.show()
        }
    }

    fun showSharedSchedulesDialog() {
        // The user list loads only after the dialog is shown, because showFavouriteUserDialog
        // needs the dialog's positive button, which it disables until the users arrive.
        Logger2.debug("Show shared schedules dialog")

        Analytics.logScreen("shared_schedules")

        activity?.also { activity ->
            val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val contentBinding = ScheduleSharedDialogBinding.inflate(inflater)

            val dialog = AlertDialog.Builder(activity, 2131951618).create().apply {
                setTitle(2131886222)
                setView(contentBinding.root)
                setButton(DialogInterface.BUTTON_POSITIVE, getString(2131886476)) { _, _ ->
                    dismiss()
                }
                setOnShowListener {
                    showFavouriteUserDialog(activity, this, contentBinding.radioGroup, contentBinding.progressBarView)
                }
            }

            dialog.show()
        }
    }

    fun handleQrCode(qrCodeValue: String) {
        // When there is no activity, nothing happens, not even the warning. The return inside the
        // inline lambda leaves the whole method.
        val qrCode = UserSessionManager.INSTANCE.parseQrCode(qrCodeValue)

        activity?.also { activity ->
            if (qrCode == null) {
                Logger2.warn("QR code is invalid")

                AppUiHelper.showToast(activity, 2131886526)

                return
            }

            importFavouritesFromQr(activity, qrCode)
        }
    }

    fun ensureLoginThenShowQr() {
        // Exactly one path shows the QR dialog. If showIfNeeded displayed the profile dialog,
        // onSaved shows it whatever the cancelled flag is; otherwise it is shown at once.
        activity?.also { activity ->
            val dialogShown = ProfileDialogHelper.showIfNeeded(activity, object : ProfileDialogHelper.SaveCallback {
                override fun onSaved(userName: String, userEmail: String, imageUrl: String, cancelled: Boolean) {
                    showQrCode(activity)
                }
            })
            if (!dialogShown) {
                showQrCode(activity)
            }
        }
    }

    fun showQrCode(context: Context) {
        Logger2.debug("Show schedule QR code dialog")

        Analytics.logScreen("schedule_qr_code")

        // Request code 42337 sends the scan result to the QR branch of onActivityResult.
        QrCodeHelper.showScanDialog(context, this, 42337)
    }

    fun importFavouritesFromQr(context: Context, qrCode: UserQrCode) {
        // The access DTO is built from the scanned identity and secret challenge, with null as the
        // second argument. The request runs asynchronously, and its two callbacks lead to either
        // the importer or an error toast.
        val accessDto = FavouritesAccessDto.Factory().create(context, null, qrCode.identity, qrCode.secretChallenge)
        val request = FavouritesAccessRequest(context, accessDto)
        val callback = object : ResultCallback3<FavouritesAccessDto> {
            override fun onError(error: Throwable, isNetwork: Boolean) {
                onFavouritesImportError(context, error)
            }

            override fun onSuccess(data: FavouritesAccessDto, isNetwork: Boolean) {
                showFavouriteImportDialog(context)
            }
        }

        AsyncRequest(context, request, callback).execute()
    }

    fun onFavouritesImportError(context: Context, error: Throwable) {
        Logger2.error(error, "Cannot import QR code for artist favourites access")

        AppUiHelper.showToast(context, 2131886160)
    }

    fun showFavouriteImportDialog(context: Context) {
        // A new importer is created on each successful QR access and started against the given
        // context.
        val importer = FavouriteImporter()

        importer.startImportForResult(context)
    }

    fun updateHeaderViews(context: Context) {
        // Refreshes the filter bar, the shared-count badge and the categories button together, all
        // from the current schedules.
        updateFilterVisibility()

        loadSharedCount(context)

        updateFavouriteVisibility()
    }

    fun updateFavouriteVisibility() {
        // Categories button is shown only when there is more than one category
        binding.categoriesButton.visibility = if (getFavouriteCategories(schedules).size > 1) View.VISIBLE else View.GONE
    }

    fun updateFilterVisibility() {
        // With two or more stages the filter bar is shown. With at most one stage and more than
        // one category, the switch is disabled and the bar keeps its current visibility. With at
        // most one stage and at most one category, the bar is hidden. Example: one stage and three
        // categories disables the switch only.
        val stages = getStagesFromSchedules()

        val isEnabled = stages.size > 1
        if (!isEnabled) {
            val favouriteCategories = getFavouriteCategories(schedules)

            if (favouriteCategories.size > 1) {
                binding.displayTypeSwitch.setEnabled(false)

                return
            }
        }

        binding.filterLayout.visibility = if (isEnabled) View.VISIBLE else View.GONE
    }

    fun getStagesFromSchedules(): Set<Stage> {
        // Applies the same playable filter as getFavouriteCategories. Duplicate stages are merged
        // by Stage's own equals and hashCode.
        return schedules.filter { displayPlayableArtists == null || it.artist?.isPlayable == displayPlayableArtists }
                .mapNotNull { it.stage }
                .toHashSet()
    }

    fun getStagesSorted(): List<Stage> {
        // Sorting by id fixes the row order. Both the stage-name column and the timeline rows use
        // this list, so names and rows line up.
        return getStagesFromSchedules().toList().sortedBy { it.id }
    }

    fun getContentHeight(context: Context): Int {
        // Subtracts the status bar, two action-bar heights and the header and filter bars from the
        // screen height. buildTimeline splits the result evenly between stage rows.
        return context.resources.displayMetrics.heightPixels -
                AppUiHelper.getStatusBarHeight(context) -
                AppUiHelper.getActionBarSize(context) * 2 -
                binding.headerLayout.height - binding.filterLayout.height
    }

    fun getTimeSlotCount(schedules: List<Schedule>): Int {
        // Whole hours from day start to timeline start, truncated. Example: a timeline starting at
        // 02:00 on the next day gives 26. The result is both the first hour label and the scroll
        // offset in getTimelineScheduleIndex.
        val startTime = computeTimelineStart(schedules)
        val currentDayStartMillis = getDayStartMillis()

        return ((startTime - currentDayStartMillis) / (60 * 60 * 1000)).toInt()
    }

    fun getTimeHeadersCount(schedules: List<Schedule>): Int {
        // Whole hours from day start to timeline end. Example: a timeline ending at 03:00 on the
        // next day gives 27, the last hour label.
        val endTime = computeTimelineEnd(schedules)
        val currentDayStartMillis = getDayStartMillis()

        return ((endTime - currentDayStartMillis) / HOUR_MILLIS).toInt()
    }

    // Start of the first hour slot overlapped by the earliest schedule
    fun computeTimelineStart(schedules: List<Schedule>): Long {
        // Scans hour slots upward from day start and picks the earliest schedule by dateFrom, then
        // dateTo. Because the overlap test is inclusive, a schedule starting exactly at a slot's
        // end matches the earlier slot and gets that end returned. Example: a start at 20:00
        // matches slot 19–20 and returns 20:00; a start at 20:30 matches slot 20–21 and returns
        // 20:00.
        val timeSlot = 60 * 60 * 1000

        val startTime = getDayStartMillis()
        // Scans one full day plus the cache duration. Example: with a 6-hour cache, i runs from 0
        // to 30 inclusive. The slot offset is computed as Long, so i * timeSlot cannot overflow
        // Int.
        val timeSlotCount = ((AppSettings.INSTANCE.cacheDuration / timeSlot) + 24).toInt()

        val minStartSchedule = schedules.minWithOrNull(compareBy(
                { it.dateFrom }, { it.dateTo }))
        if (minStartSchedule != null) {
            for (i in 0..timeSlotCount) {
                val timeSlotFrom = startTime + i * timeSlot.toLong()
                val timeSlotTo = timeSlotFrom + timeSlot

                if (overlapsRange(minStartSchedule, timeSlotFrom, timeSlotTo)) {
                    return if (minStartSchedule.dateFrom != timeSlotTo) {
                        timeSlotFrom
                    } else {
                        timeSlotTo
                    }
                }
            }
        }

        // Used when there are no schedules, or when the earliest one lies beyond every scanned
        // slot.
        return getDayStartMillis() + AppSettings.INSTANCE.cacheDuration
    }

    // End of the last hour slot overlapped by the latest schedule
    fun computeTimelineEnd(schedules: List<Schedule>): Long {
        // Scans downward from the last slot and picks the latest schedule by dateTo, then
        // dateFrom. Example: an end at 23:30 skips slot 24–25, because 23:30 is before 24:00, and
        // matches slot 23–24, returning 24:00.
        val timeSlot = 60 * 60 * 1000

        val startTime = getDayStartMillis()
        val timeSlotCount = ((AppSettings.INSTANCE.cacheDuration / timeSlot) + 24).toInt()

        val maxEndSchedule = schedules.maxWithOrNull(compareBy(
                { it.dateTo }, { it.dateFrom }))
        if (maxEndSchedule != null) {
            for (i in timeSlotCount - 1 downTo 0) {
                val timeSlotFrom = startTime + i * timeSlot.toLong()
                val timeSlotTo = timeSlotFrom + timeSlot

                if (overlapsRange(maxEndSchedule, timeSlotFrom, timeSlotTo)) {
                    // A schedule ending exactly on this slot's start also matches this slot
                    // through the inclusive overlap test. That case takes the other branch and
                    // returns timeSlotFrom instead of timeSlotTo.
                    return if (maxEndSchedule.dateTo != timeSlotFrom) {
                        timeSlotTo
                    } else {
                        timeSlotFrom
                    }
                }
            }
        }

        // Used when there are no schedules or no slot matched. It is 24 hours plus the cache
        // duration past day start.
        return getDayStartMillis() + (24 * 60 * 60 * 1000) + AppSettings.INSTANCE.cacheDuration
    }

    fun overlapsRange(schedule: Schedule, fromRange: Long, toRange: Long): Boolean {
        // Both ends are inclusive, so ranges that only touch count as overlapping.
        // computeTimelineStart and computeTimelineEnd both rely on this when they compare against
        // slot edges.
        return schedule.dateTo >= fromRange && schedule.dateFrom <= toRange
    }

    // One hour takes three quarters of the screen width
    fun millisToPixels(context: Context, millis: Long): Int {
        // The product is taken in Long before dividing. Example: on a 1080-px-wide screen, 30
        // minutes gives 1,800,000·3·1080/(3,600,000·4) = 405 px. A negative duration, such as the
        // gap between overlapping schedules, becomes 0.
        val pixels = millis * 3L * context.resources.displayMetrics.widthPixels / (HOUR_MILLIS * 4L)

        return if (pixels >= 0L) pixels.toInt() else 0
    }

    fun pixelsToMillis(context: Context, pixels: Int): Long {
        val widthPixels = context.resources.displayMetrics.widthPixels

        // Reverses millisToPixels with integer truncation. Example: 405 px on a 1080-px screen
        // gives 405·4·3,600,000/3240 = 1,800,000 ms.
        return pixels * 4L * HOUR_MILLIS / (widthPixels * 3L)
    }

    fun buildTimeline(context: Context, schedules: List<Schedule>) {
        // Only add timeline when not defined
        val stages = getStagesSorted()
        if (binding.timeHeadersLayout.childCount > 0 || stages.isEmpty()) {
            return
        }

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val displaySize = context.resources.displayMetrics
        // Stage names take a quarter of the screen width. Each time column is three quarters wide,
        // which equals one hour in millisToPixels, so hour labels line up with the schedule
        // blocks. Example: content height 1200 with three stages gives rows of 400 px.
        val timeColumnWidth = displaySize.widthPixels / 4
        val timeKeyHeight = context.resources.getDimensionPixelSize(2131166278)
        val timeHeaderPadding = context.resources.getDimensionPixelSize(2131166275)

        val contentHeight = getContentHeight(context)
        val rowHeight = contentHeight / stages.size

        addStageColumns(context, inflater, stages, timeColumnWidth, rowHeight)
        addTimeLabels(context, inflater, schedules, displaySize.widthPixels * 3 / 4, timeKeyHeight,
                contentHeight + timeHeaderPadding)
        buildStageRows(context, inflater, schedules, stages, rowHeight)
    }

    fun addStageColumns(context: Context, inflater: LayoutInflater, stages: List<Stage>, timeColumnWidth: Int,
                        rowHeight: Int) {
        // Each stage gets one row of rowHeight, holding a name cell three quarters of that height.
        // The row's layout params exist only after addView has generated them, so the height is
        // set afterwards.
        stages.forEach { stage ->
            val rowLayout = createRowLayout()
            addLabelCell(context, inflater, rowLayout, AppUiHelper.findStageLocalized(context,
                    stage?.localized ?: emptyList()).name, timeColumnWidth, rowHeight * 3 / 4,
                    2131100647, null)

            binding.stageNamesLayout.addView(rowLayout)

            (rowLayout.layoutParams as LinearLayout.LayoutParams).also {
                it.height = rowHeight
                rowLayout.layoutParams = it
            }
        }
    }

    fun addTimeLabels(context: Context, inflater: LayoutInflater, schedules: List<Schedule>, timeColumnWidth: Int,
                      timeKeyHeight: Int, timelineHeight: Int) {
        // Builds one column per hour from firstHour to lastHour inclusive. Each label shows hour %
        // 24, zero-padded, and the background alternates between two drawables on even and odd
        // hours. Example: 18 to 26 gives nine columns, labelled 18:00 to 02:00.
        val firstHour = getTimeSlotCount(schedules)
        val endHour = getTimeHeadersCount(schedules)
        // Timeline continues past midnight
        val lastHour = if (firstHour > endHour) endHour + 24 else endHour

        for (hour in firstHour..lastHour) {
            val rowLayout = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
            }

            addLabelCell(context, inflater, rowLayout, (hour % 24).toString().padStart(2, '0') + ":00",
                    timeColumnWidth, timeKeyHeight, null, if (hour % 2 == 0) 2131231192 else 2131231193)

            // Empty cell filling the rest of the timeline height under the label, with the same
            // drawable as even-hour labels.
            addLabelCell(context, inflater, rowLayout, "", timeColumnWidth, timelineHeight - timeKeyHeight,
                    null, 2131231192)

            binding.timeHeadersLayout.addView(rowLayout)
        }
    }

    fun buildStageRows(context: Context, inflater: LayoutInflater, schedules: List<Schedule>,
                       stages: List<Stage>, rowHeight: Int) {

        // Sorted by stage id, then start and end, so each stage's schedules come out in time
        // order. Stages are matched by id here, not by equals as in getStagesFromSchedules.
        val schedulesByStage = schedules.sortedWith(compareBy(
                { it.stage?.id ?: 0L }, { it.dateFrom }, { it.dateTo }))
        // Matches the height of the stage name cell, so each block sits level with its stage name.
        val itemHeight = rowHeight * 3 / 4

        stages.forEach { stage ->
            val rowLayout = createRowLayout()

            var previousSchedule: Schedule? = null
            schedulesByStage.forEach { schedule ->
                if (stage?.id == schedule.stage?.id) {
                    // Each gap is measured from the previous block's end, or from the timeline
                    // start for the first block. Example: timeline start 18:00 and a set at
                    // 18:30–19:30 on a 1080-px screen give a 405-px spacer and an 810-px block.
                    val previousScheduleTo = previousSchedule?.dateTo ?: computeTimelineStart(schedules)

                    // Calculate gap
                    val leftMargin = millisToPixels(context, schedule.dateFrom - previousScheduleTo)
                    addSpacer(context, rowLayout, leftMargin, itemHeight)

                    // Add view
                    val scheduleLength = schedule.dateTo - schedule.dateFrom
                    val width = millisToPixels(context, scheduleLength)

                    addScheduleView(context, inflater, schedule, rowLayout, width, itemHeight)
                    previousSchedule = schedule
                }
            }

            // The closing spacer runs to the timeline end, so every row is as wide as the hour
            // columns. A stage with no schedules gets one spacer covering the whole timeline.
            val previousScheduleTo = previousSchedule?.dateTo ?: computeTimelineStart(schedules)

            // Add final spacer
            val finalTimeLeftMargin = millisToPixels(context, computeTimelineEnd(schedules) - previousScheduleTo)
            addSpacer(context, rowLayout, finalTimeLeftMargin, itemHeight)

            binding.stageRowsLayout.addView(rowLayout)

            (rowLayout.layoutParams as LinearLayout.LayoutParams).also {
                it.height = rowHeight
                rowLayout.layoutParams = it
            }
        }
    }

    fun createRowLayout(): LinearLayout {
        // Vertical centring places blocks and spacers, which are shorter than rowHeight, in the
        // middle of each row.
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
    }

    fun addSpacer(context: Context, parent: ViewGroup, width: Int, height: Int) {
        val spacer = createSpacer(context, width, height)

        parent.addView(spacer)
    }

    fun createSpacer(context: Context, width: Int, height: Int): Space {
        // Sized through minimum width and height instead of layout params. The horizontal row
        // measures the Space from these minimums.
        return Space(context).apply {
            minimumWidth = width
            minimumHeight = height
        }
    }

    fun addScheduleView(context: Context, inflater: LayoutInflater, schedule: Schedule,
                        parent: ViewGroup, width: Int, height: Int) {
        // The view is recorded in dayViews so that filterSharedSchedules can reach it later. Width
        // and height are written into the params that addView generated.
        val view = createScheduleItemView(context, inflater, schedule, height)

        dayViews.add(view)

        parent.addView(view)

        (view.layoutParams as LinearLayout.LayoutParams).also {
            it.width = width
            it.height = height
            view.layoutParams = it
        }
    }

    fun addLabelCell(context: Context, inflater: LayoutInflater, parent: ViewGroup,
                     label: String, width: Int, height: Int,
                     @ColorRes backgroundColor: Int?, @DrawableRes backgroundDrawable: Int?) {
        // Wraps createTextCell and appends the cell to the given parent.
        val view = createTextCell(context, inflater, label, width, height, backgroundColor, backgroundDrawable)

        parent.addView(view)
    }

    @SuppressLint("InflateParams")
    fun createScheduleItemView(context: Context, inflater: LayoutInflater,
                               schedule: Schedule, height: Int): View {
        // Inflated without a parent, so the parent's layout params do not apply. Width and height
        // are set by addScheduleView.
        val itemBinding = ScheduleItemBinding.inflate(inflater)

        itemBinding.categoryColorView.setBackgroundColor(schedule.categoryColor)

        // The conflict check runs against the whole day's list, not just the visible schedules.
        val favouriteConflict = AppUiHelper.hasFavouriteConflict(schedules, schedule)
        itemBinding.conflictIcon.visibility = if (favouriteConflict) View.VISIBLE else View.GONE

        itemBinding.root.setOnClickListener {
            onArtistClicked(schedule)
        }
        // Must stay a Long: filterSharedSchedules casts the tag to Long to match filtered ids.
        itemBinding.root.tag = schedule.id

        val padding = context.resources.getDimensionPixelSize(2131166276)
        val textHeight = AppUiHelper.getDimension(context, 2131165363) + AppUiHelper.getDimension(context, 2131165364)

        val localizations = schedule.artist?.localized ?: emptyList()
        val artistName = AppUiHelper.findArtistLocalized(context, localizations).name
        val scheduleTime = TimeFormats.INSTANCE.formatTimeRange(schedule.dateFrom, schedule.dateTo,
                TimeFormats.INSTANCE.createTimeFormat(), true)

        // When the item is taller than twice the padding plus the two text heights, name and time
        // get separate lines. Otherwise one formatted string combines them and the time view is
        // hidden.
        if (height > padding * 2 + textHeight) {
            itemBinding.artistNameText.text = artistName
            itemBinding.timeText.text = scheduleTime
            itemBinding.timeText.visibility = View.VISIBLE
        } else {
            itemBinding.artistNameText.text = context.getString(2131886619, artistName, scheduleTime)
            itemBinding.timeText.text = scheduleTime
            itemBinding.timeText.visibility = View.GONE
        }

        return itemBinding.root
    }

    @SuppressLint("InflateParams")
    fun createTextCell(context: Context, inflater: LayoutInflater, label: String, width: Int,
                       height: Int, @ColorRes backgroundColor: Int?,
                       @DrawableRes backgroundRes: Int?): View {
        val labelBinding = ScheduleTextCellBinding.inflate(inflater)
        labelBinding.textView.setWidth(width)
        labelBinding.textView.setHeight(height)
        labelBinding.textView.text = label

        // Each caller passes either a colour or a drawable. If both were given, the drawable would
        // win, because it is applied second.
        if (backgroundColor != null) {
            labelBinding.textView.setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
        }
        if (backgroundRes != null) {
            labelBinding.textView.setBackgroundResource(backgroundRes)
        }

        return labelBinding.root
    }

    fun setupDisplayTypeSwitch() {
        // Switch positions are used directly as display types. A position outside 0..2 becomes
        // DISPLAY_TYPE_BY_TIME.
        binding.displayTypeSwitch.setOnClickedButtonListener {
            val oldType = displayType

            displayType = if (it in 0..2) {
                it
            } else {
                DISPLAY_TYPE_BY_TIME
            }
            onDisplayTypeChanged(oldType, displayType)
        }
        binding.displayTypeSwitch.setPosition(displayType, 0)

        // Old and new types are equal here, so the initial layout is applied without trying to
        // keep a schedule in view.
        onDisplayTypeChanged(displayType, displayType)
    }

    fun addCategoryCheckBoxes(context: Context, categoryLayout: LinearLayout) {
        // Checkboxes are added in scheduleCategories order. saveCategoryFilter relies on that
        // order, reading child i as category i.
        val textColor = ContextCompat.getColor(context, 2131099716)

        scheduleCategories.forEach { category ->
            val checkBox = AppCompatCheckBox(context).apply {
                CompoundButtonCompat.setButtonTintList(this, AppUiHelper.createColorStateList(category.color, textColor))
                isChecked = isCategorySelected(context, category)
                setTextColor(textColor)
                text = AppUiHelper.findScheduleCategoryLocalized(context, category.localized).title
                setOnCheckedChangeListener { _, _ ->
                    saveCategoryFilter(context, categoryLayout, scheduleCategories)
                }
            }

            categoryLayout.addView(checkBox)
        }
    }

    fun saveCategoryFilter(context: Context, categoryLayout: LinearLayout, scheduleCategories: List<ScheduleCategory>) {
        // Joins the ids of checked boxes with commas and drops the trailing comma. Example: with
        // ids 3 and 7 checked it stores "3,7". With none checked it stores the empty string.
        val categories = StringBuilder()

        val categoryCount = scheduleCategories.size
        for (i in 0 until categoryCount) {
            val checkBox = categoryLayout.getChildAt(i) as CheckBox
            if (checkBox.isChecked) {
                categories.append(scheduleCategories[i].id.toString())
                categories.append(",")
            }
        }
        if (categories.isNotEmpty()) {
            categories.deleteCharAt(categories.length - 1)
        }

        AppPrefs.INSTANCE.setEnabledCategories(context, categories.toString(),
                displayOnlyFavouriteLevel, displayPlayableArtists)
    }

    fun isCategorySelected(context: Context, scheduleCategory: ScheduleCategory): Boolean {
        // When the stored value equals the default for this favourite level and playable filter,
        // every box starts checked. Otherwise an exact id match is needed after splitting.
        // Example: "3,7" checks category 7 but not 17.
        val enabledCategories = AppPrefs.INSTANCE.getEnabledCategories(context, displayOnlyFavouriteLevel,
                displayPlayableArtists)
        val defaultCategories = AppPrefs.INSTANCE.getDefaultCategories(displayOnlyFavouriteLevel,
                displayPlayableArtists)

        if (enabledCategories == defaultCategories) {
            return true
        }

        val categories = enabledCategories.split(",")
        return categories.contains(scheduleCategory.id.toString())
    }

    fun onDisplayTypeChanged(oldType: Int, newType: Int) {
        // Log screen
        when (newType) {
            DISPLAY_TYPE_BY_TIME -> Analytics.logScreen("schedule_by_time")
            DISPLAY_TYPE_BY_STAGE -> Analytics.logScreen("schedule_by_stage")
            else -> Analytics.logScreen("schedule_timeline")
        }

        activity?.also {
            EventBus.post(DisplayTypeEvent(newType))

            // Read before bindAdapter replaces the adapter. The lookup casts the adapter to the
            // old type's class, which would fail after the swap.
            val oldSchedule = if (oldType != newType) getScheduleAtPosition(it, oldType) else null
            val isTimeline = newType == DISPLAY_TYPE_BY_TIMELINE

            binding.recyclerView.visibility = if (isTimeline) View.GONE else View.VISIBLE
            binding.timelineLayout.visibility = if (isTimeline) View.VISIBLE else View.GONE
            binding.timelineScrollView.setScrollEnabled(isTimeline)

            if (!isTimeline) {
                // Recreate the list adapter for the new display type
                bindAdapter(schedules)
                setupRecyclerView()

                Handler(Looper.getMainLooper()).post {
                    if (isAdded) {
                        onFavouriteLevelChanged(favouriteLevel)
                    }
                }
            } else {
                // Replicate filtering to timeline
                filterByDisplayType(searchQuery, favouriteLevel)
            }

            oldSchedule?.also { schedule ->
                // Keep the previously visible schedule in view after the layout is switched
                Handler(Looper.getMainLooper()).post {
                    scrollToSchedule(it, schedule)
                }
            }
        }
    }

    fun getScheduleAtPosition(context: Context, type: Int): Schedule? {
        // Picks the first visible schedule of the given type, whatever the current displayType is.
        return when (type) {
            DISPLAY_TYPE_BY_TIME -> {
                getVisibleTimeSchedule()
            }
            DISPLAY_TYPE_BY_STAGE -> {
                getVisibleStageSchedule()
            }
            DISPLAY_TYPE_BY_TIMELINE -> {
                getVisibleTimelineSchedule(context)
            }
            else -> {
                throw IllegalArgumentException("Illegal display type value: $displayType")
            }
        }
    }

    fun getTimeFilteredSchedules(): List<Schedule> {
        // Queries the adapter's filter with the current search query and favourite level, so
        // indexes match the adapter's rows. The adapter must currently be a ScheduleTimeAdapter.
        return (adapter as ScheduleTimeAdapter).filter.let {
            val scheduleFilter = it as ScheduleTimeAdapter.ScheduleTimeFilter
            scheduleFilter.getFilteredResults(searchQuery, favouriteLevel)
        }
    }

    fun getStageFilteredSchedules(): List<Schedule> {
        // Stage-mode counterpart of getTimeFilteredSchedules. The adapter must currently be a
        // ScheduleStageAdapter.
        return (adapter as ScheduleStageAdapter).filter.let {
            val scheduleFilter = it as ScheduleStageAdapter.ScheduleStageFilter
            scheduleFilter.getFilteredResults(searchQuery, favouriteLevel)
        }
    }

    fun getVisibleTimeSchedule(): Schedule? {
        // Falls back to position 0 when there is no layout manager or nothing is visible, which
        // gives -1.
        val firstVisiblePosition = (binding.recyclerView.layoutManager as LinearLayoutManager?)
                ?.findFirstVisibleItemPosition()
        val currentPosition = if (firstVisiblePosition != null && firstVisiblePosition >= 0) firstVisiblePosition else 0

        return AppUiHelper.getScheduleAt(getTimeFilteredSchedules(), currentPosition)
    }

    fun getVisibleStageSchedule(): Schedule? {
        val firstVisiblePosition = (binding.recyclerView.layoutManager as LinearLayoutManager?)
                ?.findFirstVisibleItemPosition()
        val currentPosition = if (firstVisiblePosition != null && firstVisiblePosition >= 0) firstVisiblePosition else 0

        // Asks the stage adapter for the schedule at that row first. If it returns null, the same
        // index is used in the filtered stage list.
        val schedule = (adapter as ScheduleStageAdapter).getSchedule(currentPosition)
        val stageSchedules = getStageFilteredSchedules()

        return schedule ?: AppUiHelper.getScheduleAt(stageSchedules, currentPosition)
    }

    fun getVisibleTimelineSchedule(context: Context): Schedule? {
        // Uses the timeline's horizontal scroll, so the result follows what the user has scrolled
        // to, not a list row.
        val scheduleIndex = getTimelineScheduleIndex(context, binding.timelineScrollView.scrollX)

        return AppUiHelper.getScheduleAt(getFavouriteFilteredSchedules(), scheduleIndex)
    }

    // Index of the timeline schedule that follows the given horizontal scroll position
    fun getTimelineScheduleIndex(context: Context, scrollPosition: Int): Int {
        // Turns scroll pixels into an absolute time by adding day start and the first hour offset,
        // then walks back to the last schedule starting at or before it and returns the next one,
        // or the last. Example: timeline from 18:00, scroll 405 px on 1080 px is 18:30; starts at
        // 18:00, 19:00 and 20:00 give index 1.
        val scrollMillis = pixelsToMillis(context, scrollPosition)

        val startOffset = getDayStartMillis() + scrollMillis + getTimeSlotCount(schedules) * HOUR_MILLIS

        val timelineSchedules = getFavouriteFilteredSchedules()
        for (index in timelineSchedules.indices.reversed()) {
            if (startOffset >= timelineSchedules[index].dateFrom) {
                return if (index < timelineSchedules.size - 1) index + 1 else index
            }
        }

        return 0
    }

    fun getCurrentSchedules(): List<Schedule> {
        // Returns the list that matches the current display type, in the same order that mode
        // shows.
        return when (displayType) {
            DISPLAY_TYPE_BY_TIME -> {
                getTimeFilteredSchedules()
            }
            DISPLAY_TYPE_BY_STAGE -> {
                getStageFilteredSchedules()
            }
            DISPLAY_TYPE_BY_TIMELINE -> {
                getFavouriteFilteredSchedules()
            }
            else -> {
                throw IllegalArgumentException("Illegal display type value: $displayType")
            }
        }
    }

    fun getFavouriteFilteredSchedules(): List<Schedule> {
        // Uses the same ScheduleFilter as the timeline's visibility pass. Returns empty while
        // detached.
        return activity?.run {
            ScheduleFilter(this, schedules, displayOnlyFavouriteLevel,
                    displayPlayableArtists).getFilteredResults(searchQuery, favouriteLevel)
        } ?: emptyList()
    }

    fun scrollToCurrentSchedule(context: Context) {
        // Scans from the end for the last schedule that has already ended and scrolls to the one
        // after it, or to itself if it is the last. Example: at 19:45, with 18–19, 19–20 and
        // 20–21, it scrolls to 19–20. If nothing has ended yet, it does not scroll.
        if (!isCurrentDayActive) return

        val currentTime = System.currentTimeMillis()

        // Find current schedule
        val timeSchedules = getCurrentSchedules()
        for (timeScheduleIndex in timeSchedules.indices.reversed()) {
            val timeSchedule = timeSchedules[timeScheduleIndex]
            if (currentTime >= timeSchedule.dateTo) {
                // Scroll to next slot
                val nextScheduleIndex = if (timeScheduleIndex < timeSchedules.size - 1) {
                    timeScheduleIndex + 1
                } else {
                    timeScheduleIndex
                }

                scrollToSchedule(context, timeSchedules[nextScheduleIndex])
                break
            }
        }
    }

    fun scrollToSchedule(context: Context, schedule: Schedule) {
        // List modes scroll to the schedule's index in the filtered list, and scrollToPosition
        // ignores -1 when the schedule is absent.
        when (displayType) {
            DISPLAY_TYPE_BY_TIME -> {
                scrollToPosition(indexInTimeList(schedule))
            }
            DISPLAY_TYPE_BY_STAGE -> {
                val index = indexInStageList(schedule)

                scrollToPosition(index)
            }
            DISPLAY_TYPE_BY_TIMELINE -> {
                scrollToTimelinePosition(context, schedule)
            }
            else -> {
                throw IllegalArgumentException("Illegal display type value: $displayType")
            }
        }
    }

    fun scrollToPosition(index: Int) {
        // Puts the row at the top of the list with no offset.
        if (index >= 0) {
            (binding.recyclerView.layoutManager as LinearLayoutManager?)?.run {
                scrollToPositionWithOffset(index, 0)
            }
        }
    }

    fun scrollToTimelinePosition(context: Context, schedule: Schedule) {
        // On the active day the timeline scrolls to the current time, whatever schedule is passed.
        // Otherwise it scrolls to the schedule's start. Example: a 19:00 start on a timeline from
        // 18:00 on a 1080-px screen scrolls 810 px.
        val layoutDiffTime = if (isCurrentDayActive) {
            System.currentTimeMillis() - computeTimelineStart(schedules)
        } else {
            schedule.dateFrom - computeTimelineStart(schedules)
        }

        val layoutDiffPixels = millisToPixels(context, layoutDiffTime)

        binding.timelineScrollView.scrollTo(layoutDiffPixels, 0)
    }

    fun indexInStageList(schedule: Schedule): Int {
        // Matches by Schedule equality, returning -1 when the schedule is filtered out.
        return getStageFilteredSchedules().indexOf(schedule)
    }

    fun indexInTimeList(schedule: Schedule): Int {
        // Same as indexInStageList, but against the time adapter's filtered list.
        return getTimeFilteredSchedules().indexOf(schedule)
    }

    fun refreshAdapterAfterFavouriteChange() {
        // Refresh rows after favourites have changed
        if (displayType == DISPLAY_TYPE_BY_TIME) {
            (adapter as ScheduleTimeAdapter).update()
        } else if (displayType == DISPLAY_TYPE_BY_STAGE) {
            (adapter as ScheduleStageAdapter).update()
        }
    }

    fun refreshAdapterAfterSharedChange() {
        // Same dispatch as refreshAdapterAfterFavouriteChange, but for shared-favourite rows.
        if (displayType == DISPLAY_TYPE_BY_TIME) {
            (adapter as ScheduleTimeAdapter).updateShared()
        } else if (displayType == DISPLAY_TYPE_BY_STAGE) {
            (adapter as ScheduleStageAdapter).updateShared()
        }
    }

    fun onArtistClicked(schedule: Schedule) {
        // The localized artist name is used only for the log. The schedule itself is passed to the
        // detail intent.
        activity?.also { activity ->
            val artistName = AppUiHelper.findArtistLocalized(activity, schedule.artist?.localized ?: emptyList()).name
            Logger2.debug("Opening artist detail: $artistName")

            val baseActivity = getActivity() as BaseActivity
            baseActivity.launchIntent(ArtistDetailActivity.Companion().createIntent(baseActivity, schedule))
        }
    }

    @SuppressLint("CheckResult")
    fun showFavouriteUserDialog(context: Context, alertDialog: AlertDialog,
                                favouriteGroupLayout: RadioGroup, loadingView: ProgressBar) {
        // Disabled until the users load, so the selection cannot be applied to an empty group.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = false

        val userDao = AppContainer.getDatabase().userDao()
        val userId = UserSessionManager.INSTANCE.getUser(context).id

        // The query runs on the IO scheduler and results arrive on the main thread, where they
        // change the dialog views.
        AppContainer.getDatabase().artistDao().getSharedFavourites(userDao, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onFavouritesLoaded(context, alertDialog, favouriteGroupLayout, loadingView, it)
                }, {
                    onFavouritesError(alertDialog, it)
                })
    }

    fun onFavouritesLoaded(context: Context, alertDialog: AlertDialog,
                           favouriteGroupLayout: RadioGroup, loadingView: ProgressBar,
                           favourites: List<ArtistFavouriteDto>) {
        // The current user always comes first, labelled with a string resource instead of their
        // name. Shared users follow in sorted order.
        addUserRadioButton(context, favouriteGroupLayout, UserSessionManager.INSTANCE.getUser(context), context.getString(2131886368))

        val users = extractSortedUsers(favourites)
        users.forEach {
            addUserRadioButton(context, favouriteGroupLayout, it)
        }

        loadingView.visibility = View.GONE
        favouriteGroupLayout.visibility = View.VISIBLE

        // Enable positive button
        val shareButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        shareButton.isEnabled = true
        // Replaces the default positive handler, so the selection is applied before the dialog
        // closes.
        shareButton.setOnClickListener {
            applyRadioSelection(context, favouriteGroupLayout, favourites)

            alertDialog.dismiss()
        }
    }

    fun applyRadioSelection(context: Context, favouriteGroupLayout: RadioGroup?,
                            favourites: List<ArtistFavouriteDto>) {
        // Only the first checked button counts. Choosing the current user sends an empty list, and
        // any other user sends their entry's favourites. Nothing is posted when no button is
        // checked.
        favouriteGroupLayout?.also {
            val currentUser = UserSessionManager.INSTANCE.getUser(context)

            for (i in 0 until it.childCount) {
                val button = it.getChildAt(i) as RadioButton
                if (button.isChecked) {
                    val user = button.tag as User
                    // The first button belongs to the current user
                    val favouriteList = if (user == currentUser) {
                        emptyList()
                    } else {
                        // The favourites entry is looked up by the button's user.
                        favourites.firstOrNull { dto -> dto.user == user }?.favourites ?: emptyList()
                    }

                    EventBus.post(FavouriteChangedEvent(currentUser, user, favouriteList))
                    return
                }
            }
        }
    }

    fun onFavouritesError(alertDialog: AlertDialog, error: Throwable) {
        // Any load error closes the dialog after logging, so it never stays disabled.
        Logger2.error(error, "Cannot get shared schedules")

        alertDialog.dismiss()
    }

    fun onUserSelected(currentUser: User, user: User, favourites: List<ArtistFavourite>) {
        // selectedUserId is stored so the next dialog pre-checks this user. The name label shows
        // only for a user other than the current one.
        val isShared = currentUser != user
        selectedUserId = user.id

        binding.sharedUserNameText.visibility = if (isShared) View.VISIBLE else View.GONE
        binding.sharedUserNameText.text = user.name

        // Every schedule of the day, shown or filtered out, gets the shared flag and loses the
        // previous user's favourite. Only artists with a matching favourite get a new one.
        schedules.forEach {
            it.artist?.isDisplaySharedFavourite = isShared
            it.artist?.sharedFavourite = null
        }
        schedules.forEach {
            for (favourite in favourites) {
                if (it.artist?.id == favourite.artistId) {
                    it.artist?.sharedFavourite = favourite
                    break
                }
            }
        }

        // Refilters so the changed shared-favourite flags show in the active display mode.
        filterByDisplayType(searchQuery, favouriteLevel)
    }

    fun addUserRadioButton(context: Context, favouriteGroupLayout: RadioGroup, user: User, customName: String? = null) {
        // The user is kept in the tag so applyRadioSelection can read it. The button is added
        // before check is called, because RadioGroup gives a generated id to a button without one
        // when it is added.
        val textColor = ContextCompat.getColor(context, 2131099716)

        val button = AppCompatRadioButton(context).apply {
            CompoundButtonCompat.setButtonTintList(this,
                    AppUiHelper.createColorStateList(ContextCompat.getColor(context, 2131099673), textColor))
            setTextColor(textColor)
            text = customName ?: user.name
            tag = user
        }

        favouriteGroupLayout.addView(button)

        if (user.id == selectedUserId) {
            favouriteGroupLayout.check(button.id)
        }
    }

    fun extractSortedUsers(favourites: List<ArtistFavouriteDto>): List<User> {
        // Entries without a user are dropped. Names are compared with diacritics stripped, so
        // accented names sort next to their plain letters, and duplicate users are kept.
        return favourites.mapNotNull { it.user }
                .sortedBy { AppUiHelper.stripDiacritics(it.name) }
    }

    private fun filterByDisplayType(query: String, level: Int) {
        // Central dispatch for query, level, category and shared-user changes. The three targets
        // are the two adapter filters and the timeline's view pass.
        when (displayType) {
            DISPLAY_TYPE_BY_TIME -> {
                filterTimeAdapter(query, level)
            }
            DISPLAY_TYPE_BY_STAGE -> {
                filterStageAdapter(query, level)
            }
            DISPLAY_TYPE_BY_TIMELINE -> {
                filterSharedSchedules(query, level)
            }
            else -> {
                throw IllegalArgumentException("Illegal display type value: $displayType")
            }
        }
    }

    fun filterTimeAdapter(query: String, level: Int) {
        // The level is set before filtering starts, so the filter run uses the new level. Nothing
        // happens when no adapter is bound.
        if (adapter != null) {
            val timeAdapter = adapter as ScheduleTimeAdapter

            timeAdapter.setFavouriteLevel(level)
            timeAdapter.filter.filter(query)
        }
    }

    fun filterStageAdapter(query: String, level: Int) {
        // Stage-mode counterpart of filterTimeAdapter, with the same order and the same no-adapter
        // case.
        if (adapter != null) {
            val stageAdapter = adapter as ScheduleStageAdapter

            stageAdapter.setFavouriteLevel(level)
            stageAdapter.filter.filter(query)
        }
    }

    fun filterSharedSchedules(query: String, level: Int) {
        // Hidden blocks become INVISIBLE, not GONE, so they keep their width and the rest of the
        // row stays aligned with the hour columns. When nothing matches, the timeline is hidden,
        // the empty view is shown, and the block views are left as they are.
        activity?.also { activity ->
            // Find visible schedules of the timeline
            val scheduleFilter = ScheduleFilter(activity, schedules,
                    displayOnlyFavouriteLevel, displayPlayableArtists)
            val filteredSchedules = scheduleFilter.getFilteredResults(query, level)
                    .map { it.id }
                    .toMutableList()

            // Update visibility
            binding.timelineLayout.visibility = if (filteredSchedules.isNotEmpty()) View.VISIBLE else View.GONE

            listBinding.emptyView.visibility = if (filteredSchedules.isEmpty()) View.VISIBLE else View.GONE

            if (filteredSchedules.isNotEmpty()) {
                dayViews.forEach {
                    it.visibility = if (filteredSchedules.contains(it.tag as Long)) View.VISIBLE else View.INVISIBLE
                }
            }
        }
    }

    override fun updateEmptyState() {
        // Lets the base class update the empty state only once schedules have loaded, so loading
        // and other states keep their own views.
        if (dataState == 1) {
            super.updateEmptyState()
        }
    }

    fun getDayStartMillis(): Long {
        // Computed in Long. Example: dayIndex 2 gives festivalStart plus 48 hours.
        return AppSettings.INSTANCE.festivalStart + (dayIndex * DAY_MILLIS)
    }

    // Keeps schedules that start within this day, shifted by the cache duration
    fun filterSchedulesInDay(schedules: List<Schedule>): List<Schedule> {
        // Start and end are shifted back by the cache duration before testing. The start must fall
        // within [day start, day start + 24h), and the end within 48h of day
        // start. With a 6h cache, a 05:00 start is dropped while 06:00 is kept. A start at exactly
        // 06:00 on the next day belongs to the next day only.
        return schedules.filter {
            // Each bound is checked against getDayStartMillis computed for this fragment's
            // dayIndex.
            it.dateFrom - AppSettings.INSTANCE.cacheDuration >= getDayStartMillis()
                    && it.dateFrom - AppSettings.INSTANCE.cacheDuration < getDayStartMillis() + DAY_MILLIS
                    && it.dateTo - AppSettings.INSTANCE.cacheDuration <= getDayStartMillis() + 2 * DAY_MILLIS
        }
    }

    val isCurrentDayActive: Boolean
        get() {
            // The day counts as active from day start until 24 hours plus the cache duration
            // later. Example: with a 6-hour cache it ends at 06:00 on the next calendar day.
            val currentTime = System.currentTimeMillis()

            return (TimeFormats.INSTANCE.isServiceActive && currentTime >= getDayStartMillis()
                    && currentTime <= getDayStartMillis() + DAY_MILLIS + AppSettings.INSTANCE.cacheDuration)
        }

    fun updateDayState(dayIndex: Int, currentDayIndex: Int, schedules: List<Schedule>,
                       dataState: Int) {
        // Refresh events for other days return here, so only one fragment handles each event.
        if (this.dayIndex != dayIndex) {
            return
        }

        activity?.also {
            this.dataState = dataState
            if (this.dataState == 1) {
                // Categories come from the whole event list, but onDataLoaded receives only this
                // day's schedules.
                scheduleCategories = getFavouriteCategories(schedules).toList()
                onDataLoaded(it, filterSchedulesInDay(schedules), false)
                scrollToCurrentSchedule(it)

                // Pass the data on to the next day
                val dayCount = TimeFormats.INSTANCE.daysBetween(AppSettings.INSTANCE.festivalStart, AppSettings.INSTANCE.festivalEnd)
                // Wraps back to day 0 after the last day. Example: with four days, a chain started
                // by day 1 runs 1→2→3→0 and stops, because the day after 0 is 1.
                val nextDayIndex = if (dayIndex < dayCount - 1) dayIndex + 1 else 0
                if (nextDayIndex != currentDayIndex) {
                    // Notify others tabs
                    Handler(Looper.getMainLooper()).post {
                        if (isAdded) {
                            EventBus.post(ScheduleRefreshEvent(nextDayIndex, currentDayIndex, schedules, dataState))
                        }
                    }
                }
            } else {
                // Each of the states 0, 2, 3 and 4 makes exactly one of the four views visible.
                // The header is refreshed from whatever schedules are held.
                updateViewVisibility(if (dataState == 0) View.VISIBLE else View.GONE,
                        if (dataState == 2) View.VISIBLE else View.GONE,
                        if (dataState == 3) View.VISIBLE else View.GONE,
                        if (dataState == 4) View.VISIBLE else View.GONE)

                updateHeaderViews(it)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun loadSharedCount(context: Context) {
        // Counts favourites stored for users other than the session user. The badge shows when
        // there is at least one.
        val userId = UserSessionManager.INSTANCE.getUser(context).id

        AppContainer.getDatabase().artistDao().countFavouritesExcludingUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Ensure view are still bound
                    if (isAdded && viewBinding != null) {
                        binding.sharedCountBadge.visibility = if (it > 0) View.VISIBLE else View.GONE
                    }
                }, {
                    Logger2.error(it, "Cannot get shared schedules count")
                })
    }

    fun getFavouriteCategories(schedules: List<Schedule>): Set<ScheduleCategory> {
        // Uses the same playable filter as getStagesFromSchedules. Categories are merged by their
        // own equals and hashCode, and schedules without a category are skipped.
        return schedules.filter { displayPlayableArtists == null || it.artist?.isPlayable == displayPlayableArtists }
                .mapNotNull { it.category }
                .toHashSet()
    }

    companion object {

        /**
         * These values double as switch positions, since setupDisplayTypeSwitch stores the clicked
         * position directly.
         */
        const val DISPLAY_TYPE_BY_TIME = 0

        const val DISPLAY_TYPE_BY_STAGE = 1

        const val DISPLAY_TYPE_BY_TIMELINE = 2

        /**
         * The same keys are used for both the arguments and saved state, so onCreate can read
         * either with one key.
         */
        private const val EXTRA_DAY_INDEX = "day_index"

        private const val EXTRA_SCHEDULES = "schedules"

        private const val EXTRA_DISPLAY_TYPE = "display_type"

        private const val EXTRA_DISPLAY_ONLY_FAVOURITE = "display_only_favourite_level"

        private const val EXTRA_DISPLAY_PLAYABLE_ARTISTS = "display_playable_artists"

        private const val EXTRA_DATA_STATE = "data_state"

        /**
         * Kept as Long so day and hour arithmetic with large epoch values stays in Long.
         */
        val DAY_MILLIS: Long = TimeUnit.DAYS.toMillis(1L)
        val HOUR_MILLIS: Long = TimeUnit.HOURS.toMillis(1L)

        fun newInstance(dayIndex: Int, schedules: ArrayList<Schedule>, displayOnlyFavouriteLevel: Int,
                        displayPlayableArtists: Boolean?, dataState: Int): ScheduleFragment {

            // The display type is never put here, so a new fragment starts in time mode. The
            // playable flag is omitted when null, which onCreate reads back as null.
            val args = Bundle().apply {
                putInt(EXTRA_DAY_INDEX, dayIndex)
                putParcelableArrayList(EXTRA_SCHEDULES, schedules)

                putInt(EXTRA_DISPLAY_ONLY_FAVOURITE, displayOnlyFavouriteLevel)
                displayPlayableArtists?.also {
                    putBoolean(EXTRA_DISPLAY_PLAYABLE_ARTISTS, it)
                }

                putInt(EXTRA_DATA_STATE, dataState)
            }

            return ScheduleFragment().apply {
                arguments = args
            }
        }

    }

}
