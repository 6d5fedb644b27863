/*
 * Watches the frames passed to a detector and logs a rate-limited warning when frames with format
 * -1 keep arriving. It keeps the arrival times of the last five such frames, warns only when all
 * five fall within five seconds, and waits at least five seconds between warnings.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.vision.common.InputImage;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

public class FrameFormatMonitor {
    public static final Logger3 logger = new Logger3("StreamingFormatChecker", "");
    public final LinkedList timestamps = new LinkedList();
    /**
     * The value -1 means no warning has been logged yet, so the first burst warns at once.
     */
    public long lastWarningTime = -1;

    public void checkFrame(InputImage frame) {
        if (frame.getFormat() == -1) {
            long currentTime = SystemClock.elapsedRealtime();
            this.timestamps.add(Long.valueOf(currentTime));
            // Dropping the oldest entry keeps at most five timestamps, so peekFirst is always the
            // fifth most recent.
            if (this.timestamps.size() > 5) {
                this.timestamps.removeFirst();
            }
            // For example, times 0, 1000, 2000, 3000 and 4000 span 4000 ms, which is under 5000,
            // so a warning is logged; another needs 5000 ms since that one.
            if (this.timestamps.size() == 5 && currentTime - Preconditions.checkNotNull((Long) this.timestamps.peekFirst()).longValue() < 5000 && (this.lastWarningTime == -1 || currentTime - this.lastWarningTime >= TimeUnit.SECONDS.toMillis(5))) {
                this.lastWarningTime = currentTime;
                logger.warn("StreamingFormatChecker", "ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap object. This is inefficient. Please use YUV_420_888 format for camera2 API or NV21 format for (legacy) camera API and directly pass down the byte array to ML Kit.");
            }
        }
    }
}
