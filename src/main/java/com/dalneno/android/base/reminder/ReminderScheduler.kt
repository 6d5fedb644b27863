/*
 * Turns reminder settings into actual reminders for schedule entries and then saves the result.
 * Each public entry point first loads schedules from the database on an IO thread. Back on the
 * main thread, it tears down or sets up reminders for every loaded schedule and for its secondary
 * schedules. It then writes the list back, so changes to reminderJobId are kept. A reminder type
 * of "online" maps to a Firebase topic named from the artist and the minute count, "offline" maps
 * to a delayed ReminderJob, and any other value does nothing.
 */
package com.dalneno.android.base.reminder

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import com.dalneno.android.base.dataprovider.model.Artist
import com.dalneno.android.base.dataprovider.model.Schedule
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.TimeUnit
import unnamed.AppContainer
import unnamed.AppPrefs
import unnamed.AppUiHelper
import unnamed.ArtistTopicManager
import androidx.core.content.ContextCompat
import io.reactivex.Completable
import unnamed.Logger2
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.ReminderDialogBinding
import io.reactivex.schedulers.Schedulers
import androidx.appcompat.widget.AppCompatRadioButton
import unnamed.UserSessionManager
import androidx.core.widget.CompoundButtonCompat
import com.dalneno.android.R

object ReminderScheduler {

    /**
     * The returned Disposable is not kept, so the query and its callbacks run to completion
     * whatever happens to the caller, and they hold the given context until then.
     */
    @SuppressLint("CheckResult")
    fun loadArtistSchedules(context: Context,
                            artist: Artist,
                            mode: Int,
                            reminderType: String,
                            numberOfMinutes: Int) {
        val user = UserSessionManager.INSTANCE.getUser(context)

        AppContainer.getDatabase().let {
            it.scheduleDao()
                .selectByArtist(it.artistDao(), artist.id, user.id, AppUiHelper.getLanguageCode(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ scheduleList ->
                    onArtistSchedulesLoaded(
                        context,
                        mode,
                        reminderType,
                        numberOfMinutes,
                        scheduleList
                    )
                }, { error ->
                    onArtistSchedulesError(
                        error
                    )
                })
        }
    }

    private fun onArtistSchedulesLoaded(context: Context,
                                        mode: Int,
                                        reminderType: String,
                                        numberOfMinutes: Int,
                                        scheduleList: List<Schedule>) {
        scheduleArtistReminders(context, mode, reminderType, numberOfMinutes, scheduleList)
    }

    private fun onArtistSchedulesError(error: Throwable) {
        logSelectByArtistError(error)
    }

    private fun logSelectByArtistError(error: Throwable) {
        Logger2.error(error, "Cannot select schedule by artist")
    }

    private fun scheduleArtistReminders(
        context: Context,
        mode: Int,
        reminderType: String,
        numberOfMinutes: Int,
        scheduleList: List<Schedule>
    ) {
        // An empty result logs a warning and returns before any reminder is changed or any write
        // is made.
        if (scheduleList.isEmpty()) {
            Logger2.warn(
                "Select of schedules by artist id returned zero schedules"
            )
            return
        }

        // Mode 2 sets up reminders of reminderType through applyReminderToSchedules; every other
        // mode tears them down through applyReminderModeToList, which unsubscribes or cancels.
        if (mode == 2) {
            applyReminderToSchedules(context, reminderType, numberOfMinutes, scheduleList)
        } else {
            applyReminderModeToList(context, reminderType, numberOfMinutes, scheduleList)
        }

        // The write happens after teardown as well, so cleared reminderJobId values are saved.
        updateSchedules(scheduleList)
    }

