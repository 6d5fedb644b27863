/*
 * Applies a continuation to a finished task handle and routes the outcome to a listener. Errors
 * thrown while applying go straight to the listener's result task. A returned task gets the
 * listener attached for success, failure and cancellation, so the listener reports the second
 * task's outcome, not the first one's.
 */
package unnamed;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.Executor;

public final class ContinuationRunnable implements Runnable {

    public final ContinuationTaskListener task;
    public final TaskHandle continuation;

    public ContinuationRunnable(ContinuationTaskListener task, TaskHandle continuation) {
        this.task = task;
        this.continuation = continuation;
    }

    // Runs the continuation and forwards the outcome of the task it returns to the listener.
    @Override
    public final void run() {
        TaskHandle nextTask;
        try {
            // Any exception thrown here ends the run, so no listener is attached in that case.
            nextTask = (TaskHandle) ContinuationTaskListener.getContinuation(this.task).apply(continuation);
        } catch (RuntimeExecutionException executionException) {
            // A RuntimeExecutionException is unwrapped so the result task receives its underlying
            // Exception. A cause that is not an Exception keeps the wrapper.
            if (executionException.getCause() instanceof Exception) {
                ContinuationTaskListener.getResultTask(this.task).setException((Exception) executionException.getCause());
                return;
            }
            ContinuationTaskListener.getResultTask(this.task).setException(executionException);
            return;
        } catch (Exception exception) {
            ContinuationTaskListener.getResultTask(this.task).setException(exception);
            return;
        }

        if (nextTask == null) {
            this.task.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }

        ContinuationTaskListener task = this.task;
        Executor executor = CallbackExecutors.DEFAULT;
        // All three registrations use CallbackExecutors.DEFAULT, so the outcome callbacks run
        // there and not on the thread that ran this method.
        nextTask.addSuccessListener(executor, task);
        nextTask.addFailureListener(executor, this.task);
        nextTask.addCanceledListener(executor, this.task);
    }

}
