/*
 * Maybe operator that subscribes to an ObservableSource and keeps only its most recent item. The
 * observer doubles as the Disposable handed downstream. On completion the remembered item becomes
 * onSuccess and an error is forwarded; in both cases the upstream field is marked DISPOSED, so
 * isDisposed turns true.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class LastItemSingle<T> extends Maybe<T> {
    public final ObservableSource<T> source;

    public LastItemSingle(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        this.source.subscribe(new LastItemObserver(observer));
    }

    public static final class LastItemObserver<T> implements Observer<T>, Disposable {
        public final MaybeObserver<? super T> downstream;
        public T lastValue;
        public Disposable upstream;

        public LastItemObserver(MaybeObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return this.upstream == DisposableHelper.DISPOSED;
        }

        // Emits the last received item, or completes empty when none arrived.
        @Override
        public void onComplete() {
            this.upstream = DisposableHelper.DISPOSED;
            T value = this.lastValue;
            if (value == null) {
                this.downstream.onComplete();
            } else {
                // Clearing before emitting releases the reference this observer holds.
                this.lastValue = null;
                this.downstream.onSuccess(value);
            }
        }

        @Override
        public void onError(Throwable error) {
            this.upstream = DisposableHelper.DISPOSED;
            // The remembered item is dropped, since an error replaces any value.
            this.lastValue = null;
            this.downstream.onError(error);
        }

        @Override
        public void onNext(T value) {
            // Each item overwrites the previous one; for items 1, 2, 3 followed by completion,
            // only 3 reaches onSuccess.
            this.lastValue = value;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // validate refuses a second upstream when one is already set, so
            // downstream.onSubscribe is called at most once.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }
    }
}
