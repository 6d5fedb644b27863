package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Static entry points that only pass their arguments on to DatabaseSetup and TransactionImpl, with
 * no logic of their own.
 */
public final class TransactionsKt {
    public static final void prepareDatabase(DriverConnection driverConnection) {
        DatabaseSetup.prepare(driverConnection);
    }

    public static final int readFileVersion(File file) throws IOException {
        return TransactionImpl.readVersion(file);
    }

    public static final Object runInTransaction(xx3 database, boolean inTransaction, Continuation<? super uh0> continuation) {
        return TransactionImpl.execute(database, inTransaction, continuation);
    }

    public static final <R> R runInTransactionBlocking(xx3 database, boolean readOnly, boolean inTransaction, Function1<? super DriverConnection, ? extends R> block) {
        return TransactionImpl.executeBlocking(database, readOnly, inTransaction, block);
    }

    /**
     * Returns Object as a Kotlin suspend function does, so the result may be the suspension marker
     * rather than an R.
     */
    public static final <R> Object runInTransactionSuspending(xx3 database, boolean readOnly, boolean inTransaction, Function1<? super DriverConnection, ? extends R> block, Continuation<? super R> continuation) {
        return TransactionImpl.executeWithBlock(database, readOnly, inTransaction, block, continuation);
    }
}
