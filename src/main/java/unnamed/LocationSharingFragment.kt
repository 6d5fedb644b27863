/*
 * Shows a map of friends' positions, saved custom places and event categories, and keeps it fresh
 * with a 30-second repeating timer whose callback fetches friends' locations from the server.
 * Every redraw goes through displayPois: it builds a LocationData off the main thread from the
 * database and the user's display preferences, then clears the map, adds markers and rebuilds the
 * search dropdown. Saving a place goes through a permission check, a dialog for name, icon and
 * color, and a background database insert. Scanning a friend's QR code first sends a server access
 * request and then uses the same save path. The torch state, a pending friend code, the failure
 * count and the GPS-notice flag are kept across recreation in the saved-instance Bundle.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.dalneno.android.R
import com.dalneno.android.base.dataprovider.model.LocationAccessDto
import com.dalneno.android.base.dataprovider.model.MapPoi
import com.dalneno.android.base.dataprovider.model.MapPoiCategory
import com.dalneno.android.base.dataprovider.model.User
import com.dalneno.android.base.dataprovider.model.UserQrCode
import com.google.android.gms.maps.GoogleMap
import com.thebluealliance.spectrum.SpectrumDialog
import io.github.yavski.fabspeeddial.SimpleMenuListenerAdapter
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * The class is also the timer's callback, so RepeatingTimer drives polling by calling execute on
 * each tick.
 */
class LocationSharingFragment : BaseMapFragment(), RepeatingTimer.TimerCallback {
    /**
     * Holds only the event-bus subscription made in onResume. onPause clears it, so map redraws
     * triggered by events happen only while the fragment is resumed.
     */
    private val disposables = CompositeDisposable()
    /**
     * Built with a first argument of 0 and a period of 30 seconds, which is 30000 ms. It is
     * started in onResume and stopped in onPause, after three fetch errors, or when location
     * permission is missing at a tick.
     */
    private val locationTimer = RepeatingTimer(0, TimeUnit.SECONDS.toMillis(30), this)
    /**
     * Set in createMapLayout and cleared in onDestroyView. The many !! dereferences rely on being
     * called only between those two points.
     */
    private var binding: LocationSharingBinding? = null
    /**
     * Bound to the same root view as binding, so both bindings refer to one view tree.
     */
    private var sheetBinding: LocationSheetBinding? = null
    /**
     * Counts friend-location fetch errors since the timer last started or stopped. A successful
     * fetch does not reset it.
     */
    private var failCount = 0
    /**
     * Mirrors the torch state. It changes only after TorchController reports that the switch
     * succeeded.
     */
    private var torchEnabled = false
    /**
     * A scanned friend code that is waiting for the save-location permission. onPermissionGranted
     * reads it and clears it.
     */
    private var friendQrCode: UserQrCode? = null
    /**
     * Set once the GPS-disabled toast has been shown, which makes isGpsDisabled return false
     * afterwards. It is saved in the Bundle, so the notice is not repeated after recreation.
     */
    private var locationInfoDisplayed = false

    override val mapViewId: Int
        get() = R.id.map_container

    /**
     * The base fragment receives the three request codes listed in REQUEST_CODES.
     */
    override val requiredPermissions: Array<Int>
        get() = REQUEST_CODES

