/*
 * Static helpers that forward to Room's DBUtil for database setup, file version reads and running
 * work on a database connection.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import java.io.File;
import java.io.IOException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class TransactionsKt {
    public static final void prepareDatabase(SQLiteConnection driverConnection) {
        DBUtil.dropFtsSyncTriggers(driverConnection);
    }

    /**
     * An IOException from reading the file passes straight to the caller.
     */
    public static final int readFileVersion(File file) throws IOException {
        return DBUtil.readVersion(file);
    }

    /**
     * Only obtains a coroutine context for the database from DBUtil, delivered through the
     * continuation; it runs no block.
     */
    public static final Object runInTransaction(RoomDatabase database, boolean inTransaction, Continuation<? super CoroutineContext> continuation) {
        return DBUtil.getCoroutineContext(database, inTransaction, continuation);
    }

    /**
     * Blocks the calling thread until the block has run on a connection and returns its result;
     * readOnly and inTransaction pass straight to DBUtil.
     */
    public static final <R> R runInTransactionBlocking(RoomDatabase database, boolean readOnly, boolean inTransaction, Function1<? super SQLiteConnection, ? extends R> block) {
        return DBUtil.performBlocking(database, readOnly, inTransaction, block);
    }

    public static final <R> Object runInTransactionSuspending(RoomDatabase database, boolean readOnly, boolean inTransaction, Function1<? super SQLiteConnection, ? extends R> block, Continuation<? super R> continuation) {
        return DBUtil.performSuspending(database, readOnly, inTransaction, block, continuation);
    }
}
