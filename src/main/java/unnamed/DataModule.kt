package unnamed

import android.content.Context
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Start-up task: makes sure the app's user exists, stored in the preferences and in the database,
 * off the main thread.
 */
class DataModule : Module {
    override fun onStart(context: Context) {
        Completable.fromAction { UserSessionManager.INSTANCE.ensureUser(context, true) }
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { error -> Logger2.error(error, "Cannot create the user") })
    }
}
