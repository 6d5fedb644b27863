/*
 * Switches the device torch through a driver chosen by SDK level. The availability check runs
 * before any change.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class TorchController {
    public static final TorchController INSTANCE = new TorchController();

    public final TorchDriver getTorchDriver() {
        // Returns a new driver on each call: CameraManagerTorchDriver from SDK 23 upward,
        // LegacyTorchDriver below that.
        return AppUiHelper.INSTANCE.isSdkAtLeast(23) ? new CameraManagerTorchDriver() : new LegacyTorchDriver();
    }

    public final boolean isTorchAvailable(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return getTorchDriver().isFlashAvailable(context);
    }

    public final boolean setTorchEnabled(Context context, boolean enabled) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Without a torch it logs and returns false without asking a driver to change state.
        if (!isTorchAvailable(context)) {
            Logger2.log("Device does not have torch");
            return false;
        }
        Logger2.log("Setting torch, is enabled: " + enabled);
        return getTorchDriver().setTorchEnabled(context, enabled);
    }
}
