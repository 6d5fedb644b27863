package unnamed

import android.content.Context

/**
 * Start-up task, registered last: records that the start-up tasks have run.
 */
class AppModule : Module {
    override fun onStart(context: Context) {
        Logger2.info("Start-up tasks done")
    }
}
