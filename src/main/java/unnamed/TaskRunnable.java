/*
 * Runnable that asks its owner to execute a task and then reports that task's id to the owner as
 * finished.
 */
package unnamed;

import java.util.Objects;

public final class TaskRunnable implements Runnable {

    public final Task task;
    public final TaskOwner owner;

    public TaskRunnable(TaskOwner owner, Task task) {
        this.task = task;
        this.owner = Objects.requireNonNull(owner);
    }

    @Override
    public final void run() {
        owner.executeTask(task);
        // This runs only when executeTask returns normally; an exception skips the finish report.
        owner.onTaskFinished(task.id);
    }
}
