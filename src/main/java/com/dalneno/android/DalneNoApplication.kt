/*
 * Boots the app process from onCreate in a fixed order. Firebase and Crashlytics come first, then
 * settings, logging, the service container, emoji, the module registry, stored defaults, topic
 * subscriptions, reminders and notification channels, tabs and shortcuts, and finally a screen
 * on/off receiver plus the location service launcher. Most steps hand work to singletons whose
 * state later steps read, so the order of calls in onCreate matters. LogTree forwards log lines of
 * info level and above to Crashlytics as breadcrumbs.
 */
package com.dalneno.android

import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.google.GoogleEmojiProvider
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import com.dalneno.android.base.reminder.ReminderScheduler
import com.dalneno.android.finder.service.UserLocationService
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.Analytics
import unnamed.AppContainer
import unnamed.AppModule
import unnamed.AppPrefs
import unnamed.AppUiHelper
import unnamed.ArtistFavouriteSender
import unnamed.ArtistTopicManager
import unnamed.ConfigHelper
import unnamed.CoreModule
import unnamed.DataModule
import unnamed.DynamicShortcuts
import unnamed.AppSettings
import unnamed.FailedMessageResender
import unnamed.FailedSocialImageRetrier
import unnamed.FavouriteImporter
import unnamed.Logger2
import unnamed.Module
import unnamed.ModuleRegistry
import androidx.multidex.MultiDex
import unnamed.PushTokenSender
import unnamed.ScreenReceiver
import unnamed.TimberTree

class DalneNoApplication : Application() {
    /**
     * Creates a high-importance channel with a notification-event sound. The vibration pattern
     * alternates off and on durations in milliseconds, starting with an off delay.
     */
    fun createSoundChannel(
        notificationManager: NotificationManager,
        nameResId: Int,
        soundUri: Uri,
        vibrationPattern: LongArray
    ) {
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
            .build()
        val channel = buildChannel(nameResId, NotificationManager.IMPORTANCE_HIGH)
        channel.setSound(soundUri, audioAttributes)
        channel.enableVibration(true)
        channel.vibrationPattern = vibrationPattern
        notificationManager.createNotificationChannel(channel)
    }

