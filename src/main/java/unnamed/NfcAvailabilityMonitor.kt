/*
 * Reports NFC being switched on or off to one listener through a broadcast receiver. register
 * creates and registers the receiver and keeps it in a field, and unregister removes that
 * receiver. The two calls are meant to be paired on the same context.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import androidx.core.content.ContextCompat

/**
 * Tells a screen when NFC is turned on or off while it is shown (ACTION_ADAPTER_STATE_CHANGED).
 * NfcReaderHelper in the callers is this class under another name.
 */
class NfcAvailabilityMonitor {

    interface Listener {
        fun onReaderAvailabilityChanged(isAvailable: Boolean)
    }

    private var receiver: BroadcastReceiver? = null

    fun register(context: Context, listener: Listener) {
        val newReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // A missing state extra reads as off. The turning-on and turning-off states are
                // not passed on, so the listener hears only the settled on or off state.
                val state = intent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_OFF)
                if (state == NfcAdapter.STATE_ON || state == NfcAdapter.STATE_OFF) {
                    listener.onReaderAvailabilityChanged(state == NfcAdapter.STATE_ON)
                }
            }
        }
        // RECEIVER_NOT_EXPORTED keeps other apps from sending this receiver broadcasts.
        ContextCompat.registerReceiver(context, newReceiver, IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED),
            ContextCompat.RECEIVER_NOT_EXPORTED)
        receiver = newReceiver
    }

    fun unregister(context: Context) {
        // Without an earlier register the field is null and nothing is unregistered; clearing it
        // makes a second call do nothing.
        receiver?.let { context.unregisterReceiver(it) }
        receiver = null
    }
}
