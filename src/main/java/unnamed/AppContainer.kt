package unnamed

import android.content.Context
import androidx.room.Room
import com.dalneno.android.base.dataprovider.model.local.ModuleDatabase

/**
 * Holds the app's shared objects: the database, built once for the running application.
 * ApplicationDI and DataRepository in the callers are this class under other names.
 */
object AppContainer {
    private var database: ModuleDatabase? = null
    private var application: Context? = null

    @JvmStatic
    fun init(context: Context) {
        if (database == null || application !== context.applicationContext) {
            application = context.applicationContext
            // The start-up tasks (FailedMessageResender, FailedSocialImageRetrier) read it on the
            // main thread, in Application.onCreate.
            database = Room.databaseBuilder(context.applicationContext, ModuleDatabase::class.java, "dalneno.db")
                .allowMainThreadQueries()
                .build()
        }
    }

    @JvmStatic
    fun getDatabase(): ModuleDatabase =
        database ?: throw IllegalStateException("AppContainer.init has not run")
}
