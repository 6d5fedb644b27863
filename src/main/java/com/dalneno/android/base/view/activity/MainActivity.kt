/*
 * Hosts a navigation drawer whose menu is built from ConfigHelper's module list, with item ids
 * equal to module indices, and a fragment container that shows the selected module. A drawer tap
 * goes through openModuleAt, which either launches the module's intent or marks its fragment as
 * pending until the drawer closes. showFragment then swaps the fragment, moves the checked item
 * and updates selectedItem, whose setter keeps shownModule in step. Event-bus subscriptions
 * rebuild the drawer on settings changes, apply badge dots and select modules. onResume fetches
 * remote data when it is stale, refreshes the connectivity header and registers a network callback
 * that onPause unregisters.
 */
package com.dalneno.android.base.view.activity

import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat

import com.dalneno.android.base.R
import com.dalneno.android.base.settings.view.activity.SettingsActivity

import java.util.concurrent.TimeUnit

import unnamed.BadgeMetadata
import com.google.android.gms.common.GoogleApiAvailability
import unnamed.AppPrefs
import unnamed.ChangeSyncManager
import unnamed.ToolbarBinding
import unnamed.ContentBinding
import unnamed.TimeFormats
import androidx.core.content.ContextCompat
import io.reactivex.disposables.CompositeDisposable
import unnamed.Logger2
import androidx.appcompat.app.ActionBarDrawerToggle
import unnamed.ActivityMainBinding
import unnamed.ConfigHelper
import unnamed.AppUiHelper
import unnamed.DynamicShortcuts
import unnamed.Module2
import unnamed.ModuleSelectedEvent
import unnamed.BaseActivity
import androidx.activity.OnBackPressedCallback
import unnamed.SettingsChangedEvent
import unnamed.EventBus
import unnamed.AppSettings
import unnamed.MediaHelper
import unnamed.Analytics
import unnamed.BadgeMetadataList

class MainActivity : BaseActivity() {

    companion object {

        /**
         * Ten minutes, which is 600,000 ms; refreshDataIfStale fetches remote data only when more
         * than this has passed since lastRefreshTime.
         */
        private val REFRESH_INTERVAL_MS = TimeUnit.MINUTES.toMillis(10)
    }

    // Widgets
    private lateinit var binding: ActivityMainBinding
    /**
     * Bound onto the same root view as binding in createContentView; getToolbarView returns its
     * toolbar root.
     */
    private lateinit var toolbarBinding: ToolbarBinding
    /**
     * Replaced on every setupDrawer call; the previous instance is removed from the drawer layout
     * first so only one toggle listens, and onDestroy removes the last one.
     */
    private lateinit var drawerToggle: ActionBarDrawerToggle

    // Fields
    private var selectedItem: Int = 0
        set(value) { field = value; shownModule = ConfigHelper.getModules(this).getOrNull(value) }
    // The module that this screen shows, kept across refreshes of the shared module list.
    private var shownModule: Module2? = null
    /**
     * Wall-clock millis of the last remote fetch; it is 0 until the first fetch, so the first
     * onResume always fetches. Saved and restored so that recreating the activity keeps the
     * ten-minute window.
     */
    private var lastRefreshTime = 0L
    /**
     * Set when a fragment module is chosen from the drawer; the toggle's onDrawerClosed shows
     * selectedItem and clears the flag, so the fragment swap waits for the drawer to finish
     * closing.
     */
    private var fragmentPending = false
    private val disposables = CompositeDisposable()

    /**
     * Constructed enabled, so it receives back presses for as long as it stays added to the
     * dispatcher.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {

            // The configured initial module; if its id no longer resolves, selected falls back to
            // selectedItem and the press goes straight to the exit branch.
            val now = ConfigHelper.findModuleById(this@MainActivity, AppPrefs.INSTANCE.getInitialModule(this@MainActivity))
            val selected =
                    if (now != null) ConfigHelper.getModules(this@MainActivity).indexOf(now) else selectedItem

            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            } else if (selectedItem != selected) {
                showFragment(selected)
            } else {
                // The callback removes itself first so that onBackPressed reaches the dispatcher's
                // default handling instead of re-entering this branch.
                remove()
                onBackPressed()
            }
        }
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        // refreshHeader posts its work with runOnUiThread, so it can be called from whatever
        // thread delivers these callbacks.
        override fun onAvailable(network: Network) {
            refreshHeader()
        }

        override fun onLost(network: Network) {
            refreshHeader()
        }
    }

    /**
     * Gates the Now toolbar action: the service check and the feature flag for that title must
     * both pass.
     */
    private fun isNowAvailable(): Boolean =
            TimeFormats.INSTANCE.isServiceActive() && ConfigHelper.isFeatureEnabled(this, R.string.nowTitle)

    // Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setupDrawer reads binding and getContentBinding(), so createContentView must already
        // have assigned them.
        setupDrawer()
        checkPlayServices()
        subscribeEvents()

        // A "module" extra takes precedence even over saved state, so a recreated activity started
        // with this extra reselects that module rather than the saved one.
        var targetModuleId = intent.getStringExtra("module")

        if (targetModuleId != null) {
            DynamicShortcuts.reportShortcutUsed(this, targetModuleId)
            selectModuleById(targetModuleId)
        } else if (savedInstanceState == null) {
            // Fresh launch with no target: shows the configured initial module; an id that matches
            // no module leaves the container empty.
            selectModuleById(AppPrefs.INSTANCE.getInitialModule(this))
        } else {
            // Recreation: restores selectedItem and the refresh time, then shows that module's
            // fragment.
            restoreState(savedInstanceState)
        }

        onBackPressedDispatcher.addCallback(backCallback)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        // Setup menu
        menuInflater.inflate(R.menu.menu_main, menu)
        // The item's visibility follows isNowAvailable each time the menu is created.
        val nowMenuItem = menu.findItem(R.id.action_now)

        if (isNowAvailable()) {

            nowMenuItem.isVisible = true
        } else {

            nowMenuItem.isVisible = false
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Detaches the toggle so the drawer layout keeps no listener that refers to this activity.
        binding.drawerLayout.removeDrawerListener(drawerToggle)

        disposeSubscriptions()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            when (item.itemId) {
                R.id.action_settings -> {
                    openSettings()
                    true
                }
                R.id.action_now -> {
                    openNowModule()
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }

    override fun onPause() {
        super.onPause()

        // Paired with registration in onResume, so the callback is registered at most once at a
        // time; ConnectivityManager rejects registering the same callback twice.
        unregisterNetworkCallback2()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // restoreState reads the same key during onCreate, so both reads give the same value.
        lastRefreshTime = savedInstanceState.getLong("last_refresh_time")
    }

    override fun onResume() {
        super.onResume()

        // Checked again on each resume, so a resolvable-error dialog reappears if the user comes
        // back without resolving it.
        checkPlayServices()

        refreshDataIfStale()
        refreshHeader()
        registerNetworkCallback2()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        saveState(outState)
    }

    override fun createContentView(): View {
        binding = ActivityMainBinding.inflate(layoutInflater)

        // Both bindings are bound onto binding.root, so their views are looked up inside the one
        // inflated layout; the content binding's toolbar is what the drawer toggle attaches to.
        toolbarBinding = ToolbarBinding.bind(binding.root)
        val contentBinding = ContentBinding.bind(binding.root)

        setContentBinding(contentBinding)

        return binding.root
    }

    override fun getContainerView(): View {
        return binding.containerLayout
    }

    override fun getToolbarView(): View {
        return toolbarBinding.toolbar.root
    }

    // Actions
    private fun openNowModule() {
        Logger2.info("Opening now activity")
        Analytics.logScreen("now")

        // Looked up by title resource; if no module matches or it gives no intent, nothing opens,
        // although the screen was already logged.
        ConfigHelper.findModuleByTitle(this, R.string.nowTitle)?.let { module ->
            module.createIntent(this)?.let {
                launchIntent(it)
            }
        }
    }

    private fun openSettings() {
        Logger2.info("Opening settings")
        Analytics.logScreen("settings")

        launchActivity(SettingsActivity::class.java)
    }

    private fun selectModuleById(target: String) {
        ConfigHelper.findModuleById(this, target)?.let {
            showModule(it)
        }
    }

    /**
     * index is a drawer item id, which is the module's list position because setupDrawer adds item
     * i for module i; an index outside the list throws. Intent modules launch and leave the
     * selection unchanged, while fragment modules only set selectedItem and fragmentPending, and
     * their fragment appears once the drawer has closed. Returning true lets the navigation view
     * mark the tapped item as selected.
     */
    private fun openModuleAt(index: Int): Boolean {
        val module = ConfigHelper.getModules(this)[index]
        val moduleIntent = module.createIntent(this)
        val fragment = module.createFragment(this)

        // Handle module action
        if (moduleIntent != null) {
            launchIntent(moduleIntent)
        } else if (fragment != null) {
            selectedItem = index
            fragmentPending = true
        }

        // Close drawer
        binding.drawerLayout.closeDrawer(GravityCompat.START)

        Logger2.info("Opening module: ${getString(module.titleRes)}")
        Analytics.logEvent("module", getString(module.titleRes))
        return true
    }

    private fun showModule(module: Module2) {
        // indexOf gives -1 for a module not in the current list; showFragment then finds no module
        // through getOrNull and changes nothing.
        showFragment(ConfigHelper.getModules(this).indexOf(module))
    }

    private fun restoreState(savedInstanceState: Bundle) {
        // The setter also resets shownModule to the module at this index.
        selectedItem = savedInstanceState.getInt("selected_item")
        lastRefreshTime = savedInstanceState.getLong("last_refresh_time")

        showFragment(selectedItem)
    }

    private fun saveState(outState: Bundle) {
        outState.putInt("selected_item", selectedItem)
        outState.putLong("last_refresh_time", lastRefreshTime)
    }

    private fun setupDrawer() {

        // Update drawer inset
        val params = binding.navigationView.layoutParams as ViewGroup.MarginLayoutParams
        // The top margin equals the status bar height, so the drawer content starts below the
        // status bar.
        params.topMargin = AppUiHelper.getStatusBarHeight(this)
        binding.navigationView.layoutParams = params

        // Setup header
        binding.navigationView.getHeaderView(0)!!
                .findViewById<View>(R.id.navbar_description_offline)!!
                .setOnClickListener {
                    // Tapping the offline banner opens a dialog that lists the module subtitles.
                    showModulesDialog()
                }

        refreshHeader()

        // Setup drawer toggle
        if (::drawerToggle.isInitialized) {
            binding.drawerLayout.removeDrawerListener(drawerToggle)
        }
        // Subclassed to hide the keyboard when the drawer opens and to run the deferred
        // showFragment when it closes.
        drawerToggle =
                object : ActionBarDrawerToggle(this,
                        binding.drawerLayout,
                        getContentBinding().toolbar,
                        R.string.navigation_drawer_open,
                        R.string.navigation_drawer_close) {

                    override fun onDrawerOpened(drawerView: View) {
                        super.onDrawerOpened(drawerView)

                        AppUiHelper.hideKeyboardFromActivity(this@MainActivity)
                    }

                    override fun onDrawerClosed(drawerView: View) {
                        super.onDrawerClosed(drawerView)

                        if (fragmentPending) {
                            showFragment(selectedItem)
                            fragmentPending = false
                        }
                    }
                }

        binding.drawerLayout.addDrawerListener(drawerToggle)
        // Makes the toolbar icon match the drawer's current open or closed state.
        drawerToggle.syncState()

        // Add menu items
        val modules = ConfigHelper.getModules(this)

        // Cleared first because onModulesRefreshed runs setupDrawer again; without this, the items
        // would be added a second time.
        binding.navigationView.menu.clear()

        for (i in modules.indices) {
            // Items are added in list order with id i, so both the item id and the menu position
            // equal the module index; openModuleAt, getCheckedItemIndex and applyModuleBadges rely
            // on this.
            val item = binding.navigationView.menu.add(Menu.NONE, i, Menu.NONE, getString(modules[i].subtitleRes))
            // A hidden image that serves as the badge dot; applyModuleBadges toggles its
            // visibility.
            item.actionView = createPlaceholderIcon()

            // Set icon (if needed)
            val drawableIcon = modules[i].iconRes

            // An iconRes of 0 or less leaves the item without an icon.
            if (drawableIcon > 0) {

                item.setIcon(drawableIcon)
            }
        }

        // Set default item text click listener
        binding.navigationView.setNavigationItemSelectedListener { openModuleAt(it.itemId) }
    }

    private fun showFragment(index: Int) {

        // Position of the checked item, or -1 when none is checked, which selects the fade
        // animation.
        val selectedIndex = getCheckedItemIndex()

        // Prepare animations
        val animIn: Int
        val animOut: Int

        // Example: with item 1 checked, target 3 slides in from the right and target 0 slides in
        // from the left; with nothing checked it fades; equal indices pass -1 for both animations.
        when {
            selectedIndex < 0 -> {

                animIn = android.R.anim.fade_in
                animOut = animIn
            }
            selectedIndex < index -> {

                animIn = R.anim.slide_in_right
                animOut = R.anim.slide_out_left
            }
            selectedIndex > index -> {

                animIn = R.anim.slide_in_left
                animOut = R.anim.slide_out_right
            }
            else -> {

                animIn = -1
                animOut = animIn
            }
        }

        // Change checked item state
        val fragment = ConfigHelper.getModules(this).getOrNull(index)?.createFragment(this)

        // A module without a fragment (or no module, as after a refresh dropped the shown one)
        // leaves the checked item and selectedItem unchanged.
        if (fragment != null) {

            if (selectedIndex >= 0) {

                // The old item is unchecked explicitly so that only one item stays checked.
                setMenuItemChecked(selectedIndex, false)
            }

            setMenuItemChecked(index, true)

            // Replace container view
            replaceFragment(R.id.fragment_container, fragment, animIn, animOut)

            // Hide key board
            AppUiHelper.hideKeyboardFromActivity(this)

            // Update selected item
            selectedItem = index
        }
    }

    private fun subscribeEvents() {

        // Each BadgeMetadataList shows or hides the drawer's badge dots.
        disposables.add(EventBus.observe(BadgeMetadataList::class.java)
                .subscribe { applyModuleBadges(it.badges) })

        disposables.add(EventBus.observe(ModuleSelectedEvent::class.java)
                .subscribe { showModule(it.module) })

        // A settings change re-reads the enabled tabs and rebuilds the drawer through
        // onModulesRefreshed.
        disposables.add(EventBus.observe(SettingsChangedEvent::class.java)
                .subscribe { onModulesRefreshed() })
    }

    private fun disposeSubscriptions() {

        // Clear pending RxJava subscriptions
        disposables.dispose()
    }

    // Helper methods
    private fun checkPlayServices() {

        val googleAPI = GoogleApiAvailability.getInstance()
        val status = googleAPI.isGooglePlayServicesAvailable(this)

        // Status 0 means the services are available
        if (status != 0) {

            if (googleAPI.isUserResolvableError(status)) {

                googleAPI.getErrorDialog(this, status, 3)?.show()
            } else {

                Logger2.error("This device does not have Google Play Services")
            }
        }
    }

    /**
     * Scans in menu order and returns the first checked position, or -1 when none is checked.
     */
    private fun getCheckedItemIndex(): Int {

        val menu = binding.navigationView.menu

        for (i in 0 until menu.size()) {

            if (menu.getItem(i).isChecked) {

                return i
            }
        }

        return -1
    }

    private fun applyModuleBadges(badges: List<BadgeMetadata>) {

        for (badge in badges) {

            // Looks the module up using badge.moduleId as a title key; a badge whose module is not
            // found gives index -1 and is skipped.
            val module = ConfigHelper.findModuleByTitle(this, badge.moduleId)
            val index = ConfigHelper.getModules(this).indexOf(module)

            if (index >= 0) {

                // Menu position equals module index, as built in setupDrawer.
                val item = binding.navigationView.menu.getItem(index)

                // A count above zero shows the dot; zero or less hides it.
                item.actionView?.visibility = if (badge.badge > 0) View.VISIBLE else View.GONE
            }
        }

        // Checks the shown item again after the badge update; when selectedItem is -1,
        // setMenuItemChecked ignores it.
        setMenuItemChecked(selectedItem, true)
    }

    private fun setMenuItemChecked(index: Int, checked: Boolean) {

        // Indices out of range, including -1, are ignored.
        if (index >= 0 && index < binding.navigationView.menu.size()) {

            binding.navigationView.menu.getItem(index).isChecked = checked
        }
    }

    private fun showModulesDialog() {

        // The message lists the modules through buildModuleTitles, and the only button dismisses
        // the dialog.
        val dialog = AlertDialog.Builder(this, R.style.Light_Dialog_Alert).create()
        dialog.setTitle(R.string.app_modes)
        dialog.setMessage(buildModuleTitles())
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.okay)) { _, _ -> dialog.dismiss() }

        dialog.show()
    }

