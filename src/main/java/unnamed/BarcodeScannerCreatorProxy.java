/*
 * Wraps an IBinder as a BarcodeScannerCreator, giving the base class the ML Kit barcode scanner
 * creator interface descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class BarcodeScannerCreatorProxy extends BinderProxyBase implements BarcodeScannerCreator {
    public BarcodeScannerCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator");
    }
}
