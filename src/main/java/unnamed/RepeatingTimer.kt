package unnamed

import android.os.Handler
import android.os.Looper

/**
 * Calls the callback on the main thread after initialDelay ms and then every period ms, from
 * start() until stop(). start() while running begins the schedule anew.
 */
class RepeatingTimer(
    private val initialDelay: Long,
    private val period: Long,
    private val callback: TimerCallback
) {
    interface TimerCallback {
        fun execute()
    }

    private val handler = Handler(Looper.getMainLooper())

    private val tick = object : Runnable {
        override fun run() {
            handler.postDelayed(this, period)
            callback.execute()
        }
    }

    fun start() {
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, initialDelay)
    }

    fun stop() {
        handler.removeCallbacks(tick)
    }
}
