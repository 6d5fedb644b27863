/*
 * Keeps a process-wide map from wake locks to tag strings.
 */
package unnamed;

import android.os.PowerManager;

import java.util.WeakHashMap;

public final class WakeLockTracker {
    public static final WakeLockTracker INSTANCE = new WakeLockTracker();
    /**
     * Weak keys let an entry vanish once its wake lock is no longer reachable elsewhere.
     */
    public static final WeakHashMap<PowerManager.WakeLock, String> tags = new WeakHashMap<>();

    public final WeakHashMap<PowerManager.WakeLock, String> getTags() {
        // Returns the shared map itself, so a change made by one caller is seen by all.
        return tags;
    }
}
