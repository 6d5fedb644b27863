/*
 * A Single that subscribes to its source on a given Scheduler. subscribeActual first hands the
 * downstream an object that is at once an observer, a Disposable and a Runnable, and then
 * schedules it. When it runs, it subscribes upstream. Success and error pass straight through to
 * downstream, on whatever thread the source signals them. Disposing cancels both the upstream
 * subscription and the scheduled task.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;
import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnObservable<T> extends Single<T>
{
    public final SingleSource<? extends T> source;
    public final Scheduler scheduler;
    
    public SubscribeOnObservable(final SingleSource<? extends T> source, final Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }
    
    @Override
    public void subscribeActual(final SingleObserver<? super T> observer) {
        final SubscribeOnObserver<T> subscribeOnObserver = new SubscribeOnObserver<>(observer, this.source);
        // onSubscribe comes before scheduling so that the downstream can dispose even before the
        // task runs.
        observer.onSubscribe(subscribeOnObserver);
        final Disposable d = this.scheduler.scheduleDirect(subscribeOnObserver);
        // If dispose has already reached task, SequentialDisposable.replace disposes d at once, so
        // a late dispose still cancels the schedule.
        subscribeOnObserver.task.replace(d);
    }
    
    /**
     * Extends AtomicReference so that its own value holds the upstream Disposable, which is set
     * once in onSubscribe.
     */
    public static final class SubscribeOnObserver<T> extends AtomicReference<Disposable> implements SingleObserver<T>, Disposable, Runnable
    {
        public final SingleObserver<? super T> downstream;
        public final SingleSource<? extends T> upstream;
        public final SequentialDisposable task;
        
        public SubscribeOnObserver(final SingleObserver<? super T> downstream, final SingleSource<? extends T> upstream) {
            this.downstream = downstream;
            this.upstream = upstream;
            this.task = new SequentialDisposable();
        }
        
        @Override
        public void dispose() {
            // Disposes the upstream subscription first, then the scheduled task, so that a pending
            // run is cancelled.
            DisposableHelper.dispose(this);
            this.task.dispose();
        }
        
        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(this.get());
        }
        
        @Override
        public void onError(final Throwable t) {
            this.downstream.onError(t);
        }
        
        @Override
        public void onSuccess(final T t) {
            this.downstream.onSuccess(t);
        }
        
        @Override
        public void onSubscribe(final Disposable disposable) {
            // setOnce keeps only the first Disposable; a second one is disposed and reported as a
            // protocol error.
            DisposableHelper.setOnce(this, disposable);
        }
        
        @Override
        public void run() {
            // Runs on the scheduler's thread, so subscribing to the source and its subscription
            // side effects happen there.
            this.upstream.subscribe(this);
        }
    }
}
