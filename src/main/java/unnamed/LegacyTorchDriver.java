package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

/**
 * The torch driver for releases before Android 6 (API 23), which have no CameraManager torch mode:
 * the old Camera API with the flash mode "torch". The camera stays open while the torch is on.
 */
@SuppressWarnings("deprecation")
final class LegacyTorchDriver implements TorchDriver {
    private static Camera camera;

    @Override
    public boolean isFlashAvailable(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    @Override
    public boolean setTorchEnabled(Context context, boolean enabled) {
        try {
            if (enabled) {
                if (camera == null) {
                    camera = Camera.open();
                }
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
                camera.startPreview();
            } else if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
            return true;
        } catch (RuntimeException e) {
            Logger2.error(e, "Cannot access camera");
            if (camera != null) {
                camera.release();
                camera = null;
            }
            return false;
        }
    }
}
