/*
 * Schedules one-shot WorkManager jobs that post a reminder notification for a schedule entry
 * later, and cancels those jobs by id. scheduleJob builds the notification text up front from the
 * schedule's artist, start time and stage. It stores that text in the work input under CONTENT and
 * enqueues the job with a delay. When the delay ends, doWork reads the text back and posts the
 * notification. The string that scheduleJob returns is the id that cancelJob later expects.
 */
package com.dalneno.android.base.reminder

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.dalneno.android.base.dataprovider.model.Schedule
import com.dalneno.android.base.view.activity.MainActivity
import com.dalneno.android.R
import unnamed.AppPrefs
import unnamed.AppUiHelper
import unnamed.Logger2
import unnamed.TimeFormats
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * WorkManager runs this worker off the main thread; it keeps the application context so it can
 * build the notification and its tap intent.
 */
class ReminderJob(
    private val appContext: Context,
    params: WorkerParameters
) : Worker(appContext, params) {

    override fun doWork(): Result {
        val content = inputData.getString(CONTENT)
        Logger2.info("Reminder triggered: $content")

        showNotification(content.toString())

        return Result.success()
    }

    private fun showNotification(content: String) {
        // Uses the channel whose id is the info_notification_channel string. Auto-cancel removes
        // the notification when it is tapped, and BigTextStyle lets longer reminder text expand.
        val builder = NotificationCompat.Builder(appContext, appContext.getString(R.string.info_notification_channel))
            .setSmallIcon(R.drawable.ic_notifications_black_24dp)
            .setAutoCancel(true)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .setContentTitle(appContext.getString(R.string.notification_reminder))
            .setContentIntent(createContentIntent())

        // Sound and vibration are read from preferences each time a reminder fires, so a change
        // takes effect for jobs that are already queued.
        if (AppPrefs.INSTANCE.isNotificationSoundEnabled(appContext)) {
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        }

        if (AppPrefs.INSTANCE.isNotificationVibrationEnabled(appContext)) {
            // The pattern alternates wait and vibrate times in milliseconds: a wait of 0, then
            // three one-second vibrations separated by half-second pauses.
            builder.setVibrate(longArrayOf(0, 1000, 500, 1000, 500, 1000))
        }

        val nm = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The id is fixed at 1, so a new reminder replaces one that is still showing instead of
        // stacking beside it.
        nm.notify(1, builder.build())
    }

    private fun createContentIntent(): PendingIntent {
        val openMainActivityIntent =
            Intent(appContext, MainActivity::class.java).let {
                // Request code 0 with FLAG_CANCEL_CURRENT means each reminder cancels the earlier
                // PendingIntent and creates a fresh one that opens MainActivity.
                PendingIntent.getActivity(appContext, 0, it, AppUiHelper.addMutableFlag(
                    PendingIntent.FLAG_CANCEL_CURRENT))
            }
        return openMainActivityIntent
    }

    companion object {
        private const val CONTENT = "content"

        /**
         * jobId must be a UUID string such as scheduleJob returns; UUID.fromString throws
         * IllegalArgumentException on anything else.
         */
        fun cancelJob(context: Context, jobId: String) {
            val wm = WorkManager.getInstance(context)
            wm.cancelWorkById(UUID.fromString(jobId))
        }

        fun scheduleJob(context: Context, schedule: Schedule, notificationTime: Long): String? {
            val currentTime = System.currentTimeMillis()
            // A time that has already passed yields null and nothing is enqueued, so callers store
            // no job id.
            if (notificationTime < currentTime) {
                return null
            }

            // For example, a notificationTime 600000 ms after now gives an initial delay of 10
            // minutes.
            val delayMillis = notificationTime - currentTime
            val b = createInputData(context, schedule)
            val w = OneTimeWorkRequestBuilder<ReminderJob>()
                .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
                .setInputData(b)
                .build()
            val wm = WorkManager.getInstance(context)
            wm.enqueue(w)

            return w.id.toString()
        }

        private fun createInputData(context: Context, schedule: Schedule): Data =
            workDataOf(CONTENT to buildNotificationText(context, schedule))

        /**
         * Missing stage or artist localizations fall back to empty lists. The reminder_content
         * string receives the artist name, the formatted start time and the stage name, in that
         * order.
         */
        private fun buildNotificationText(context: Context, schedule: Schedule): String {
            val stage = AppUiHelper.findStageLocalized(context, schedule.stage?.localized ?: listOf())
            val artist = AppUiHelper.findArtistLocalized(context, schedule.artist?.localized ?: listOf())
            return context.getString(R.string.reminder_content,
                artist.name,
                TimeFormats.INSTANCE.formatTime(
                    schedule.dateFrom,
                    TimeFormats.INSTANCE.createTimeFormat(),
                    true
                ),
                stage.name)
        }
    }
}
