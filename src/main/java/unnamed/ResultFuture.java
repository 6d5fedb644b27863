/*
 * Holds the shared state of a disposable result collector: lists for received values and errors, a
 * latch that counts down once, a worker thread, a start time, and failure and success counters.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.VolatileSizeArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * U is the subclass's own type.
 */
public abstract class ResultFuture<T, U extends ResultFuture<T, U>>
        implements Disposable {

    public final List<T> results = new VolatileSizeArrayList<T>();

    public final List<Throwable> errors = new VolatileSizeArrayList<Throwable>();

    public final CountDownLatch doneLatch = new CountDownLatch(1);

    public Thread worker;

    public boolean finished;

    public long startTime;

    public int failureCount;

    public int successCount;
}