    /**
     * Inflates the map layout. The sheet binding is bound on the returned root rather than
     * inflated separately.
     */
    override fun createMapLayout(inflater: LayoutInflater, viewGroup: ViewGroup?): View {
        binding = LocationSharingBinding.inflate(inflater, viewGroup, false)
        val view = binding!!.root
        sheetBinding = LocationSheetBinding.bind(view)
        return view
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The lines below dereference binding, so they depend on super having produced the layout
        // through createMapLayout.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // State is restored before the UI is wired, so that initTorchState draws the torch icon
        // from the restored torchEnabled value.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState)
        }
        binding!!.scanQrButton.setOnClickListener { openQrScanner() }
        binding!!.torchButton.setOnClickListener { toggleTorch() }
        // Also disables the POI search box. onMapReady enables it again.
        initTorchState()
        setupFabMenu()
        startLocationTracking()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping both bindings lets the view tree be released while the fragment instance stays
        // alive.
        binding = null
        sheetBinding = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the scanner's result code is handled here. QrCodeHelper pulls the scanned text out
        // of the result, and onQrScanResult decides what to do with it.
        if (requestCode == SCAN_QR_CODE_REQUEST_CODE) {
            val qrValue = QrCodeHelper.getScannedValue(resultCode, data)
            onQrScanResult(resultCode, qrValue)
        }
    }

    /**
     * Stops polling, drops the event subscription and turns off a lit torch. toggleTorch sets
     * torchEnabled back to false only if the controller succeeds.
     */
    override fun onPause() {
        super.onPause()
        stopLocationTimer()
        disposables.clear()
        if (torchEnabled) {
            toggleTorch()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveState(outState)
    }

    /**
     * Restarts polling with the failure count reset to zero, and redraws the map whenever a
     * SharingLocationChangedEvent arrives.
     */
    override fun onResume() {
        super.onResume()
        startLocationTimer()
        disposables.add(
            EventBus.observe(SharingLocationChangedEvent::class.java)
                .subscribe { displayPois() }
        )
    }

    /**
     * This is the timer tick. It fetches friends' locations only when the fragment has an activity
     * and location permission is granted. Without permission it stops the timer, which stays
     * stopped until the next onResume.
     */
    override fun execute() {
        Logger2.debug("Getting friends location from server")
        val context = activity
        if (context != null) {
            if (PermissionRequester.INSTANCE.hasLocationPermission(context)) {
                loadFriendsLocation(context)
            } else {
                stopLocationTimer()
            }
        }
    }

    /**
     * Resumes the action whose permission request has come back, keyed by the codes in the
     * companion object. An unknown code throws.
     */
    override fun onPermissionGranted(requestCode: Int) {
        when (requestCode) {
            REQUEST_SYSTEM_LOCATION -> {
                enableSystemLocation(REQUEST_SYSTEM_LOCATION)
            }
            REQUEST_SAVE_LOCATION -> {
                val context = activity
                if (context != null) {
                    // The pending code is read and cleared before it is used. A later grant with
                    // no new scan therefore opens the plain save dialog and does not reuse an old
                    // friend.
                    val qrCode = friendQrCode
                    friendQrCode = null
                    if (qrCode != null) {
                        saveFriendQrCode(context, qrCode)
                    } else {
                        // With no pending friend, the save dialog opens with null coordinates, so
                        // the current position is saved.
                        openSaveLocationDialog(context, null, null)
                    }
                }
            }
            REQUEST_SCAN_QR_CODE -> {
                openQrScanner()
            }
            else -> throw IllegalArgumentException("Unexpected grand permission request code $requestCode")
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        super.onMapReady(googleMap)
        // The sheet starts hidden, and the search box is enabled now that markers can be focused
        // on the map.
        sheetBinding!!.sheetContainer.visibility = View.GONE
        binding!!.poiInput.isEnabled = true
        displayPois()
        // Both camera calls target the latitude and longitude stored in AppSettings. The first
        // call also passes zoom level 15.
        PoiMarkerHelper.animateCamera(googleMap, AppSettings.INSTANCE.latitude, AppSettings.INSTANCE.longitude, 15.0f)
        PoiMarkerHelper.moveCamera(googleMap, AppSettings.INSTANCE.latitude, AppSettings.INSTANCE.longitude)
        val context = activity
        if (context != null) {
            if (PermissionRequester.INSTANCE.hasLocationPermission(context)) {
                val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // isGpsDisabled is true only while the GPS provider is off and the notice has not
                // been shown yet, so this toast appears at most once.
                if (isGpsDisabled(locationManager)) {
                    AppUiHelper.showToast(context, R.string.gps_disabled_message)
                    locationInfoDisplayed = true
                }
            }
        }
    }

    private fun setupFabMenu() {
        binding!!.fabMenu.setMenuListener(object : SimpleMenuListenerAdapter() {
            // Returning true marks the menu selection as handled.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                handleFabAction(menuItem.itemId)
                return true
            }
        })
    }

    /**
     * With friendPois left null, friend points are read from the database. A list from a server
     * fetch is used exactly as given. Loading runs on the io scheduler and results arrive on the
     * main thread; the isAdded checks drop them if the fragment has been detached meanwhile.
     */
    fun displayPois(friendPois: List<MapPoi>? = null) {
        val activity = activity ?: return
        loadDataObservable(activity, friendPois)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (isAdded) {
                        showLoadedData(activity, it)
                    }
                },
                {
                    if (isAdded) {
                        AppUiHelper.showToast(activity, R.string.load_data_error)
                    }
                }
            )
    }

    /**
     * The map is cleared first, so repeated redraws from timer ticks do not pile up markers.
     * Friend, custom and per-category markers are then added, and the search adapter is rebuilt
     * from the same data.
     */
    fun showLoadedData(activity: Activity, output: LocationData) {
        val map = map
        map?.clear()
        addPoiMarkers(activity, output.friendPois)
        addPoiMarkers(activity, output.customPois)
        output.categories.forEach { addPoiMarkers(activity, it.pois) }
        showMapPois(activity, output.friendPois, output.customPois, output.categories)
    }

    /**
     * Does nothing while the map is not ready, which is when map is null.
     */
    fun addPoiMarkers(activity: Activity, pois: List<MapPoi>) {
        val map = map
        if (map != null) {
            pois.forEach { PoiMarkerHelper.showPoiOnMap(activity, this, map, it) }
        }
    }

    /**
     * Dispatches the FAB menu ids to their actions. Any other id throws.
     */
    fun handleFabAction(itemId: Int) {
        when (itemId) {
            R.id.my_location -> enableSystemLocation(REQUEST_SYSTEM_LOCATION)
            R.id.location_save -> saveCurrentLocation()
            R.id.location_filter -> showDisplayTypeDialog()
            else -> throw IllegalArgumentException("Unexpected FAB item id $itemId")
        }
    }

    /**
     * On success, the server list stands in for the database friend points in this redraw. Each
     * error increments failCount. Two errors are only logged; the third one reaches 3 and stops
     * the timer, and stopping also resets the count to 0.
     */
    fun loadFriendsLocation(context: Context) {
        val source = FriendsLocationSource(context)
        AsyncRequest(context, source, object : ResultCallback3<List<MapPoi>> {
            override fun onSuccess(result: List<MapPoi>, shouldFinish: Boolean) {
                displayPois(result)
            }

            override fun onError(exception: Throwable, shouldFinish: Boolean) {
                Logger2.error(exception, "Cannot get friends location")
                if (++failCount >= 3) {
                    Logger2.info("Cannot get friends location 3 times, stopping timer")
                    stopLocationTimer()
                }
            }
        }).execute()
    }

    /**
     * Does nothing when the fragment has no activity.
     */
    fun showDisplayTypeDialog() {
        val context = activity
        if (context != null) {
            Logger2.debug("Show display type dialog")
            Analytics.logScreen("location_type")
            showLocationTypeDialog(context)
        }
    }

    /**
     * When checkLocationPermission returns false, the code is stored in friendQrCode.
     * onPermissionGranted with REQUEST_SAVE_LOCATION can then finish the save.
     */
    fun saveFriendQrCode(context: Context, qrCode: UserQrCode) {
        if (checkLocationPermission(REQUEST_SAVE_LOCATION, R.string.save_friend)) {
            Logger2.debug("Saving friend: ${qrCode.name}")
            saveFriendLocation(context, qrCode)
        } else {
            friendQrCode = qrCode
        }
    }

    /**
     * Without a torch on the device the button is disabled. Otherwise its icon is drawn from
     * torchEnabled.
     */
    fun initTorchState() {
        binding!!.poiInput.isEnabled = false
        val context = activity
        if (context != null) {
            if (TorchController.INSTANCE.isTorchAvailable(context)) {
                updateTorchIcon()
            } else {
                binding!!.torchButton.isEnabled = false
            }
        }
    }

    /**
     * A confirmed pick paints the button and stores the color in its tag; the save dialog later
     * reads that tag back as an Int. A cancelled pick leaves both unchanged. currentColor only
     * sets the initial selection.
     */
    fun openColorDialog(context: Context, button: ImageButton, currentColor: Int) {
        Logger2.debug("Opening color dialog")
        SpectrumDialog.Builder(context, R.style.AlertDialogTheme)
            .setTitle(R.string.search_filter_color_hint)
            .setColors(R.array.default_dot_stroke_colors)
            .setSelectedColor(currentColor)
            .setDismissOnColorSelected(true)
            .setOnColorSelectedListener { positiveResult: Boolean, selectedColor: Int ->
                if (positiveResult) {
                    button.setBackgroundColor(selectedColor)
                    button.tag = selectedColor
                }
            }
            .build()
            .show(childFragmentManager, "color_dialog")
    }

    /**
     * applyMapPoiIcon puts the picked icon's key into the button tag, and that key becomes the
     * saved icon string.
     */
    fun openIconDialog(context: Context, button: ImageButton) {
        Logger2.debug("Opening icon dialog")
        IconPickerDialog(PoiIcon.values()).show(context, R.string.search_filter_icon_hint,
            object : IconPickerDialog.OnIconSelectedListener {
                override fun onIconSelected(mapPoiIcon: PoiIcon) {
                    applyMapPoiIcon(button, mapPoiIcon)
                }
            })
    }

    /**
     * Passes both the activity result code and the permission request code to the helper. The scan
     * result comes back through onActivityResult, and a permission grant comes back through
     * onPermissionGranted.
     */
    fun openQrScanner() {
        val context = activity
        if (context != null) {
            Analytics.logScreen("qr_code")
            QrCodeHelper.showUserQrDialog(context, this, SCAN_QR_CODE_REQUEST_CODE, REQUEST_SCAN_QR_CODE)
        }
    }

    /**
     * Does nothing when the fragment has no activity.
     */
    fun saveCurrentLocation() {
        val context = activity
        if (context != null) {
            Logger2.debug("Saving current location")
            Analytics.logScreen("current_location")
            openSaveLocationDialog(context)
        }
    }

    @SuppressLint("InflateParams")
    fun openSaveLocationDialog(context: Context, latitude: Double? = null, longitude: Double? = null) {
        if (!checkLocationPermission(REQUEST_SAVE_LOCATION, R.string.save_location)) {
            return
        }
        Logger2.debug("Opening save location dialog")
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogBinding = SearchFilterBinding.inflate(inflater)
        val dialog = AlertDialog.Builder(context, R.style.AlertDialogTheme).create()
        dialog.setTitle(R.string.location_dialog_title)
        dialog.setView(dialogBinding.root)
        // The positive click is replaced in the show listener so that an invalid input keeps the dialog open
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok_button)) { _, _ -> }
        // The no-op listener leaves the cancel button with the dialog's default dismiss behaviour.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel_button)) { _, _ -> }
        // The buttons can be fetched only after the dialog is shown, so view setup and the
        // rewiring of the positive button both happen in this listener.
        dialog.setOnShowListener {
            dialogBinding.run {
                titleText.setText(R.string.save_location_title)
                nameEditText.setHint(R.string.location_name_hint)
                // Sets a default icon, which also stores its key in the tag, so the String cast at
                // save time succeeds even if no icon is picked.
                applyMapPoiIcon(iconImageButton, PoiIcon.TENT)
                iconImageButton.setOnClickListener { openIconDialog(context, iconImageButton) }
                val backgroundColor = ContextCompat.getColor(context, R.color.evening_primrose)
                // Seeding the tag with a color lets the Int cast at save time succeed when no
                // color is chosen.
                colorImageButton.tag = backgroundColor
                colorImageButton.setOnClickListener { openColorDialog(context, colorImageButton, backgroundColor) }
                // Segment position 0 shows the icon picker and hides the color picker. Any other
                // position does the reverse.
                segmentGroup.setOnClickedButtonListener { position: Int ->
                    iconImageButton.visibility = if (position == 0) View.VISIBLE else View.GONE
                    colorImageButton.visibility = if (position != 0) View.VISIBLE else View.GONE
                }
            }
            val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            positiveButton.setOnClickListener {
                // An empty name keeps the dialog open and shows an error on the field. A valid
                // name closes the dialog before saving starts.
                if (isTextNotEmpty(dialogBinding.nameEditText)) {
                    hideKeyboardAndDismiss(context, dialog, dialogBinding.nameEditText)
                    val name = dialogBinding.nameEditText.text.toString()
                    // Position 0 saves the icon key, and any other position saves an empty icon
                    // string. The color tag is saved in both cases.
                    val icon = if (dialogBinding.segmentGroup.position == 0) {
                        dialogBinding.iconImageButton.tag as String
                    } else {
                        ""
                    }
                    val color = dialogBinding.colorImageButton.tag as Int
                    if (latitude != null && longitude != null) {
                        saveLocationAsync(context, latitude, longitude, name, icon, color, null)
                    } else {
                        saveLocation(context, name, icon, color, null)
                    }
                } else {
                    dialogBinding.nameEditText.error = getString(R.string.error_input_can_not_be_empty)
                }
            }
        }
        dialog.show()
    }

    /**
     * Reads the position when called, then performs the same background insert as a save with
     * explicit coordinates.
     */
    fun saveLocation(context: Context, name: String?, icon: String, color: Int, qrCode: UserQrCode? = null) {
        val location = getCurrentLocation()
        saveLocationAsync(context, location.latitude, location.longitude, name, icon, color, qrCode)
    }

    /**
     * Checks only the length, so a name made of spaces counts as non-empty.
     */
    fun isTextNotEmpty(editText: EditText): Boolean {
        return editText.text.isNotEmpty()
    }

    /**
     * A result other than RESULT_OK is ignored. An unparseable code shows the invalid toast. A
     * valid code outside the tracking window shows the service-unavailable toast; inside the
     * window it goes on to the save.
     */
    fun onQrScanResult(resultCode: Int, qrValue: String?) {
        if (resultCode == Activity.RESULT_OK) {
            val scannedQrCode = UserSessionManager.INSTANCE.parseQrCode(qrValue)
            val context = activity
            if (context != null) {
                if (scannedQrCode == null) {
                    Logger2.warn("QR code is invalid")
                    AppUiHelper.showToast(context, R.string.qrcode_invalid)
                } else if (UserLocationTracker.isWithinTrackingWindow()) {
                    saveFriendQrCode(context, scannedQrCode)
                } else {
                    AppUiHelper.showToast(context, R.string.service_unavailable)
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    fun saveLocationAsync(
        context: Context,
        latitude: Double,
        longitude: Double,
        name: String?,
        icon: String?,
        color: Int,
        qrCode: UserQrCode? = null
    ) {
        // Inserts on the io scheduler and reports on the main thread. The returned Disposable is
        // not kept, so onPause does not cancel a save that is in progress.
        Completable.fromAction { insertLocation(context, latitude, longitude, name, icon, color, qrCode) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { showLocationSavedMessage(context, qrCode) },
                { showSaveLocationError(context, qrCode, it) }
            )
    }

    /**
     * Sends an access request built from the code's identity and challenge. Only after the server
     * accepts does it save the current position, with a null name, the code's image URL as the
     * icon and color 0. Either failure shows the friend-specific error toast.
     */
    fun saveFriendLocation(context: Context, qrCode: UserQrCode) {
        val location = LocationAccessDto.factory.create(context, qrCode.identity, qrCode.secretChallenge)
        val request = LocationAccessRequest(context, location)
        val callback = object : ResultCallback3<LocationAccessDto> {
            override fun onSuccess(result: LocationAccessDto, shouldFinish: Boolean) {
                saveLocation(context, null, qrCode.imageUrl, 0, qrCode)
            }

            override fun onError(exception: Throwable, shouldFinish: Boolean) {
                showSaveLocationError(context, qrCode, exception)
            }
        }
        AsyncRequest(context, request, callback).execute()
    }

    fun insertLocation(
        context: Context,
        latitude: Double,
        longitude: Double,
        name: String?,
        icon: String?,
        color: Int,
        qrCode: UserQrCode?
    ) {
        // For a QR save this is the friend's freshly stored user row; otherwise it is the current
        // user.
        val user = resolveUser(context, qrCode)
        // The display-name fallback affects only the log and the analytics event. The stored poi
        // keeps the given name, which is null for friend saves.
        val title = name ?: user.getDisplayName(context)
        Logger2.debug("Saving location with name: $title")
        Analytics.logEvent("custom_map_poi", title)
        // The poi is linked to the resolved user's id. That link is what sends friend points and
        // custom points to separate queries in getFriendPois and getCustomPois.
        val poi = MapPoi(0, latitude, longitude, "", "", icon, color, name, null, user.id)
        AppContainer.getDatabase().mapDao().updatePoi(poi)
    }

    fun resolveUser(context: Context, qrCode: UserQrCode?): User {
        return if (qrCode != null) {
            val friend = UserSessionManager.INSTANCE.toUser(qrCode)
            // The friend is written to the user table, and the id returned by saveUser is used for
            // the poi's user link.
            friend.id = AppContainer.getDatabase().userDao().saveUser(friend)
            friend
        } else {
            UserSessionManager.INSTANCE.getUser(context)
        }
    }

    fun showSaveLocationError(context: Context, qrCode: UserQrCode?, exception: Throwable) {
        Logger2.error(exception, "Cannot save location")
        // The toast text depends only on whether the save came from a friend's code.
        val resId = if (qrCode == null) {
            R.string.location_save_error_general
        } else {
            R.string.location_save_error_friend
        }
        AppUiHelper.showToast(context, resId)
    }

    fun showLocationSavedMessage(context: Context, qrCode: UserQrCode?) {
        val resId = if (qrCode == null) {
            R.string.location_saved_general
        } else {
            R.string.location_saved_friend
        }
        AppUiHelper.showToast(context, resId)
        // Redraws so the new point appears. friendPois is null here, so friend points come from
        // the database.
        displayPois()
    }

    fun loadDataObservable(context: Context, friendPois: List<MapPoi>?): Single<LocationData> {
        // fromCallable defers all database work until subscription, which displayPois places on
        // the io scheduler.
        return Single.fromCallable {
            val repository = AppContainer.getDatabase().mapDao()
            val userDao = AppContainer.getDatabase().userDao()
            val filteredFriendPois = friendPois ?: getFriendPois(context, repository, userDao)
            val customPois = getCustomPois(context, repository)
            val eventCategories = getEventCategories(context, repository)
            LocationData(filteredFriendPois, customPois, eventCategories)
        }
    }

    fun getFriendPois(context: Context, repository: MapRepository, userDao: UserDao): List<MapPoi> {
        // Friend points are loaded only when both the friends-location and the sharing-location
        // preferences are on. Otherwise the list is empty.
        return if (AppPrefs.INSTANCE.isFriendsLocationEnabled(context) && AppPrefs.INSTANCE.isSharingLocationEnabled(context)) {
            repository.loadPoisWithUsers(userDao)
        } else {
            emptyList()
        }
    }

    fun getCustomPois(context: Context, repository: MapRepository): List<MapPoi> {
        // Returns an empty list when custom locations are switched off.
        return if (AppPrefs.INSTANCE.isCustomLocationsEnabled(context)) {
            repository.queryPoisWithoutUser()
        } else {
            emptyList()
        }
    }

    fun getEventCategories(context: Context, repository: MapRepository): List<MapPoiCategory> {
        return if (AppPrefs.INSTANCE.isEventLocationsEnabled(context)) {
            // Categories are loaded for the device's language code, and only when event locations
            // are switched off is the list empty.
            repository.loadCategories(AppUiHelper.getLanguageCode(context))
        } else {
            emptyList()
        }
    }

    fun showMapPois(
        activity: Activity,
        friendPois: List<MapPoi>,
        customPois: List<MapPoi>,
        categories: List<MapPoiCategory>
    ) {
        binding!!.poiInput.setAdapter(
            PoiSectionAdapter(
                activity,
                R.layout.poi_item, android.R.layout.simple_dropdown_item_1line, android.R.id.text1,
                friendPois, customPois, categories
            )
        )
        // A threshold of 1 makes suggestions appear after the first typed character.
        binding!!.poiInput.threshold = 1
        binding!!.poiInput.setOnItemClickListener { _: AdapterView<*>?, _: View?, position: Int, _: Long ->
            val section = binding!!.poiInput.adapter.getItem(position) as PoiSectionAdapter.Section
            // An entry whose poi is null is ignored on click, and so is a click while the map is
            // not ready.
            val poi = section.poi
            if (poi != null) {
                val map = map
                if (map != null) {
                    PoiMarkerHelper.focusOnPoi(activity, map, poi)
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    fun showLocationTypeDialog(activity: Activity) {
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogBinding = LocationOptionsBinding.inflate(inflater)
        val dialog = AlertDialog.Builder(activity, R.style.AlertDialogTheme).create()
        dialog.setTitle(R.string.location_types_title)
        dialog.setView(dialogBinding.root)
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok_button)) { _, _ -> dialog.dismiss() }
        dialog.setOnShowListener {
            // When sharing is off, the friends checkbox is disabled but still shows its stored
            // value.
            val isEnableForFriends = AppPrefs.INSTANCE.isSharingLocationEnabled(activity)
            setupLocationCheckBox(
                activity, dialogBinding.friendsLocationCheckBox,
                "friends_location_enabled", true, isEnableForFriends
            )
            // The default values are true for friends and custom locations and false for event
            // locations.
            setupLocationCheckBox(
                activity, dialogBinding.customLocationsCheckBox,
                "custom_locations_enabled", true, true
            )
            setupLocationCheckBox(
                activity, dialogBinding.eventLocationsCheckBox,
                "event_locations_enabled", false, true
            )
            val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            positiveButton.setOnClickListener {
                dialog.dismiss()
                displayPois()
            }
        }
        dialog.setOnDismissListener {
            Analytics.logEvent("location_type", getLocationTypeString(activity))
            displayPois()
        }
        dialog.show()
    }

    /**
     * Example: with friends and event enabled, the builder holds "friends,event,", and removing
     * the last character gives "friends,event". With nothing enabled the result is an empty
     * string.
     */
    fun getLocationTypeString(context: Context): String {
        val builder = StringBuilder()
        if (AppPrefs.INSTANCE.isFriendsLocationEnabled(context)) {
            builder
                .append("friends")
                .append(',')
        }
        if (AppPrefs.INSTANCE.isCustomLocationsEnabled(context)) {
            builder
                .append("custom")
                .append(',')
        }
        if (AppPrefs.INSTANCE.isEventLocationsEnabled(context)) {
            builder
                .append("event")
                .append(',')
        }
        if (builder.isNotEmpty()) {
            builder.deleteCharAt(builder.length - 1)
        }
        return builder.toString()
    }

    /**
     * Shows the stored value for key, falling back to defaultValue. Every change is written with
     * apply, which does not block the UI thread.
     */
    fun setupLocationCheckBox(
        context: Context,
        checkBox: CheckBox,
        key: String,
        defaultValue: Boolean,
        isEnable: Boolean
    ) {
        checkBox.isEnabled = isEnable
        checkBox.isChecked = AppPrefs.INSTANCE.getPreferences(context).getBoolean(key, defaultValue)
        checkBox.setOnCheckedChangeListener { _: CompoundButton?, _: Boolean ->
            AppPrefs.INSTANCE.getPreferences(context).edit().putBoolean(
                key,
                checkBox.isChecked
            ).apply()
        }
    }

    fun startLocationTimer() {
        Logger2.debug("Location timer started")
        // The count is reset so the three-error limit counts from this start.
        failCount = 0
        locationTimer.start()
    }

    fun stopLocationTimer() {
        Logger2.debug("Location timer stopped")
        // Also resets the count, so an earlier stop leaves no errors behind when polling resumes.
        failCount = 0
        locationTimer.stop()
    }

    /**
     * Despite the name, it only asks ProfileDialogHelper to show its dialog when needed.
     */
    fun startLocationTracking() {
        val context = activity
        if (context != null) {
            ProfileDialogHelper.showIfNeeded(context)
        }
    }

    fun toggleTorch() {
        val context = activity
        if (context != null) {
            Analytics.logScreen("torch")
            // Requests the opposite state. The flag and icon change only if the controller reports
            // success, so a failed switch leaves both as they were.
            if (TorchController.INSTANCE.setTorchEnabled(context, !torchEnabled)) {
                torchEnabled = !torchEnabled
                updateTorchIcon()
            }
        }
    }

    fun isGpsDisabled(locationManager: LocationManager): Boolean {
        // Example: with GPS off and no notice shown yet, this returns true. Once
        // locationInfoDisplayed is set it returns false even while GPS stays off.
        return !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !locationInfoDisplayed
    }

    /**
     * The icon key is kept in the button tag, which the save dialog reads back as a String.
     */
    fun applyMapPoiIcon(button: ImageButton, icon: PoiIcon) {
        button.setImageResource(icon.iconRes)
        button.tag = icon.key
    }

    /**
     * The keyboard is hidden before dismissing while the field's view is still attached.
     */
    fun hideKeyboardAndDismiss(context: Context, dialog: AlertDialog, view: EditText) {
        AppUiHelper.hideKeyboard(context, view)
        dialog.dismiss()
    }

    fun updateTorchIcon() {
        val iconRes = if (torchEnabled) R.drawable.torch_on else R.drawable.torch_off
        binding!!.torchButton.setImageResource(iconRes)
    }

    /**
     * Stores the four fields that restoreState reads back under the same keys.
     */
    private fun saveState(outState: Bundle) {
        outState.putBoolean(STATE_TORCH_ENABLED, torchEnabled)
        outState.putParcelable(STATE_FRIEND_QR_CODE, friendQrCode)
        outState.putInt(STATE_FRIEND_LOCATION_FAIL_COUNT, failCount)
        outState.putBoolean(STATE_DISPLAY_LOCATION_INFO, locationInfoDisplayed)
    }

    /**
     * A missing key reads as false, null or 0, which are the fields' initial values.
     */
    private fun restoreState(savedInstance: Bundle) {
        torchEnabled = savedInstance.getBoolean(STATE_TORCH_ENABLED)
        friendQrCode = savedInstance.getParcelable(STATE_FRIEND_QR_CODE, UserQrCode::class.java)
        failCount = savedInstance.getInt(STATE_FRIEND_LOCATION_FAIL_COUNT)
        locationInfoDisplayed = savedInstance.getBoolean(STATE_DISPLAY_LOCATION_INFO)
    }

    companion object {
        /**
         * Permission request codes. Each one selects a branch in onPermissionGranted.
         */
        private const val REQUEST_SYSTEM_LOCATION = 1
        private const val REQUEST_SAVE_LOCATION = 2
        private const val REQUEST_SCAN_QR_CODE = 3
        /**
         * Activity result code for the QR scanner, compared in onActivityResult.
         */
        private const val SCAN_QR_CODE_REQUEST_CODE = 42337

        /**
         * Bundle keys shared by saveState and restoreState.
         */
        private const val STATE_TORCH_ENABLED = "is_torch_enabled"
        private const val STATE_FRIEND_QR_CODE = "permission_friend_qr_code"
        private const val STATE_FRIEND_LOCATION_FAIL_COUNT = "friend_location_fail_count"
        private const val STATE_DISPLAY_LOCATION_INFO = "displayed_location_info"

        /**
         * Exposed through requiredPermissions.
         */
        private val REQUEST_CODES: Array<Int> = arrayOf(
            REQUEST_SYSTEM_LOCATION,
            REQUEST_SAVE_LOCATION,
            REQUEST_SCAN_QR_CODE
        )
    }
}
