package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.measurement.zzdo;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Hands a bundle from zza, the receiver's callback, to threads blocked in awaitBundle. The value
 * object is the monitor for both sides.
 */
public final class BundleWaiter extends zzdo {
    public final AtomicReference value = new AtomicReference();
    public boolean ready;

    // Returns the "r" entry of the bundle cast to the requested type, or null when there is none.
    public static final <T> Object extractValue(Bundle bundle, Class<T> cls) {
        if (bundle != null) {
            Object obj = bundle.get("r");
            if (obj != null) {
                try {
                    return cls.cast(obj);
                } catch (ClassCastException e) {
                    Log.w("AM", String.format("Unexpected object type. Expected, Received: %s, %s", cls.getCanonicalName(), obj.getClass().getCanonicalName()), e);
                    // A type mismatch is logged and then rethrown. It is never turned into null.
                    throw e;
                }
            }
        }
        return null;
    }

    @Override
    public final void zza(Bundle bundle) {
        AtomicReference atomicReference = this.value;
        synchronized (atomicReference) {
            try {
                atomicReference.set(bundle);
                // ready is set under the lock, so a caller that arrives after delivery skips the
                // wait instead of sleeping the full timeout.
                this.ready = true;
            } finally {
                this.value.notify();
            }
        }
    }

    // Waits up to the given time for a bundle to be delivered; null when interrupted.
    public final Bundle awaitBundle(long timeoutMillis) {
        AtomicReference atomicReference = this.value;
        synchronized (atomicReference) {
            if (!this.ready) {
                try {
                    // Returns when notified or when the timeout passes. A timeout of 0 waits with
                    // no limit.
                    atomicReference.wait(timeoutMillis);
                } catch (InterruptedException unused) {
                    return null;
                }
            }
            // This is null when the timeout elapsed before anything was delivered.
            return (Bundle) this.value.get();
        }
    }

    public final String awaitString(long timeoutMillis) {
        return (String) extractValue(awaitBundle(timeoutMillis), String.class);
    }

    public final Long awaitLong(long timeoutMillis) {
        return (Long) extractValue(awaitBundle(timeoutMillis), Long.class);
    }
}
