/*
 * Sends failed task completions to a failure listener through the given executor, and ignores
 * successful or canceled ones. The listener field is checked under the lock, and static accessors
 * let other classes reach both the lock and the listener.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorListener implements TaskCompletionListener {
    public final Executor executor;
    public final Object lock = new Object();
    public FailureListener listener;

    public ExecutorListener(Executor executor, FailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public static FailureListener getListener(ExecutorListener target) {
        return target.listener;
    }

    public static Object getLock(ExecutorListener target) {
        return target.lock;
    }

    @Override
    public final void onComplete(CancelEvent task) {
        if (task.isSuccessful() || task.isCanceled()) {
            return;
        }
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        // The dispatch is queued outside the lock, so the listener may be cleared between the
        // check and the run; the dispatcher receives this object and the task.
        this.executor.execute(new FailureDispatcher(this, task));
    }
}
