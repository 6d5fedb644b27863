package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dalneno.android.finder.service.UserLocationService

/**
 * Switches location tracking to high accuracy while the screen is on and to the saving mode while
 * it is off, then has the location service refresh its tracker.
 */
class ScreenReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_SCREEN_ON -> LocationMode.setHighAccuracy(true)
            Intent.ACTION_SCREEN_OFF -> LocationMode.setHighAccuracy(false)
            else -> return
        }
        UserLocationService.launcher.start(context)
    }
}