    private fun buildModuleTitles(): String {

        val builder = StringBuilder()
        val modules = ConfigHelper.getModules(this)

        for (module in modules) {

            module.subtitleRes.let {

                // Subtitles are appended back to back with no separator.
                builder.append(getString(it))
            }
        }

        // The joined subtitles fill the format argument of changelogs_hint.
        return getString(R.string.changelogs_hint, builder.toString())
    }

    private fun registerNetworkCallback2() {

        val builder = NetworkRequest.Builder()
        // When several transports are added, a network with any one of them matches, so both
        // cellular and Wi-Fi changes trigger refreshHeader.
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)

        val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        connectivityManager.registerNetworkCallback(builder.build(), networkCallback)
    }

    private fun unregisterNetworkCallback2() {

        val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    private fun refreshHeader() {

        // Posted to the UI thread because networkCallback also calls this method.
        runOnUiThread {

            val drawerHeaderView = binding.navigationView.getHeaderView(0)!!
            val offlineView = drawerHeaderView.findViewById<View>(R.id.navbar_description_offline)!!
            val navbarDescription = drawerHeaderView.findViewById<TextView>(R.id.navbar_description)!!

            // Update connection status
            val connected = MediaHelper.isNetworkConnected(this)
            // Connected: the offline banner is hidden, uses the default color and the
            // network-available text. Offline: the banner is shown in the warning color with the
            // app_modes text.
            val headerColor = if (connected) R.color.face_primary_default else R.color.face_primary_warning
            val headerDescription = if (connected) R.string.app_modes_network_available else R.string.app_modes

            offlineView.visibility = if (connected) View.GONE else View.VISIBLE
            offlineView.setBackgroundColor(ContextCompat.getColor(this, headerColor))
            navbarDescription.text = getString(headerDescription)
        }
    }

    private fun createPlaceholderIcon(): ImageView {

        val imageView = ImageView(this)
        imageView.setImageResource(R.drawable.empty_avatar)
        // Starts hidden, so no dot shows until a badge count above zero arrives.
        imageView.visibility = View.GONE
        return imageView
    }

    private fun onModulesRefreshed() {

        // Enabled tabs are a comma-separated list; the drawer and shortcuts are rebuilt from the
        // new set, with the last sync's badges; the shown module stays checked at its new index,
        // and nothing is checked when the new set drops it.
        ConfigHelper.setTabs(AppSettings.INSTANCE.enabledTabs.split(","))
        DynamicShortcuts.updateShortcuts(this)
        // setupDrawer clears the menu and creates new hidden placeholders, which drops both the
        // checked state and the badges; the next two lines restore them.
        setupDrawer()
        selectedItem = ConfigHelper.getModules(this).indexOf(shownModule)
        // The last sync's badges are applied again because the rebuilt items start with hidden
        // dots; this also re-checks selectedItem.
        applyModuleBadges(ChangeSyncManager.pendingChanges)
    }

    private fun refreshDataIfStale() {

        // Example: at the first resume lastRefreshTime is 0, so the difference is far above
        // 600,000 and the fetch runs; a resume five minutes later skips it.
        if (System.currentTimeMillis() - lastRefreshTime > REFRESH_INTERVAL_MS) {
            // Stamped before the fetch calls, so the next fetch waits ten minutes whatever these
            // calls return.
            lastRefreshTime = System.currentTimeMillis()

            ChangeSyncManager.INSTANCE.fetchRemoteMetadata(this)
            AppSettings.INSTANCE.fetchRemoteConfig(this)
        }
    }
}
