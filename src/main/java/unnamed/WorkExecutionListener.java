/*
 * Work callback that forwards start, stop and failure to WorkCallbackDefaults, and queues progress
 * and result events on workTaskExecutor as tasks against the shared processor.
 */
package unnamed;

import androidx.work.WorkerParameters;
import androidx.work.impl.StartStopToken;

public final class WorkExecutionListener implements WorkCallbacks {

    public final WorkProcessor processor;

    public final WorkTaskExecutor workTaskExecutor;

    public WorkExecutionListener(WorkProcessor processor, WorkTaskExecutor workTaskExecutor) {
        super();
        this.processor = processor;
        this.workTaskExecutor = workTaskExecutor;
    }

    @Override
    public void onStart(StartStopToken token) {
        WorkCallbackDefaults.onStart(this, token);
    }

    @Override
    public void onStop(StartStopToken token) {
        WorkCallbackDefaults.onStop(this, token);
    }

    @Override
    public void onFailure(StartStopToken token, int failureReason) {
        WorkCallbackDefaults.onFailure(this, token, failureReason);
    }

    @Override
    public void onProgress(StartStopToken token, int progress) {
        // Queues a StopWorkTask built with false and the progress value, to run on
        // workTaskExecutor rather than on the calling thread.
        this.workTaskExecutor.execute(new StopWorkTask(this.processor, token, false, progress));
    }

    @Override
    public void onResult(final StartStopToken token, WorkerParameters.RuntimeExtras runtimeExtras) {
        // The processor starts the work with this token and its runtime extras on
        // workTaskExecutor, not on the calling thread.
        this.workTaskExecutor.execute((Runnable) (new Runnable() {
            @Override
            public final void run() {
                processor.startWork(token, runtimeExtras);
            }
        }));
    }
}
