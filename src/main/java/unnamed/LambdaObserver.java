/*
 * Adapts three callbacks into an RxJava Observer that is also a Disposable, keeping the upstream
 * handle in itself as an AtomicReference. onSubscribe accepts a handle only once, and dispose
 * cancels it. A terminal event swaps in the DISPOSED marker, so later onNext calls are dropped. An
 * exception in the onNext callback becomes an onError, and exceptions in the error or complete
 * callbacks go to the global RxJava error handler.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

public final class LambdaObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {
    public final Action onCompleteAction;
    public final Consumer<? super Throwable> onErrorConsumer;
    public final Consumer<? super T> onNextConsumer;

    public LambdaObserver(Consumer<? super T> onNextConsumer, Consumer<? super Throwable> onErrorConsumer, Action onCompleteAction) {
        this.onNextConsumer = onNextConsumer;
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) get());
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // setOnce accepts only the first handle; a later one is disposed instead of stored.
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public void onNext(T t) {
        // Items are delivered only while the observer is not disposed; the upstream
        // handle stays in place so dispose can still reach it.
        if (isDisposed()) {
            return;
        }
        try {
            this.onNextConsumer.accept(t);
        } catch (Throwable th) {
            // Fatal errors are rethrown; others cancel upstream and go to the error handler.
            Exceptions.throwIfFatal(th);
            get().dispose();
            onError(th);
        }
    }

    @Override
    public void onError(Throwable th) {
        // lazySet replaces the handle with DISPOSED without disposing it, because the upstream has
        // already terminated; isDisposed reports true from here on.
        lazySet(DisposableHelper.DISPOSED);
        try {
            this.onErrorConsumer.accept(th);
        } catch (Throwable th2) {
            Exceptions.throwIfFatal(th2);
            // The original error and the callback's own failure are reported together so neither
            // is lost.
            RxJavaPlugins.onError(new CompositeException(th, th2));
        }
    }

    @Override
    public void onComplete() {
        lazySet(DisposableHelper.DISPOSED);
        try {
            this.onCompleteAction.run();
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            RxJavaPlugins.onError(th);
        }
    }
}
