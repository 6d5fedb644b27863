/*
 * Switches the back camera's flash on or off through CameraManager. Both public methods fetch the
 * CameraManager and ask findTorchCameraId for a camera, and an empty string means none was found.
 * isFlashAvailable only checks for that empty result. setTorchEnabled logs and returns false when
 * there is no camera or access fails, and returns true once setTorchMode succeeds.
 */
package unnamed

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager

/**
 *  Torch controller using camera2 and CameraManager
 */
internal class CameraManagerTorchDriver : TorchDriver {
    override fun isFlashAvailable(context: Context): Boolean {
        val manager: CameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        return findTorchCameraId(manager).isNotEmpty()
    }

    override fun setTorchEnabled(context: Context, enabled: Boolean): Boolean {
        val manager: CameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val cameraId: String = findTorchCameraId(manager)

        when {
            cameraId.isEmpty() -> {
                Logger2.warn("Device should have torch but no camera with torch capability was returned")
                return false
            }

            else -> {
                return try {
                    // The same call both turns the flash on and off, depending on enabled.
                    manager.setTorchMode(cameraId, enabled)
                    true
                } catch (e: CameraAccessException) {
                    Logger2.error(e, "Cannot access camera")
                    false
                }
            }
        }
    }

    /**
     * Returns the id of first camera with [CameraCharacteristics.FLASH_INFO_AVAILABLE]
     * and [CameraCharacteristics.LENS_FACING] facing back.
     * Returns empty string if there's no camera with such capability
     */
    fun findTorchCameraId(manager: CameraManager): String {
        try {
            // Cameras are checked in cameraIdList order, and the first back-facing one with a
            // flash is returned, so a front camera with a flash is skipped.
            for (cameraId in manager.cameraIdList) {
                val characteristics: CameraCharacteristics = manager.getCameraCharacteristics(cameraId)
                val flashAvailable: Boolean =
                    characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) ?: false
                val lensFacing: Int? = characteristics.get(CameraCharacteristics.LENS_FACING)
                val lensFacingBack: Boolean = lensFacing != null && lensFacing == CameraCharacteristics.LENS_FACING_BACK

                if (flashAvailable && lensFacingBack) {
                    return cameraId
                }
            }

        } catch (e: CameraAccessException) {
            // An access error stops the scan, even if some cameras were never checked, and the
            // method falls through to the empty result.
            Logger2.error(e, "Cannot access camera")
        }

        return ""
    }
}
