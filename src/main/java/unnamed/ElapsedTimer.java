/*
 * Gives the milliseconds elapsed since an earlier getElapsedRealtimeNanos reading by multiplying
 * the nanosecond difference by 1e-6; for example, a gap of 2,500,000 ns gives 2.5.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.SystemClock;

public final class ElapsedTimer {
    public static final double NANOS_TO_MILLIS = 1 / Math.pow(10, 6);

    public static double elapsedMillisSince(long nanoTime) {
        return (getElapsedRealtimeNanos() - nanoTime) * NANOS_TO_MILLIS;
    }

    @TargetApi(17)
    public static long getElapsedRealtimeNanos() {
        return SystemClock.elapsedRealtimeNanos();
    }
}
