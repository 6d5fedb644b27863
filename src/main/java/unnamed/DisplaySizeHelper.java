/*
 * Looks up the small-display-size device quirk once per instance and reports that quirk's display
 * size, or null when the device has no such quirk.
 */
package unnamed;

import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;

public class DisplaySizeHelper {

    public final SmallDisplaySizeQuirk quirk = DeviceQuirks.get(SmallDisplaySizeQuirk.class);

    public Size getSmallDisplaySize() {
        return quirk != null ? quirk.getDisplaySize() : null;
    }
}
