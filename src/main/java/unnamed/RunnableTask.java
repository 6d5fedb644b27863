/*
 * Adapts a Runnable to ActionTask, so c() runs it; the owner is only null-checked, never stored.
 */
package unnamed;

import java.util.Objects;

public final class RunnableTask extends ActionTask {

    public final Runnable action;

    public RunnableTask(vi6 owner, Runnable runnable) {
        this.action = runnable;
        Objects.requireNonNull(owner);
    }

    @Override
    public final void c() {
        this.action.run();
    }
}
