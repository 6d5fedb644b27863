package unnamed

import com.dalneno.android.R

/**
 * Where a message or image stands with the server; [code] is the number stored and sent.
 * MessageStatus in the callers is this enum under another name.
 */
enum class DeliveryStatus(val code: Int) {
    SENT(0),
    RECEIVED(1),
    FAILED(2);

    companion object {
        /** The status icon of a sent message with this code, or 0 for an unknown code. */
        fun getDrawableId(code: Int): Int = when (code) {
            SENT.code -> R.drawable.ic_delivery_sent
            RECEIVED.code -> R.drawable.ic_delivery_received
            FAILED.code -> R.drawable.ic_delivery_failed
            else -> 0
        }
    }
}
