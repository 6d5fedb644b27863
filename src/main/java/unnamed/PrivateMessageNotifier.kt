package unnamed

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import com.dalneno.android.R
import com.dalneno.android.base.dataprovider.model.PrivateMessage
import com.dalneno.android.base.dataprovider.model.User
import com.dalneno.android.base.dataprovider.model.local.ModuleDatabase
import com.dalneno.android.base.socialwall.view.activity.ConversationActivity
import com.bumptech.glide.load.DecodeFormat
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.security.PrivateKey

/**
 * Handles FCM push notifications containing private messages.
 *
 * Responsibilities:
 *
 *  * Decrypt incoming encrypted messages using the recipient's private key
 *  * Save messages to the local database
 *  * Dispatch [PrivateMessagesEvent]
 *  * Display system notifications with sender avatar and message previews
 */
class PrivateMessageNotifier(private val remoteMessage: RemoteMessage) : PushHandler {
    /**
     * Processes and displays a push notification for received private messages.
     *
     * Decrypts messages, saves them to the local database, and displays a system
     * notification unless the sender is blocked or the user is currently viewing
     * the conversation.
     *
     * @param context the context
     */
    override fun handle(context: Context) {
        if (canShowNotification(context)) {
            Logger2.error("Showing private messages notification")
            processMessages(context)
        }
    }

    /**
     * Checks if the push notification contains pending message data.
     *
     * @param context the context
     * @return `true` if messages and sender data are present
     */
    override fun canShowNotification(context: Context): Boolean {
        // Both keys must be present, but their values can still deserialize to null.
        return remoteMessage.data.isNotEmpty()
                && remoteMessage.data.containsKey("messages")
                && remoteMessage.data.containsKey("sender")
    }

    /**
     * Deserializes, decrypts, and processes the incoming message batch.
     *
     * The flow is:
     *
     *  1. Deserialize the JSON message payload
     *  2. Decrypt each message using the recipient's private key
     *  3. Skip everything if the sender is blocked
     *  4. Save messages to the local database
     *  5. Post [PrivateMessagesEvent] via EventBus
     *  6. Show notification if the conversation is not currently open
     *
     * @param context the context
     */
    private fun processMessages(context: Context) {
        val messageType: Type = object : TypeToken<List<PrivateMessage>>() {}.type
        val messages: MutableList<PrivateMessage> = Gson().fromJson(remoteMessage.data["messages"] as String?, messageType)
        val sender = Gson().fromJson(remoteMessage.data["sender"] as String?, User::class.java)

        val recipient = UserSessionManager.INSTANCE.getUser(context)

        val decrypted = decryptMessages(messages, recipient)
        // Decryption runs before the blocked check, so a batch where nothing decrypts is dropped
        // without a database lookup, save, event or notification.
        if (decrypted.isEmpty()) {
            return
        }

        // The sender must be non-null here; a sender payload that deserializes to null throws at
        // this point.
        if (isBlocked(sender!!)) {
            return
        }

        saveMessages(decrypted, sender, recipient)
        postMessagesEvent(decrypted, sender)

        // Saving and the event still happen when the conversation is open; only the system
        // notification is suppressed.
        val isOpenChat = AppPrefs.INSTANCE.getDisplayedConversationIdentity(context) == sender.identity
        if (!isOpenChat) notifyUser(context, decrypted, sender)
    }

    private fun saveMessages(decrypted: MutableList<PrivateMessage>, sender: User, recipient: User) {
        val moduleDatabase: ModuleDatabase = AppContainer.getDatabase()
        moduleDatabase.privateMessageDao().savePrivateMessages(decrypted, sender, recipient.id, moduleDatabase.userDao())
    }

    /**
     * Posts a [PrivateMessagesEvent] via EventBus.
     *
     * @param decrypted the decrypted messages
     * @param sender the message sender
     */
    private fun postMessagesEvent(
        decrypted: MutableList<PrivateMessage>,
        sender: User
    ) {
        EventBus.post(
            PrivateMessagesEvent(decrypted, sender)
        )
    }


    /**
     * Checks whether the sender is blocked by the recipient.
     *
     * @param sender the message sender to check
     * @return `true` if the sender is blocked
     */
    private fun isBlocked(sender: User): Boolean {
        val moduleDatabase: ModuleDatabase = AppContainer.getDatabase()
        val userEntity = moduleDatabase.userDao().findByIdentity(sender.identity)

        // A sender with no local record is treated as not blocked.
        return if (userEntity != null) userEntity.isBlocked else false
    }

