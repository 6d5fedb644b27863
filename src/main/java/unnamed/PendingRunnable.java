/*
 * Deferred call that, when run, passes the stored payload to the handler's o method and then to
 * its X method, with the stored timestamp, false and the force flag, in that order.
 */
package unnamed;

import java.util.Objects;

public final class PendingRunnable implements Runnable {

    public final TaskSource handler;
    public final Payload task;
    public final long timestamp;
    public final boolean force;

    public PendingRunnable(TaskSource handler, Payload task, long timestamp, boolean force) {
        this.task = task;
        this.timestamp = timestamp;
        this.force = force;
        // Null-checked here so a missing handler fails at construction rather than when run.
        Objects.requireNonNull(handler);
        this.handler = handler;
    }

    @Override
    public final void run() {
        TaskSource handler = this.handler;
        Payload task = this.task;
        handler.o(task);
        handler.X(task, this.timestamp, false, this.force);
    }
}
