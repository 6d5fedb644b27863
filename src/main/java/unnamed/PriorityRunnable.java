/*
 * Wraps a Runnable so the thread running it is set to Android's default priority, 0, before the
 * task runs.
 */
package unnamed;

public final class PriorityRunnable implements Runnable {
    public final Runnable task;

    public PriorityRunnable(Runnable runnable, int i) {
        this.task = runnable;
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(0);
        this.task.run();
    }
}