    @SuppressLint("CheckResult")
    fun loadFavouriteSchedules(context: Context, oldReminderType: String, newReminderType: String) {
        val user = UserSessionManager.INSTANCE.getUser(context)

        AppContainer.getDatabase().let {
            it.scheduleDao()
                .selectAll(it.artistDao(), user.id, AppUiHelper.getLanguageCode(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ scheduleList ->
                    onFavouritesSelected(
                        context,
                        oldReminderType,
                        newReminderType,
                        scheduleList
                    )
                }, { error ->
                    onFavouritesError(
                        error
                    )
                })
        }
    }

    private fun onFavouritesSelected(context: Context,
                                     oldReminderType: String,
                                     newReminderType: String,
                                     scheduleList: List<Schedule>) {
        scheduleFavouriteReminders(context, oldReminderType, newReminderType, scheduleList)
    }

    private fun onFavouritesError(error: Throwable) {
        logSelectAllError(error)
    }

    private fun logSelectAllError(error: Throwable) {
        Logger2.error(error, "Cannot select all reminder schedules")
    }

    private fun scheduleFavouriteReminders(
        context: Context,
        oldReminderType: String,
        newReminderType: String,
        scheduleList: List<Schedule>
    ) {
        if (scheduleList.isEmpty()) {
            Logger2.info(
                "Select of favourites returned zero schedules"
            )
            return
        }

        // Teardown and setup both use the same default interval, so the online tag removed here is
        // the one built from that interval.
        val defaultMinutes = AppPrefs.INSTANCE.getDefaultInterval()
        // The old type is removed before the new one is applied. For example, going from offline
        // to online cancels each stored job and then subscribes to the topics. With new type
        // "off", as disableReminder passes, the second call does nothing.
        applyReminderModeToList(context, oldReminderType, defaultMinutes, scheduleList)
        applyReminderToSchedules(context, newReminderType, defaultMinutes, scheduleList)

        updateSchedules(scheduleList)
    }

    /**
     * Tears down reminders for each schedule and its secondary schedules; only one level of
     * secondary schedules is visited.
     */
    private fun applyReminderModeToList(context: Context,
                                        reminderMode: String,
                                        numberOfMinutes: Int,
                                        scheduleList: List<Schedule>) {
        scheduleList
            .forEach { schedule ->
                applyReminderToSchedule(context, reminderMode, numberOfMinutes, schedule)

                if (schedule.secondarySchedules.isNotEmpty()) {
                    schedule.secondarySchedules.forEach {
                        applyReminderToSchedule(context, reminderMode, numberOfMinutes, it)
                    }
                }
            }
    }

    private fun applyReminderToSchedules(context: Context,
                                         reminderMode: String,
                                         numberOfMinutes: Int,
                                         scheduleList: List<Schedule>) {
        // One timestamp is taken for the whole pass, so every schedule is compared against the
        // same instant.
        val currentTime = System.currentTimeMillis()
        scheduleList
            .forEach {
                applyReminderMode(context, reminderMode, numberOfMinutes, it, currentTime)

                if (it.secondarySchedules.isNotEmpty()) {
                    it.secondarySchedules.forEach {
                        applyReminderMode(context, reminderMode, numberOfMinutes, it, currentTime)
                    }
                }
            }
    }

    private fun applyReminderToSchedule(
        context: Context,
        reminderType: String,
        numberOfMinutes: Int,
        schedule: Schedule
    ) {
        // Types are compared as exact strings, so "off" or any unknown value leaves the schedule
        // untouched.
        if (reminderType == "online") {
            unsubscribeFromTopic(numberOfMinutes, schedule)
        } else if (reminderType == "offline") {
            cancelScheduleJob(context, schedule)
        }
    }

    private fun applyReminderMode(
        context: Context,
        reminderType: String,
        numberOfMinutes: Int,
        schedule: Schedule,
        currentTime: Long
    ) {
        if (reminderType == "online") {
            subscribeToTopic(numberOfMinutes, schedule)
        } else if (reminderType == "offline") {
            scheduleOfflineReminder(context, numberOfMinutes, schedule, currentTime)
        }
    }

