/*
 * Decides whether to swap one flash mode for another, based on two quirk checks read once at
 * construction. The first check comes from the Quirks passed in, the second from the process-wide
 * DeviceQuirks, and adjustFlashMode applies either one.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.core.impl.Quirks;

public class AutoFlashWorkarounds {
    public final boolean mImageCaptureFailsWithAutoFlash;
    public final boolean mCrashesOnAutoFlashAeMode;

    public AutoFlashWorkarounds(Quirks quirks) {
        this.mImageCaptureFailsWithAutoFlash = quirks.contains(ImageCaptureFailWithAutoFlashQuirk.class);
        this.mCrashesOnAutoFlashAeMode = DeviceQuirks.get(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null;
    }

    // Replaces flash mode 2 with 1 on devices with an auto-flash quirk
    public int adjustFlashMode(int i) {
        // With neither quirk the input is returned as is; inputs other than 2 are never changed.
        return ((this.mImageCaptureFailsWithAutoFlash || this.mCrashesOnAutoFlashAeMode) && i == 2) ? 1 : i;
    }
}
