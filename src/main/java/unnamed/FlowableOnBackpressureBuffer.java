/*
 * Puts a buffer between a source that emits freely and a subscriber that asks for items in
 * amounts. The inner subscriber asks the source for everything and queues each item. A drain loop
 * hands items downstream only up to the amount requested. If a bounded queue overflows, the
 * subscriber cancels the source, runs the overflow action and fails with a backpressure error. A
 * counter shared by onNext, onError, onComplete, request and cancel lets just one caller run the
 * drain loop at a time.
 */
package unnamed;

import io.reactivex.exceptions.MissingBackpressureException;

import java.util.concurrent.atomic.AtomicLong;

public final class FlowableOnBackpressureBuffer<T> extends UpstreamFlowable<T, T> {
    public final OverflowAction onOverflow;
    public final boolean delayError;
    public final boolean unbounded;
    /**
     * Passed to the queue constructor; the unbounded flag decides which queue receives it.
     */
    public final int bufferSize;

    public FlowableOnBackpressureBuffer(FlowableSource<T> source, int bufferSize, boolean unbounded, boolean delayError, OverflowAction onOverflow) {
        super(source);
        this.bufferSize = bufferSize;
        this.unbounded = unbounded;
        this.delayError = delayError;
        this.onOverflow = onOverflow;
    }

    @Override
    public void subscribeActual(StreamSubscriber<? super T> s) {
        // Each subscriber gets its own buffer subscriber, so no queue or counters are shared
        // between subscriptions.
        this.source.subscribe(new BackpressureBufferSubscriber<>(s, this.bufferSize, this.unbounded, this.delayError, this.onOverflow));
    }

    public static final class BackpressureBufferSubscriber<T> extends QueueSubscription<T> implements SourceSubscriber<T> {
        public final boolean delayError;
        public volatile boolean done;
        public final StreamSubscriber<? super T> downstream;
        public Throwable error;
        public final OverflowAction onOverflow;
        public boolean outputFused;
        public final PlainQueue<T> queue;
        public StreamSubscription subscription;
        public final AtomicLong requested = new AtomicLong();
        public volatile boolean cancelled;

        public BackpressureBufferSubscriber(StreamSubscriber<? super T> actual, int bufferSize, boolean unbounded, boolean delayError, OverflowAction onOverflow) {
            this.downstream = actual;
            this.onOverflow = onOverflow;
            this.delayError = delayError;
            this.queue = unbounded ? new UnboundedQueue<>(bufferSize) : new BoundedQueue<>(bufferSize);
        }

        @Override
        public void onSubscribe(StreamSubscription s) {
            if (SubscriptionChecks.validateSubscription(this.subscription, s)) {
                this.subscription = s;
                this.downstream.onSubscribe(this);
                // Downstream receives this object first, so it can request before items arrive.
                // Asking the source for Long.MAX_VALUE lets it emit without limit, and the queue
                // absorbs the gap between what arrives and what downstream has requested.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            // A failed offer means the bounded queue is full. The source is cancelled first so no
            // more items arrive while the error is delivered.
            if (!this.queue.offer(t)) {
                this.subscription.cancel();
                MissingBackpressureException ex = new MissingBackpressureException("Buffer is full");
                try {
                    this.onOverflow.run();
                } catch (Throwable e) {
                    FatalErrors.throwIfFatal(e);
                    // A failure in the overflow action becomes the cause rather than replacing the
                    // backpressure error. Fatal errors are rethrown instead.
                    ex.initCause(e);
                }
                onError(ex);
                return;
            }
            if (this.outputFused) {
                // In fused mode the downstream pulls items itself through poll, so only a null
                // signal is sent.
                this.downstream.onNext(null);
            } else {
                drain();
            }
        }

        @Override
        public void onError(Throwable t) {
            // The error is written before the volatile done flag, and drain reads done first, so a
            // drain that sees done also sees the error.
            this.error = t;
            this.done = true;
            if (this.outputFused) {
                this.downstream.onError(t);
            } else {
                drain();
            }
        }

        @Override
        public void onComplete() {
            this.done = true;
            if (this.outputFused) {
                this.downstream.onComplete();
            } else {
                drain();
            }
        }

        /**
         * With delayError, termination waits until the queue is empty: for items 1 and 2 then an
         * error, downstream gets 1 and 2 as requested, then the error. Without delayError, an
         * error clears the queue and goes out at once. Completion still waits for the queue to
         * empty.
         */
        public boolean checkTerminated(boolean d, boolean empty, StreamSubscriber<? super T> a) {
            if (this.cancelled) {
                this.queue.clear();
                return true;
            }
            if (d) {
                if (this.delayError) {
                    if (empty) {
                        Throwable e = this.error;
                        if (e != null) {
                            a.onError(e);
                        } else {
                            a.onComplete();
                        }
                        return true;
                    }
                } else {
                    Throwable e2 = this.error;
                    if (e2 != null) {
                        this.queue.clear();
                        a.onError(e2);
                        return true;
                    }
                    if (empty) {
                        a.onComplete();
                        return true;
                    }
                }
            }
            return false;
        }

        public void drain() {
            // Only the caller that moves the counter from 0 runs the loop. Other callers just
            // raise the counter so the running loop goes round again.
            if (getAndIncrement() != 0) {
                return;
            }
            int missed = 1;
            PlainQueue<T> q = this.queue;
            StreamSubscriber<? super T> a = this.downstream;
            // Each pass reads the demand once and emits until that demand is met or the queue is
            // empty.
            while (!checkTerminated(this.done, q.isEmpty(), a)) {
                long requestAmount = this.requested.get();
                long emitted = 0;
                while (emitted != requestAmount) {
                    boolean d = this.done;
                    T v = q.poll();
                    boolean empty = v == null;
                    if (checkTerminated(d, empty, a)) {
                        return;
                    }
                    if (empty) {
                        break;
                    }
                    a.onNext(v);
                    emitted++;
                }
                if (emitted != requestAmount || !checkTerminated(this.done, q.isEmpty(), a)) {
                    // A demand of Long.MAX_VALUE is never decremented, so it stays unbounded.
                    if (emitted != 0 && requestAmount != Long.MAX_VALUE) {
                        this.requested.addAndGet(-emitted);
                    }
                    // Subtracting the count this loop has handled leaves any calls made meanwhile.
                    // A non-zero result means more work arrived, and the loop repeats.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                } else {
                    return;
                }
            }
        }

        @Override
        public void request(long n) {
            if (!this.outputFused && SubscriptionChecks.validateRequest(n)) {
                // The demand is added before draining, so items already queued go out right away.
                RequestCounter.add(this.requested, n);
                drain();
            }
        }

        @Override
        public void cancel() {
            if (!this.cancelled) {
                this.cancelled = true;
                this.subscription.cancel();
                // The queue is cleared here only if no drain is running; otherwise the running
                // loop sees cancelled and clears it. The increment also keeps later drain calls
                // from entering the loop.
                if (!this.outputFused && getAndIncrement() == 0) {
                    this.queue.clear();
                }
            }
        }

        @Override
        public T poll() throws Exception {
            return this.queue.poll();
        }

        @Override
        public boolean isEmpty() {
            return this.queue.isEmpty();
        }

        @Override
        public void clear() {
            this.queue.clear();
        }
    }
}