    /**
     * Routes to the appropriate notification builder based on avatar type
     * (bundled icon vs remote avatar URL).
     *
     * Remote avatars are loaded with Glide.
     *
     * @param context the context
     * @param decrypted the decrypted messages
     * @param sender the message sender
     */
    private fun notifyUser(
        context: Context,
        decrypted: MutableList<PrivateMessage>,
        sender: User
    ) {
        val iconUrl = sender.imageUrl
        if (AppUiHelper.isIconUrl(iconUrl)) {
            showWithAvatar(context, decrypted, sender)
        } else {
            loadAvatarAndShow(context, decrypted, sender)
        }
    }

    /**
     * Shows a notification with the sender's bundled drawable icon.
     *
     * @param context the context
     * @param decrypted the decrypted messages
     * @param sender the message sender
     */
    private fun showWithAvatar(context: Context, decrypted: MutableList<PrivateMessage>, sender: User) {
        val iconUrl = sender.imageUrl
        val iconRes = AppUiHelper.getDrawableResId(context, iconUrl)
        showWithIcon(context, decrypted, sender, iconRes)
    }

    /**
     * Shows a notification with a specific icon resource.
     *
     * @param context the context
     * @param decrypted the decrypted messages
     * @param sender the message sender
     * @param iconRes the drawable resource ID for the notification icon
     */
    private fun showWithIcon(context: Context, decrypted: MutableList<PrivateMessage>, sender: User, iconRes: Int) {
        val iconDrawable: Drawable? = ContextCompat.getDrawable(context, iconRes)
        val bitmap = if (iconDrawable != null) AppUiHelper.drawableToBitmap(iconDrawable) else null
        buildNotification(context, decrypted, sender, bitmap)
    }

    /**
     * Loads the sender's remote avatar (blocking) and shows
     * the notification. Falls back to the default icon on failure.
     *
     * @param context the context
     * @param decrypted the decrypted messages
     * @param sender the message sender
     */
    private fun loadAvatarAndShow(context: Context, decrypted: MutableList<PrivateMessage>, sender: User) {
        try {
            // submit().get() blocks the calling thread until Glide finishes. RGB_565 stores 2
            // bytes per pixel instead of 4, so a 200x200 avatar takes 80,000 bytes rather than
            // 160,000. Skipping the memory cache keeps this one-off bitmap out of the shared
            // cache.
            val target = MediaHelper.getContextRequestManager(context).asBitmap()
                .format(DecodeFormat.PREFER_RGB_565).skipMemoryCache(true).load(sender.imageUrl).submit()
            val bitmap: Bitmap = target.get()

            buildNotification(context, decrypted, sender, bitmap)
            MediaHelper.getContextRequestManager(context).clear(target)
        } catch (e: Exception) {
            // Any failure to load the avatar falls back to the app's notification icon rather than
            // dropping the notification.
            showWithIcon(context, decrypted, sender, R.drawable.icon_notification)
        }
    }

    /**
     * Builds and displays the system notification.
     *
     * Uses the messaging style to list the messages, with the
     * sender avatar as large icon.
     *
     * @param context the context
     * @param decrypted the decrypted messages
     * @param sender the message sender
     * @param bitmap the notification large icon (sender avatar)
     */
    private fun buildNotification(context: Context, decrypted: MutableList<PrivateMessage>, sender: User, bitmap: Bitmap?) {
        val channelId = context.getString(R.string.notification_channel)
        val builder = NotificationCompat.Builder(context, channelId)
            .setLargeIcon(bitmap)
            .setSmallIcon(R.drawable.icon_notification)
            .setAutoCancel(true)
            .setContentIntent(buildContentIntent(context, sender))
            .setStyle(buildStyle(context, decrypted, sender))

        applySoundAndVibration(context, builder)

        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Every batch uses id 0, so a new notification replaces the previous one, whichever sender
        // it came from.
        nm.notify(0, builder.build())
    }

