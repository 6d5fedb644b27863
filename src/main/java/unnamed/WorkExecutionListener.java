package unnamed;

import androidx.work.WorkerParameters;

public final class WorkExecutionListener implements WorkCallbacks {

    public final WorkProcessor processor;

    public final WorkTaskExecutor workTaskExecutor;

    public WorkExecutionListener(WorkProcessor processor, WorkTaskExecutor workTaskExecutor) {
        super();
        this.processor = processor;
        this.workTaskExecutor = workTaskExecutor;
    }

    @Override
    public void onStart(WorkSpecId workSpecId) {
        // Start, stop and failure go to WorkCallbackDefaults. Only progress and result are handled
        // in this class.
        WorkCallbackDefaults.onStart(this, workSpecId);
    }

    @Override
    public void onStop(WorkSpecId workSpecId) {
        WorkCallbackDefaults.onStop(this, workSpecId);
    }

    @Override
    public void onFailure(WorkSpecId workSpecId, int failureReason) {
        WorkCallbackDefaults.onFailure(this, workSpecId, failureReason);
    }

    @Override
    public void onProgress(WorkSpecId workSpecId, int progress) {
        // Progress posts a StopWorkTask with false and the progress value onto the task executor.
        this.workTaskExecutor.execute(new StopWorkTask(this.processor, workSpecId, false, progress));
    }

    @Override
    public void onResult(final WorkSpecId workSpecId, WorkerParameters.RuntimeExtras runtimeExtras) {
        // startWork runs on the task executor, not on the calling thread.
        this.workTaskExecutor.execute((Runnable) (new Runnable() {
            @Override
            public final void run() {
                processor.startWork(workSpecId, runtimeExtras);
            }
        }));
    }
}
