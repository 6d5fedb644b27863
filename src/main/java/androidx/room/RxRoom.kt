package androidx.room

import unnamed.Job
import unnamed.Maybe
import unnamed.RoomDatabase
import unnamed.SQLiteConnection
import unnamed.performSuspending
import unnamed.rxMaybe

open class RxRoom {
    companion object {
        @JvmField
        val NOTHING: Any = Any()

        /**
         * Read-only and transaction flags pass unchanged to performSuspending, which hands the
         * block a connection; the block's result becomes the Maybe's value.
         */
        fun <T> createMaybe(
            db: RoomDatabase,
            isReadOnly: Boolean,
            inTransaction: Boolean,
            block: (SQLiteConnection) -> T
        ): Maybe<T> {
            // Runs the block on the database's context, detached from its job
            return rxMaybe(db.coroutineContext.minusKey(Job)) {
                performSuspending(db, isReadOnly, inTransaction, block)
            }
        }
    }
}