    /**
     * Builds the intent that opens [ConversationActivity]
     * with the sender's chat when the notification is tapped.
     *
     * @param context the context
     * @param sender the message sender
     * @return the [PendingIntent] for the content intent
     */
    private fun buildContentIntent(context: Context, sender: User): PendingIntent {
        // Request code 0 with FLAG_CANCEL_CURRENT cancels the previous PendingIntent, so only the
        // latest notification opens a conversation, matching the single notification id.
        return PendingIntent.getActivity(
            context, 0,
            ConversationActivity.Companion().createIntent(context, sender),
            AppUiHelper.addMutableFlag(PendingIntent.FLAG_CANCEL_CURRENT)
        )
    }

    /**
     * Builds the [NotificationCompat.MessagingStyle] for the notification,
     * displaying all pending messages as stacked message entries.
     *
     * @param context the context
     * @param decrypted the decrypted messages
     * @param sender the message sender
     * @return the [NotificationCompat.MessagingStyle] with all messages added
     */
    private fun buildStyle(context: Context, decrypted: MutableList<PrivateMessage>, sender: User): NotificationCompat.Style {
        // All entries share one timestamp, so they appear in payload order.
        val now = System.currentTimeMillis()
        // The same person is both the style user and the author of every message, so all entries
        // show under the sender's display name.
        val you = Person.Builder().setName(sender.getDisplayName(context)).setBot(false).build()

        val style = NotificationCompat.MessagingStyle(you)
        for (message in decrypted) {
            style.addMessage(message.content, now, you)
        }

        return style
    }

    /**
     * Applies sound and vibration to the builder
     * based on user preferences.
     *
     * @param context the context
     * @param builder the [NotificationCompat.Builder] to configure
     */
    private fun applySoundAndVibration(context: Context, builder: NotificationCompat.Builder) {
        if (AppPrefs.INSTANCE.isNotificationSoundEnabled(context)) {
            val notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            builder.setSound(notification)
        }

        if (AppPrefs.INSTANCE.isNotificationVibrationEnabled(context)) {
            // Pattern is 0 ms delay, then 1000 ms of vibration. On API 26+ the channel's own
            // settings decide sound and vibration instead of these builder values.
            builder.setVibrate(longArrayOf(0, 1000))
        }
    }

    /**
     * Decrypts a list of encrypted private messages.
     *
     * @param messages the encrypted messages
     * @param recipient the recipient (current user) whose private key decrypts the content
     * @return a list of decrypted messages with plaintext content set
     */
    private fun decryptMessages(messages: MutableList<PrivateMessage>, recipient: User): MutableList<PrivateMessage> {
        // Messages that fail to decrypt are left out. The kept objects are the payload instances,
        // changed in place with plaintext and recipient id.
        val decrypted: MutableList<PrivateMessage> = ArrayList(messages.size)
        for (raw in messages) {
            val content: String? = decryptMessage(recipient, raw.encryptedContent)
            if (content != null) {
                raw.content = content
                raw.recipientId = recipient.id
                decrypted.add(raw)
            }
        }
        return decrypted
    }


    /**
     * Decrypts a single encrypted message using the recipient's private key.
     *
     * @param recipient the recipient (current user) whose private key decrypts the content
     * @param encryptedContent the encrypted message
     * @return the decrypted plaintext, or `null` if decryption fails
     * or the result is not valid text
     */
    private fun decryptMessage(recipient: User, encryptedContent: String?): String? {
        // Only IllegalArgumentException marks a message as undecryptable and skips it; any other
        // exception from key loading or decryption propagates out of show.
        try {
            val privateKey: PrivateKey = Crypto.getPrivateKey(AppSettings.INSTANCE.keyAlgorithm, recipient.privateKey)
            val rawText = Crypto.decrypt(AppSettings.INSTANCE.cipherTransformation, privateKey, encryptedContent)

            if (isValidText(rawText)) {
                return rawText
            }
        } catch (e: IllegalArgumentException) {
            // Message cannot be decrypted, skip it
        }
        return null
    }

    /**
     * Checks that the decrypted text contains no control characters other than
     * line breaks and tabs, as a sign that the right private key was used.
     *
     * @param text the decrypted text to validate
     * @return `true` if the text contains no control characters other than line breaks and tabs
     */
    private fun isValidText(text: String): Boolean {
        val length = text.length
        // Character.isISOControl matches U+0000–U+001F and U+007F–U+009F; newline, carriage
        // return and tab are allowed so that a message such as "hi\nthere" is kept.
        for (i in 0..<length) {
            val character = text[i]
            if (Character.isISOControl(character) && character != '\n' && character != '\r' && character != '\t') return false
        }
        return true
    }

    companion object
}
