/*
 * ViewModel that keeps scanner state across configuration changes: a scanning flag, a paused flag
 * and the time of the last scan. It also filters barcodes down to the text worth using.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.google.mlkit.vision.barcode.common.Barcode;

import kotlin.jvm.internal.Intrinsics;

public final class BarcodeScanner extends ViewModel {
    /**
     * Only scanning is volatile, so it alone is guaranteed to be visible across threads without
     * other locking.
     */
    public volatile boolean scanning;
    public long lastScanTime;
    public boolean paused;

    public final String extractBarcodeText(Barcode barcode) {
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        String uri = barcode.getRawValue();
        // Returns the raw value only when the format code is 256 and a value exists; every other
        // barcode gives null.
        if (barcode.getFormat() == 256 && uri != null) {
            return uri;
        }
        return null;
    }

    public final long getLastScanTime() {
        return this.lastScanTime;
    }

    public final boolean isScanning() {
        return this.scanning;
    }

    public final boolean isPaused() {
        return this.paused;
    }

    public final void setLastScanTime(long lastScanTime) {
        this.lastScanTime = lastScanTime;
    }

    public final void setScanning(boolean scanning) {
        this.scanning = scanning;
    }

    public final void setPaused(boolean paused) {
        this.paused = paused;
    }
}
