package unnamed

import android.content.Context

/** What PushMessagingService hands a data message to: it says whether it takes the message, then shows it. */
interface PushHandler {
    fun canShowNotification(context: Context): Boolean

    fun handle(context: Context)
}