    fun createChannel(notificationManager: NotificationManager, nameResId: Int) {
        val channel = buildChannel(nameResId, NotificationManager.IMPORTANCE_LOW)
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * The resolved string serves as both the channel ID and the visible name. Creating a channel
     * whose ID already exists updates its name but keeps its original sound and importance.
     */
    fun buildChannel(titleId: Int, importance: Int): NotificationChannel {
        val name = getString(titleId)
        return NotificationChannel(name, name, importance)
    }

    /**
     * The modules reach ModuleRegistry.register in exactly this list order.
     */
    fun initModules() {
        val registry = arrayListOf<Module>(
            CoreModule(),
            DataModule(),
            PushTokenSender(),
            FavouriteImporter(),
            ArtistFavouriteSender(),
            FailedMessageResender(),
            FailedSocialImageRetrier(),
            AppModule()
        )
        ModuleRegistry.register(this, registry)
    }

    /**
     * Screen on and off broadcasts are delivered only to receivers registered at runtime like this
     * one, not to manifest-declared ones.
     */
    fun registerScreenReceiver() {
        val filter = IntentFilter()
        val actions = arrayOf(Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF)
        for (action in actions) {
            filter.addAction(action)
        }
        registerReceiver(ScreenReceiver(), filter)
        UserLocationService.launcher.start(this)
    }

    fun initSettings() {
        AppSettings.INSTANCE.restoreEvent(this)
    }

    fun initLogger() {
        Logger2.plant(TimberTree())
    }

    /**
     * This needs FirebaseApp to be initialized already. The FirebaseAnalytics instance is stored
     * on Analytics so that other code can reach it, and the nullable field is read back with a
     * safe call.
     */
    fun initCrashlytics() {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCrashlyticsCollectionEnabled(true)
        Analytics.firebase = FirebaseAnalytics.getInstance(this)
        val firebase = Analytics.firebase
        firebase?.setAnalyticsCollectionEnabled(true)
    }

    fun plantLogTree() {
        Logger2.plant(LogTree())
    }

    fun initServices() {
        AppContainer.init(this)
    }

    /**
     * The enabled tabs setting is a comma-separated list: "a,b" becomes ["a", "b"], and an empty
     * setting becomes a single empty entry [""].
     */
    fun initFeatures() {
        ConfigHelper.setTabs(AppSettings.INSTANCE.getEnabledTabs().split(","))
        DynamicShortcuts.updateShortcuts(this)
    }

    fun initNotifications() {
        MultiDex.install(this)
        val artistTopics = ArtistTopicManager.instance
        artistTopics.subscribeLanguageTopics(this)
        artistTopics.scheduleArtistTopics(this)
        val reminderType = AppPrefs.INSTANCE.getReminderType(this)
        ReminderScheduler.changeReminderType(
            this,
            reminderType,
            reminderType
        )
        // Notification channels exist only from Android O onwards, so they are created behind this
        // SDK check.
        if (AppUiHelper.isSdkAtLeast(Build.VERSION_CODES.O)) {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // The pattern 0, 1000 gives one one-second buzz with no delay. bigVibration gives
            // three one-second buzzes separated by half-second pauses.
            val regularVibration = longArrayOf(0, 1000)
            val bigVibration = longArrayOf(0, 1000, 500, 1000, 500, 1000)
            createSoundChannel(
                notificationManager,
                R.string.about_news_channel,
                soundUri,
                bigVibration
            )
            createSoundChannel(
                notificationManager,
                R.string.about_artist_channel,
                soundUri,
                regularVibration
            )
            createSoundChannel(
                notificationManager,
                R.string.about_soundtrack_channel,
                soundUri,
                regularVibration
            )
            createChannel(notificationManager, R.string.about_offline_channel)
        }
    }

    fun initDefaults() {
        // When the stored event differs from the configured event identifier, all preferences are
        // wiped. This runs before the initial-module check, so a wiped store can then receive the
        // default tab.
        if (AppPrefs.INSTANCE.getCurrentEvent(this) != AppSettings.INSTANCE.getEventIdentifier()) {
            AppPrefs.INSTANCE.resetAll(this)
        }
        if (!AppPrefs.INSTANCE.hasInitialModule(this)) {
            AppPrefs.INSTANCE.setInitialModule(this, AppSettings.INSTANCE.getDefaultTab())
        }
        // The stored playing-track JSON is overwritten with an empty string on every launch.
        AppPrefs.INSTANCE.setPlayingTrackJson(this, "")
    }

    fun initStartup() {
    }

    fun initExtras() {
        // The emoji provider has to be installed before any emoji view is inflated.
        EmojiManager.install(GoogleEmojiProvider())
    }

    override fun onCreate() {
        super.onCreate()

        // This must run before initCrashlytics, which obtains the Crashlytics and Analytics
        // instances.
        FirebaseApp.initializeApp(this)
        initCrashlytics()
        initSettings()
        // LogTree is planted here, early in startup. TimberTree is planted only near the end, by
        // initLogger.
        plantLogTree()
        initStartup()
        initServices()
        initExtras()
        initModules()
        initDefaults()
        initNotifications()
        initLogger()
        initFeatures()
        registerScreenReceiver()

        Logger2.log("Application on create")
    }

    class LogTree : Logger2.Tree() {
        /**
         * VERBOSE and DEBUG lines are dropped. INFO maps to "I", WARN to "W", and any other
         * priority to "E". For example, WARN with tag "Net" and message "timeout" logs "W/Net:
         * timeout", and a null tag is printed as "null".
         */
        public override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (priority == Log.VERBOSE || priority == Log.DEBUG) {
                return
            }

            val crashlytics = FirebaseCrashlytics.getInstance()

            val priorityChar = if (priority == Log.INFO) "I" else (if (priority == Log.WARN) "W" else "E")
            crashlytics.log("$priorityChar/$tag: $message")
        }
    }
}
