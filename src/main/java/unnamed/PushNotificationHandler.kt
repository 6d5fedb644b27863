/*
 * Turns a Firebase data message into a system notification that opens a news detail screen when
 * tapped. handle first calls canShowNotification, which checks the user preference and requires
 * the title, content, image_url and thumb_url keys. It then reads the fields, builds a News item
 * with one localized entry in the current language code, and posts the notification. Sound and
 * vibration follow separate user preferences.
 */
package unnamed

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import com.dalneno.android.R
import com.dalneno.android.base.dataprovider.model.News
import com.dalneno.android.base.dataprovider.model.NewsLocalized
import com.dalneno.android.news.view.activity.NewsDetailActivity
import com.google.firebase.messaging.RemoteMessage

class PushNotificationHandler(private val remoteMessage: RemoteMessage) : PushHandler {

    companion object {
        const val DEFAULT_PLACEHOLDER = "ic_placeholder"
    }

    override fun handle(context: Context) {
        if (canShowNotification(context)) {
            // Because canShowNotification already requires title, content, image_url and
            // thumb_url, only the url fallback to "" can take effect here.
            val title = remoteMessage.data["title"] ?: context.getString(R.string.app_name)
            val content = remoteMessage.data["content"] ?: ""
            val url = remoteMessage.data["url"] ?: ""
            val imageUrl = remoteMessage.data["image_url"] ?: DEFAULT_PLACEHOLDER
            val thumbUrl = remoteMessage.data["thumb_url"] ?: DEFAULT_PLACEHOLDER

            buildAndShowNotification(context, title, content, url, imageUrl, thumbUrl)
        }
    }

    override fun canShowNotification(context: Context): Boolean {
        return AppPrefs.INSTANCE.shouldShowNotifications(context) &&
                remoteMessage.data.isNotEmpty() &&
                remoteMessage.data.containsKey("title") &&
                remoteMessage.data.containsKey("content") &&
                remoteMessage.data.containsKey("image_url") &&
                remoteMessage.data.containsKey("thumb_url")
    }

    private fun buildAndShowNotification(
        context: Context, title: String, content: String, url: String,
        imageUrl: String, thumbUrl: String
    ) {
        val news = buildNews(context, title, content, url, imageUrl, thumbUrl)
        showNotification(context, title, content, news)
    }

    private fun buildNews(
        context: Context, title: String, content: String, url: String,
        imageUrl: String, thumbUrl: String
    ): News {
        Logger2.info("Inserting push notification")

        val localized = NewsLocalized(
            0L,
            AppUiHelper.getLanguageCode(context),
            title,
            content,
            0L
        )

        // A single-element list holds the only localized entry.
        val localizedList = ArrayList<NewsLocalized>(1).apply { add(localized) }

        return News(
            0,
            System.currentTimeMillis(),
            url,
            imageUrl,
            thumbUrl,
            localizedList
        )
    }

    private fun showNotification(context: Context, title: String, content: String, news: News) {
        Logger2.info("Showing push notification")

        // The channel id comes from a string resource; on Android 8 and later, a notification
        // whose channel has not been created is not shown.
        val notificationBuilder = NotificationCompat.Builder(context, context.getString(R.string.news_channel_id))
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setAutoCancel(true)
            .setContentTitle(title)
            .setContentText(MediaHelper.decodeHtmlEntities(content))
            .setContentIntent(createContentIntent(context, news))

        if (AppPrefs.INSTANCE.isNotificationSoundEnabled(context)) {
            notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        }

        if (AppPrefs.INSTANCE.isNotificationVibrationEnabled(context)) {
            // The pattern waits 0 ms and then vibrates for 1000 ms.
            notificationBuilder.setVibrate(longArrayOf(0L, 1000L))
        }

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification id is the content's hashCode, so a later push with identical content
        // replaces the earlier notification instead of stacking.
        notificationManager.notify(content.hashCode(), notificationBuilder.build())
    }

    private fun createContentIntent(context: Context, news: News): PendingIntent {
        val newsDetailIntent = NewsDetailActivity.factory.createIntent(context, news)
        // The current time truncated to Int is used as the request code to keep PendingIntents
        // apart, and FLAG_CANCEL_CURRENT cancels any matching intent before the new one is
        // created.
        return PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(),
            newsDetailIntent,
            AppUiHelper.addMutableFlag(PendingIntent.FLAG_CANCEL_CURRENT)
        )
    }
}
