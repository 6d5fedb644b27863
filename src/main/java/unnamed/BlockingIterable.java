/*
 * Exposes a Reactive Streams publisher as an Iterable that reports only the most recent signal,
 * starting from a given initial value. Each iterator() call subscribes a new subscriber, which
 * overwrites a single volatile slot on every onNext, onError or onComplete. The iterator reads
 * that slot without waiting or queueing, so values the publisher emits between reads are skipped,
 * and the same value can be returned repeatedly.
 */
package unnamed;

import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.subscribers.DefaultSubscriber;
import org.reactivestreams.Publisher;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class BlockingIterable<T> implements Iterable<T> {

    public final Publisher<T> source;

    public final T initialValue;

    public BlockingIterable(Publisher<T> source, T initialValue) {
        this.source = source;
        this.initialValue = initialValue;
    }

    @Override
    public Iterator<T> iterator() {
        // Subscribing before the iterator is returned means a synchronous publisher may already
        // have replaced the initial value before the caller's first read.
        BlockingIterableSubscriber<T> subscriber = new BlockingIterableSubscriber<T>(initialValue);
        source.subscribe(subscriber);
        return subscriber.newIterator();
    }

    public static final class BlockingIterableSubscriber<T> extends DefaultSubscriber<T>  {

        /**
         * Holds a NotificationLite-encoded value, error or completion marker. It is volatile so
         * the iterating thread sees writes made on the publisher's thread.
         */
        public volatile Object latestValue;

        public BlockingIterableSubscriber(T initialValue) {
            this.latestValue = NotificationLite.next(initialValue);
        }

        public BlockingIterableSubscriber<T>.SubscriberIterator newIterator() {
            return new SubscriberIterator();
        }

        @Override
        public void onComplete() {
            latestValue = NotificationLite.complete();
        }

        @Override
        public void onError(Throwable t) {
            latestValue = NotificationLite.error(t);
        }

        @Override
        public void onNext(T t) {
            latestValue = NotificationLite.next(t);
        }

        public final class SubscriberIterator implements Iterator<T> {

            public Object current;

            @Override
            public boolean hasNext() {
                // Snapshots the slot so next() returns the same signal that hasNext() inspected.
                // An error counts as a next element, so next() can rethrow it.
                current = latestValue;
                return !NotificationLite.isComplete(current);
            }

            @Override
            public T next() {
                try {
                    // When next() is called without a preceding hasNext(), the slot is read
                    // directly here.
                    if (current == null) {
                        current = latestValue;
                    }
                    if (NotificationLite.isComplete(current)) {
                        throw new NoSuchElementException();
                    }
                    if (NotificationLite.isError(current)) {
                        throw ExceptionHelper.wrapOrThrow(NotificationLite.getError(current));
                    }
                    return NotificationLite.getValue(current);
                } finally {
                    // Clearing the snapshot makes a later next() with no hasNext() reread the
                    // latest signal instead of returning a stale one.
                    current = null;
                }
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Read only iterator");
            }
        }
    }
}
