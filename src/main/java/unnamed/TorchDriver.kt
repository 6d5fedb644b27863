package unnamed

import android.content.Context

/**
 * Controller for device's camera flash
 */
internal interface TorchDriver {
    fun isFlashAvailable(context: Context): Boolean
    /**
     * Returns false when the torch state could not be changed.
     */
    fun setTorchEnabled(context: Context, enabled: Boolean): Boolean
}
