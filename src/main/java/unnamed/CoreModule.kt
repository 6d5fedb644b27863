package unnamed

import android.content.Context
import io.reactivex.plugins.RxJavaPlugins

/**
 * Start-up task: errors that reach RxJava after their stream is gone (a disposed screen, say) are
 * logged instead of ending the app.
 */
class CoreModule : Module {
    override fun onStart(context: Context) {
        RxJavaPlugins.setErrorHandler { error -> Logger2.error(error, "Undeliverable RxJava error") }
    }
}
