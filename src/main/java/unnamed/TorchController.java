package unnamed;

import android.content.Context;

public final class TorchController {
    public static final TorchController INSTANCE = new TorchController();

    public final TorchDriver getTorchDriver() {
        return AppUiHelper.instance.isSdkAtLeast(23) ? new TorchController2() : new LegacyTorchDriver();
    }

    public final boolean isTorchAvailable(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return getTorchDriver().hasTorch(context);
    }

    public final boolean setTorchEnabled(Context context, boolean enabled) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (!isTorchAvailable(context)) {
            Logger2.INSTANCE.log("Device does not have torch");
            return false;
        }
        Logger2.INSTANCE.log("Setting torch, is enabled: " + enabled);
        return getTorchDriver().setTorchEnabled(context, enabled);
    }
}
