/*
 * Operator that resubscribes to its upstream after each completion until a stop condition holds.
 * Items and errors pass straight through. On completion the supplier is asked: downstream
 * completes when it returns true, and a new subscription starts otherwise. One arbiter, given to
 * downstream first, holds whichever upstream subscription is current.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class RepeatUntilOperator<T> extends AbstractObservableWithUpstream<T, T> {
    public final BooleanSupplier stopCondition;

    public RepeatUntilOperator(Observable2<T> observable2, BooleanSupplier stopCondition) {
        super(observable2);
        this.stopCondition = stopCondition;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        SequentialDisposable sequentialDisposable = new SequentialDisposable();
        // Handing the arbiter downstream before the first subscription lets downstream dispose
        // through the same object that each later upstream is placed in.
        observer.onSubscribe(sequentialDisposable);
        new RepeatSubscriber(observer, this.stopCondition, sequentialDisposable, this.source).drain();
    }

    public static final class RepeatSubscriber<T> extends AtomicInteger implements Observer<T> {
        public final SequentialDisposable arbiter;
        public final Observer<? super T> downstream;
        public final ObservableSource<? extends T> source;
        public final BooleanSupplier stopCondition;

        public RepeatSubscriber(Observer<? super T> observer, BooleanSupplier stopCondition, SequentialDisposable sequentialDisposable, ObservableSource<? extends T> source) {
            this.downstream = observer;
            this.stopCondition = stopCondition;
            this.arbiter = sequentialDisposable;
            this.source = source;
        }

        // Resubscribes in a loop instead of recursively while further requests arrive.
        public void drain() {
            // The AtomicInteger counts pending resubscriptions, and only the caller that raises it
            // from 0 runs the loop. If the source completes synchronously inside subscribe, the
            // nested drain raises the count from 1 to 2 and returns; addAndGet(-1) then leaves 1,
            // so the loop subscribes again.
            if (getAndIncrement() == 0) {
                int i = 1;
                do {
                    this.source.subscribe(this);
                    i = addAndGet(-i);
                } while (i != 0);
            }
        }

        @Override
        public void onComplete() {
            boolean stop;
            try {
                stop = this.stopCondition.getAsBoolean();
            } catch (Throwable th) {
                // A stop condition that throws ends the sequence with onError instead of a repeat.
                Exceptions.throwIfFatal(th);
                this.downstream.onError(th);
                return;
            }
            if (stop) {
                this.downstream.onComplete();
            } else {
                drain();
            }
        }

        @Override
        public void onError(Throwable error) {
            this.downstream.onError(error);
        }

        @Override
        public void onNext(T value) {
            this.downstream.onNext(value);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            this.arbiter.replace(disposable);
        }
    }
}
