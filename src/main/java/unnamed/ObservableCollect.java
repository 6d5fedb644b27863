/*
 * Gathers every item of an Observable source into one collection and emits it as a Single when the
 * source completes. Each subscription asks the supplier for a fresh collection and subscribes a
 * CollectObserver. That observer adds items to the collection, hands it downstream on completion
 * and drops its reference on error. fuseToObservable turns the operator back into an Observable
 * through ObservableToList, with the same source and supplier.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.fuseable.FuseToObservable;
import io.reactivex.internal.operators.observable.ObservableToList;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.Collection;
import java.util.concurrent.Callable;

public final class ObservableCollect<T, U extends Collection<? super T>> extends Single<U> implements FuseToObservable<U> {
    public final ObservableSource<T> source;

    public final Callable<U> collectionSupplier;

    public ObservableCollect(ObservableSource<T> source, int capacityHint) {
        this.source = source;
        // The supplier creates a new ArrayList with capacityHint as its initial capacity each time
        // it is called.
        this.collectionSupplier = (Callable) Functions.createArrayList(capacityHint);
    }
    @Override
    public Observable<U> fuseToObservable() {
        return RxJavaPlugins.onAssembly(new ObservableToList<>(source, collectionSupplier));
    }

    @Override
    public void subscribeActual(SingleObserver<? super U> t) {
        U collection;

        try {
            // If the supplier throws or returns null, the subscriber gets an error and the source
            // is never subscribed. Fatal errors are rethrown instead.
            collection = ObjectHelper.requireNonNull(collectionSupplier.call(), "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            EmptyDisposable.error(e, t);
            return;
        }

        source.subscribe(new ObservableCollect.CollectObserver<T, U>(t, collection));
    }

    public ObservableCollect(ObservableSource<T> source, Callable<U> collectionSupplier) {
        this.source = source;
        this.collectionSupplier = collectionSupplier;
    }

    public static final class CollectObserver<T, U extends Collection<? super T>> implements Observer<T>, Disposable {
        public final SingleObserver<? super U> downstream;

        public U collection;
        public Disposable upstream;
        public CollectObserver(SingleObserver<? super U> downstream, U collection) {
            this.downstream = downstream;
            this.collection = collection;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // A second onSubscribe call fails validation and is not forwarded downstream.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            collection.add(t);
        }

        @Override
        public void onError(Throwable t) {
            collection = null;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            // The field is cleared before emitting, so the observer no longer holds the finished
            // collection.
            U c = collection;
            collection = null;
            downstream.onSuccess(c);
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

    }
}
