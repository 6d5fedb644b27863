package unnamed;

import java.util.Collection;
import java.util.concurrent.Callable;

public final class ObservableCollect<T, U extends Collection<? super T>> extends BaseObservable<U> implements Fuseable<U> {
    public final Publisher<T> source;

    public final Callable<U> collectionSupplier;

    public ObservableCollect(Publisher<T> source, int capacityHint) {
        this.source = source;
        this.collectionSupplier = CollectionSuppliers.arrayListSupplier(capacityHint);
    }
    @Override
    public Observable2<U> toObservable() {
        return AssemblyHooks.onObservableAssembly(new CollectingObservable<>(source, collectionSupplier));
    }

    @Override
    public void subscribeActual(Observer<? super U> t) {
        U collection;

        try {
            collection = ObjectChecks.requireNonNull(collectionSupplier.call(), "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable e) {
            FatalErrors.throwIfFatal(e);
            EmptyDisposables.signalError(e, t);
            return;
        }

        source.subscribe(new ObservableCollect.CollectObserver<T, U>(t, collection));
    }

    public ObservableCollect(Publisher<T> source, Callable<U> collectionSupplier) {
        this.source = source;
        this.collectionSupplier = collectionSupplier;
    }

    public static final class CollectObserver<T, U extends Collection<? super T>> implements StreamObserver<T>, Disposable {
        public final Observer<? super U> downstream;

        public U collection;
        public Disposable upstream;
        public CollectObserver(Observer<? super U> downstream, U collection) {
            this.downstream = downstream;
            this.collection = collection;
        }

        @Override
        public void onSubscribe(Disposable d) {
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
