package androidx.room

import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import io.reactivex.Single

open class RxRoom {
    companion object {
        @JvmField
        val NOTHING: Any = Any()

        /**
         * Read-only and transaction flags pass unchanged to performBlocking, which hands the
         * block a connection; the block's result becomes the Single's value.
         */
        @JvmStatic
        fun <T : Any> createSingle(
            db: RoomDatabase,
            isReadOnly: Boolean,
            inTransaction: Boolean,
            block: (SQLiteConnection) -> T
        ): Single<T> {
            // Runs the block when subscribed, on the subscriber's scheduler
            return Single.fromCallable {
                performBlocking(db, isReadOnly, inTransaction, block)
            }
        }
    }
}
