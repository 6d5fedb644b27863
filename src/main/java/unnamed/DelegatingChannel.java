/*
 * Wraps another channel inside a coroutine job. Send, receive, iteration, close and state queries
 * go straight to the delegate, while cancellation is shared. Cancelling this object cancels both
 * the delegate channel and this coroutine, with cancel leading into cancelInternal.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.JobCancellationException;

public class DelegatingChannel<E> extends AbstractCoroutine<Unit> implements Channel<E> {
    public final Channel<E> delegate;

    public DelegatingChannel(CoroutineContext parentContext, Channel<E> delegate, boolean initParentJob, boolean active) {
        super(parentContext, initParentJob, active);
        this.delegate = delegate;
    }

    /**
     * Close handlers are registered on the delegate, so they run when the delegate itself closes.
     */
    @Override
    public void invokeOnClose(Function1<? super Throwable, Unit> handler) {
        this.delegate.invokeOnClose(handler);
    }

    @Override
    public void cancelInternal(Throwable cause) {
        // The cause is turned into one CancellationException so that the delegate and this
        // coroutine are both cancelled with the same exception instance.
        CancellationException cancellationException = JobSupport.toCancellationException$default(this, cause, null, 1, null);
        this.delegate.cancel(cancellationException);
        cancelCoroutine(cancellationException);
    }

    /**
     * Returns this wrapper, not the delegate, so callers that use it as a channel still go through
     * the cancellation handling in this class.
     */
    public final Channel<E> asChannel() {
        return this;
    }

    @Override
    public Object receiveCatching(Continuation<? super ChannelResult<? extends E>> continuation) {
        Object result = this.delegate.receiveCatching(continuation);
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        return result;
    }

    @Override
    public Object send(E e, Continuation<? super Unit> continuation) {
        return this.delegate.send(e, continuation);
    }

    public final Channel<E> getDelegate() {
        return this.delegate;
    }

    @Override
    public final void cancel(CancellationException cause) {
        // Once the job is cancelled, further calls return at once, so this method reaches
        // cancelInternal at most once after cancellation.
        if (isCancelled()) {
            return;
        }
        // A null cause is replaced by a JobCancellationException that names this job, so
        // cancelInternal always gets a non-null exception.
        if (cause == null) {
            cause = new JobCancellationException(JobSupport.access$cancellationExceptionMessage(this), null, this);
        }
        cancelInternal(cause);
    }

    @Override
    public ChannelIterator<E> iterator() {
        return this.delegate.iterator();
    }

    @Override
    public Object tryReceive() {
        return this.delegate.tryReceive();
    }

    @Override
    public boolean close(Throwable cause) {
        return this.delegate.close(cause);
    }

    @Override
    public Object receive(Continuation<? super E> continuation) {
        return this.delegate.receive(continuation);
    }

    @Override
    public Object trySend(E element) {
        return this.delegate.trySend(element);
    }

    @Override
    public boolean isClosedForSend() {
        return this.delegate.isClosedForSend();
    }
}
