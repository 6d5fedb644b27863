package unnamed

import android.content.Context
import android.os.PowerManager
import androidx.work.Logger

val TAG: String = Logger.tagWithPrefix("WakeLocks")

// Creates a partial wake lock and records its tag in the tracker
fun acquireWakeLock(context: Context, tag: String): PowerManager.WakeLock {
    val pm: PowerManager = context.getApplicationContext().getSystemService(Context.POWER_SERVICE) as PowerManager
    val lockTag: String = "WorkManager: " + tag
    val wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, lockTag)
    // The shared tag map is written under the tracker's lock so concurrent acquisitions do not
    // race.
    synchronized(WakeLockTracker.INSTANCE) { WakeLockTracker.tags.put(wakeLock, lockTag) }
    return wakeLock!!
}
