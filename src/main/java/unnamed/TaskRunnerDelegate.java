/*
 * Delayed task whose perform step forwards to the TaskSource given at construction; a null source
 * is rejected with NullPointerException.
 */
package unnamed;

import java.util.Objects;

public final class TaskRunnerDelegate extends DelayedTask {
    public final TaskSource target;

    public TaskRunnerDelegate(TaskSource taskSource, AppContext appContext) {
        super(appContext);
        Objects.requireNonNull(taskSource);
        this.target = taskSource;
    }

    @Override
    public final void perform() {
        this.target.execute();
    }
}
