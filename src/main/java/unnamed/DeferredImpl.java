/*
 * Completable deferred value attached to a parent job. A normal value or a failure is handed to
 * makeCompleting, whose boolean result is returned. getCompleted and awaitValue read the result
 * back through the base class.
 */
package unnamed;

public final class DeferredImpl<T> extends DeferredBase implements Deferred<T> {
    public DeferredImpl(ParentJob job) {
        super(true);
        this.initParentJob(job);
    }

    @Override
    public boolean complete(T value) {
        return this.makeCompleting(value);
    }

    @Override
    public boolean allowsCompletion() {
        return true;
    }

    @Override
    public boolean completeExceptionally(Throwable exception) {
        // The exception is wrapped in CompletedExceptionally, so a failure is stored as a marker
        // object rather than as a plain value.
        return this.makeCompleting(new CompletedExceptionally(exception, false, 2, null));
    }

    @Override
    public T getCompleted() {
        // The stored value is cast unchecked to T.
        return (T) this.getCompletedInternal();
    }

    @Override
    public Object awaitValue(Continuation<? super T> completion) {
        Object result = this.awaitInternal((Continuation) completion);
        CoroutineIntrinsics.getSuspendedMarker();
        return result;
    }
}
