/*
 * Sits between an upstream source and a downstream Observer, running a callback when the
 * subscription arrives and an action when it is disposed. The upstream field doubles as the state:
 * once it holds DISPOSED, later dispose, onComplete and onError calls no longer reach downstream
 * or the dispose action, so repeats are dropped. onNext is forwarded without that check.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class SafeObserver<T> implements Disposable, Observer<T> {
    public final Observer<? super T> downstream;
    public Disposable upstream;
    public final Consumer<? super Disposable> onSubscribeAction;
    public final Action onDispose;


    public SafeObserver(Observer<? super T> observer, Consumer<? super Disposable> onSubscribeAction, Action onDispose) {
        this.downstream = observer;
        this.onSubscribeAction = onSubscribeAction;
        this.onDispose = onDispose;
    }
    @Override
    public void dispose() {
        Disposable disposable = this.upstream;
        DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
        if (disposable != disposableHelper) {
            // DISPOSED is stored before the action runs, so a dispose call made from inside the
            // action returns at once. An exception from the action goes to RxJavaPlugins, and the
            // upstream is still disposed.
            this.upstream = disposableHelper;
            try {
                this.onDispose.run();
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                RxJavaPlugins.onError(th);
            }
            disposable.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public void onComplete() {
        Disposable disposable = this.upstream;
        DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
        if (disposable != disposableHelper) {
            this.upstream = disposableHelper;
            this.downstream.onComplete();
        }
    }

    @Override
    public void onError(Throwable th) {
        Disposable disposable = this.upstream;
        DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
        if (disposable != disposableHelper) {
            this.upstream = disposableHelper;
            this.downstream.onError(th);
            return;
        }
        // An error after termination is not sent downstream; it goes to RxJavaPlugins.onError instead.
        RxJavaPlugins.onError(th);
    }

    @Override
    public void onNext(T t) {
        this.downstream.onNext(t);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        try {
            this.onSubscribeAction.accept(disposable);
        } catch (Throwable th) {
            // When the callback throws, the new upstream is disposed, this observer is marked
            // terminated, and EmptyDisposable.error gives downstream an onSubscribe followed by
            // the error.
            Exceptions.throwIfFatal(th);
            disposable.dispose();
            this.upstream = DisposableHelper.DISPOSED;
            EmptyDisposable.error(th, this.downstream);
            return;
        }
        // validate rejects a second subscription while upstream is already set, disposing the new
        // one, so downstream receives onSubscribe only once.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }
}
