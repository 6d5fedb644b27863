/*
 * Wraps an image proxy so the wrapped image is closed at most once.
 */
package unnamed;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageProxy;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CloseOnceImageProxy extends ForwardingImageProxy {
    public final AtomicBoolean closed;

    public CloseOnceImageProxy(ImageProxy delegate) {
        super(delegate);
        this.closed = new AtomicBoolean(false);
    }

    @Override
    public void close() {
        // getAndSet flips the flag atomically, so of several calls, even from different threads,
        // only the first passes the close through.
        if (!this.closed.getAndSet(true)) {
            super.close();
        }
    }
}