    private fun subscribeToTopic(numberOfMinutes: Int, schedule: Schedule) {
        val tag = buildReminderTag(schedule, numberOfMinutes)
        // The Task that subscribeToTopic returns is not observed, so a failed subscription is not
        // reported here.
        FirebaseMessaging.getInstance().subscribeToTopic(tag)
    }

    private fun unsubscribeFromTopic(numberOfMinutes: Int, schedule: Schedule) {
        val tag = buildReminderTag(schedule, numberOfMinutes)
        FirebaseMessaging.getInstance().unsubscribeFromTopic(tag)
    }

    /**
     * For example, if toTopicName gives "band" and the minute count is 30, the tag is "band-30". A
     * missing artist passes an empty name. Unsubscribing only matches a subscription built with
     * the same minute count.
     */
    private fun buildReminderTag(schedule: Schedule, numberOfMinutes: Int): String {
        return ArtistTopicManager.instance.toTopicName(schedule.artist?.name ?: "") + "-" + numberOfMinutes
    }

    private fun scheduleOfflineReminder(context: Context,
                                        numberOfMinutes: Int,
                                        schedule: Schedule,
                                        currentTime: Long) {
        // Schedules that have already started get no offline reminder, and their existing
        // reminderJobId is left as it is.
        if (currentTime < schedule.dateFrom) {
            val notificationTime = computeReminderTime(schedule, numberOfMinutes)

            // Overwrites any earlier id. If the reminder time has passed but the start has not,
            // scheduleJob returns null and the id becomes null. For example, with now at 9:50, a
            // start at 10:00 and 15 minutes, the reminder time of 9:45 is past.
            schedule.reminderJobId = ReminderJob.scheduleJob(context, schedule, notificationTime)
        }
    }

    private fun computeReminderTime(schedule: Schedule, numberOfMinutes: Int): Long {
        // For example, a dateFrom of 10:00 and 15 minutes subtract 900000 ms, giving 9:45.
        return schedule.dateFrom - TimeUnit.MINUTES.toMillis(numberOfMinutes.toLong())
    }

    private fun cancelScheduleJob(context: Context, schedule: Schedule) {
        // The id is cleared after cancelling so the saved row no longer points at the job. A null
        // id only logs a warning and cancels nothing.
        if (schedule.reminderJobId != null) {
            ReminderJob.cancelJob(context, schedule.reminderJobId!!)
            schedule.reminderJobId = null
        } else {
            Logger2.warn("Schedule reminder job id is null and it should not be")
        }
    }

