/*
 * Executor that runs nothing itself: each runnable is handed to the scheduler of the source's
 * service.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ExecutorAdapter implements Executor {
    public final TaskSource source;

    public ExecutorAdapter(TaskSource source) {
        // Rejects null at construction, so execute never dereferences a null source.
        Objects.requireNonNull(source);
        this.source = source;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.source.service.getScheduler().schedule(runnable);
    }
}
