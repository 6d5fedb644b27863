package unnamed;

import androidx.camera.core.UseCase;
import androidx.camera.core.internal.compat.quirk.DeviceQuirks;
import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk;
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk;

import java.util.Collection;

public class QuirkChecker {

    /**
     * The device's {@link ImageCaptureFailedForSpecificCombinationQuirk}, or null if absent.
     */
    public final ImageCaptureFailedForSpecificCombinationQuirk imageCaptureQuirk;
    /**
     * The device's {@link PreviewGreenTintQuirk}, or null if absent.
     */
    public final PreviewGreenTintQuirk previewGreenTintQuirk;

    /**
     * Both quirks are looked up once, at construction.
     */
    public QuirkChecker() {
        imageCaptureQuirk = DeviceQuirks.get(ImageCaptureFailedForSpecificCombinationQuirk.class);
        previewGreenTintQuirk = DeviceQuirks.get(PreviewGreenTintQuirk.class);
    }

    /**
     * Checks if a quirk on the device applies to the given camera and use cases.
     *
     * @param cameraId The camera id.
     * @param useCases The use cases.
     * @return {@code true} if the quirk on the device is applicable.
     */
    public boolean isQuirkApplicable(String cameraId, Collection<UseCase> useCases) {
        // The image-capture quirk takes precedence. When it is present, the green-tint quirk is
        // not consulted, even if both exist.
        if(imageCaptureQuirk != null) {
            return imageCaptureQuirk.shouldForceEnableStreamSharing(cameraId, useCases);
        } else {
            if(previewGreenTintQuirk != null) {
                // Called statically; the field only decides whether this check runs.
                return PreviewGreenTintQuirk.shouldForceEnableStreamSharing(cameraId, useCases);
            }
        }
        // False when neither quirk is present on the device.
        return false;
    }
}
