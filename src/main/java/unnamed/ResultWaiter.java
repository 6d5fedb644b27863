/*
 * Runnable that queries the config database with the stored preference key and publishes the
 * result into a shared AtomicReference. It then wakes one thread waiting on that reference.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ResultWaiter
implements Runnable {
    public final AtomicReference result;
    public final TaskSource source;

    public ResultWaiter(TaskSource source, AtomicReference result) {
        this.result = result;
        Objects.requireNonNull(source);
        this.source = source;
    }

    @Override
    public final void run() {
        AtomicReference reference = this.result;
        synchronized (reference) {
            try {
                TaskSource source = this.source;
                ConfigMap configuration = source.container.getDatabase()
                    .query(source.container.getPreferences().getKey(), ConfigFlags.QUERY_FLAG);
                reference.set(configuration);
            }
            finally {
                // notify sits in finally inside the synchronized block, so a waiter is woken even
                // when the query throws, and the monitor is held as notify requires.
                this.result.notify();
            }
        }
    }
}