    /**
     * Runs the DAO update on an IO thread and logs on the main thread. It saves the same Schedule
     * objects that the steps before it mutated, so it must come after them.
     */
    @SuppressLint("CheckResult")
    private fun updateSchedules(scheduleList: List<Schedule>) {
        Completable.fromAction {
            persistSchedules(scheduleList)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                logSchedulesUpdated()
            }, { error ->
                logUpdateError(
                    error
                )
            })
    }

    private fun persistSchedules(scheduleList: List<Schedule>) {
        AppContainer.getDatabase().scheduleDao().updateSchedules(scheduleList)
    }

    private fun logSchedulesUpdated() {
        Logger2.info("Schedules updated successfully")
    }

    private fun logUpdateError(error: Throwable) {
        Logger2.error(error, "Cannot update schedules")
    }

    /**
     * "off" matches neither reminder branch, so only the reminders of the given type are removed.
     */
    fun disableReminder(context: Context, reminderType: String) {
        changeReminderType(context, reminderType, "off")
    }

    fun changeReminderType(context: Context, oldReminderType: String, newReminderType: String) {
        loadFavouriteSchedules(context, oldReminderType, newReminderType)
    }

    /**
     * loadArtistSchedules returns at once, so the dialog can appear before any reminder is in
     * place.
     */
    fun setArtistReminder(context: Context,
                          artist: Artist,
                          mode: Int,
                          reminderType: String,
                          numberOfMinutes: Int) {
        loadArtistSchedules(context, artist, mode, reminderType, numberOfMinutes)

        val reminderNoticeShown = AppPrefs.INSTANCE.isReminderNoticeShown(context)
        // The notice is shown only for mode 2. The flag is set right after show(), so the notice
        // appears once, however the dialog ends.
        if (mode == 2 && !reminderNoticeShown) {
            showReminderDialog(context, numberOfMinutes)
            AppPrefs.INSTANCE.setReminderNoticeShown(context, true)
        }
    }

    private fun showReminderDialog(context: Context, numberOfMinutes: Int) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val viewBinding = ReminderDialogBinding.inflate(layoutInflater)

        val dialog = AlertDialog.Builder(context, R.style.Theme_Dalneno_DialogAlert)
            .create()
            .apply {
                setTitle(R.string.notification_reminder)
                setView(viewBinding.root)
                // The dialog is not cancelable, so the user has to press the positive button to
                // close it.
                setCancelable(false)
                // This handler only dismisses. Once the dialog is shown, setupRadioOptions
                // replaces the button's click listener so that OK also saves the choice.
                setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.button_ok)) { dialog, _ ->
                    dialog.dismiss()
                }
                // The content is filled in on show because AlertDialog.getButton returns null
                // until the dialog has been shown.
                setOnShowListener {
                    viewBinding.reminderText.text =
                        context.getString(R.string.dialog_reminder_text, numberOfMinutes)

                    setupRadioOptions(context, this, viewBinding.radioGroup)
                }
            }

        dialog.show()
    }

    private fun setupRadioOptions(context: Context, dialog: AlertDialog, radioGroup: RadioGroup) {
        // Titles and values are matched by index, so the values array needs at least as many
        // entries as the titles array, or reminderValues[i] throws.
        val reminderTitles =
            context.resources.getStringArray(R.array.reminder_options_titles).toList()
        val reminderValues =
            context.resources.getStringArray(R.array.reminder_options_values).toList()

        // The option whose value equals the stored reminder type is pre-checked. If no value
        // matches, nothing is checked.
        val currentReminder = AppPrefs.INSTANCE.getReminderType(context)
        for ((i, title) in reminderTitles.withIndex()) {
            val value = reminderValues[i]

            addRadioOption(context, radioGroup, title, value, currentReminder)
        }

        // Setting the listener directly skips AlertDialog's automatic dismiss, so the dialog
        // dismisses itself after saving.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            saveSelectedReminderOption(context, radioGroup)
            dialog.dismiss()
        }
    }

    private fun addRadioOption(
        context: Context,
        radioGroup: RadioGroup,
        title: String,
        value: String,
        currentReminder: String
    ) {
        val textColor = ContextCompat.getColor(context, R.color.text_primary)

        val radioButton = AppCompatRadioButton(context)
        CompoundButtonCompat.setButtonTintList(
            radioButton,
            AppUiHelper.createColorStateList(
                ContextCompat.getColor(context, R.color.secondary_text),
                textColor
            )
        )
        radioButton.setTextColor(textColor)
        radioButton.text = title
        // The tag carries the option value, so saving reads it back from the checked button
        // without needing indices.
        radioButton.tag = value

        // Adding must come before check: RadioGroup gives a generated id to a child added without
        // one, and check uses that id.
        radioGroup.addView(radioButton)

        if (currentReminder == value) {
            radioGroup.check(radioButton.id)
        }
    }

    /**
     * Saves the value of the first checked button. If none is checked, the stored type is
     * unchanged. The cast expects the group to hold only RadioButtons.
     */
    private fun saveSelectedReminderOption(context: Context, radioGroup: RadioGroup) {
        val radioGroupChildren = radioGroup.children
        for (childView in radioGroupChildren) {
            val radioButton = childView as RadioButton

            if (radioButton.isChecked) {
                val selectedReminderValue = radioButton.tag as String
                AppPrefs.INSTANCE.setReminderType(context, selectedReminderValue)
                break
            }
        }
    }
}
