/*
 * Runnable that reads the stored preferences as a Bundle and passes it, with the shared result
 * reference, to the container's router, on whichever thread runs it.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleFetchTask implements Runnable {
    public final TaskSource source;
    public final AtomicReference resultRef;

    public BundleFetchTask(TaskSource source, AtomicReference atomicReference) {
        this.source = source;
        this.resultRef = atomicReference;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AppHandle handle = this.source;
        Bundle bundle = handle.container.getStorage().prefs.toBundle();
        handle.container.getRouter().deliverResult(this.resultRef, bundle);
    }
}
