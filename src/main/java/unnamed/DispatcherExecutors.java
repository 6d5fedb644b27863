/*
 * Converts between TaskDispatcher and Executor without stacking wrappers. A value that already
 * wraps the other kind is unwrapped back to it, and only otherwise is a new adapter created.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DispatcherExecutors {
    public static final Executor asExecutor(TaskDispatcher dispatcher) {
        ExecutorTaskDispatcher disp;
        // Only an ExecutorTaskDispatcher whose executor is non-null is unwrapped; anything else is
        // wrapped in a new DispatcherExecutor.
        if (!(dispatcher instanceof ExecutorTaskDispatcher)) {
            disp = null;
        } else {
            disp = (ExecutorTaskDispatcher) dispatcher;
        }

        Executor executor;
        if (disp != null) {
            executor = disp.getExecutor();
            if (executor != null) {
                return executor;
            }
        }

        return new DispatcherExecutor(dispatcher);
    }

    public static final TaskDispatcher asDispatcher(Executor executor) {
        DispatcherExecutor disp;
        // Only a DispatcherExecutor holding a non-null dispatcher is unwrapped; any other executor
        // is wrapped anew.
        if (!(executor instanceof DispatcherExecutor)) {
            disp = null;
        } else {
            disp = (DispatcherExecutor) executor;
        }

        TaskDispatcher dispatcher;
        if (disp != null) {
            dispatcher = disp.dispatcher;
            if (dispatcher != null) {
                return dispatcher;
            }
        }

        return new ExecutorTaskDispatcherImpl(executor);
    }
}
