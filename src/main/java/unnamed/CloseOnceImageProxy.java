package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CloseOnceImageProxy extends androidx.camera.core.b {
    public final AtomicBoolean closed;

    public CloseOnceImageProxy(androidx.camera.core.d delegate) {
        super(delegate);
        this.closed = new AtomicBoolean(false);
    }

    @Override
    public void close() {
        if (!this.closed.getAndSet(true)) {
            super.close();
        }
    }
}
