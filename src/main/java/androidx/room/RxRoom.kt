/*
 * Bridges Room's suspending connection access to RxJava 2. createMaybe wraps performSuspending in
 * a cold Maybe, so the work runs once for each subscription and its result is emitted as the
 * Maybe's success value.
 */
package androidx.room

import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import io.reactivex.Maybe
import kotlinx.coroutines.Job
import kotlinx.coroutines.rx2.rxMaybe

open class RxRoom {
    companion object {
        @JvmField
        val NOTHING: Any = Any()

        @JvmStatic
        fun <T : Any> createMaybe(
            db: RoomDatabase,
            isReadOnly: Boolean,
            inTransaction: Boolean,
            block: (SQLiteConnection) -> T
        ): Maybe<T> {
            // Runs the block on the database's context, detached from its job
            return rxMaybe(db.getQueryContext().minusKey(Job)) {
                // The read-only and transaction flags pass straight through. An exception thrown
                // by the block reaches the subscriber as onError.
                performSuspending(db, isReadOnly, inTransaction, block)
            }
        }
    }
}
