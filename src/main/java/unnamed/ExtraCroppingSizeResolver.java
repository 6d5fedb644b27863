/*
 * Chooses an output size for camera surfaces, replacing a requested size with the device quirk's
 * verified PRIV resolution when that resolution covers more pixels.
 */
package unnamed;

import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.core.impl.SurfaceConfig;

public class ExtraCroppingSizeResolver {
   public final ExtraCroppingQuirk quirk;

   public ExtraCroppingSizeResolver() {
      // The quirk may be null, in which case resolveSize returns every size unchanged.
      this(DeviceQuirks.get(ExtraCroppingQuirk.class));
   }

   // Returns the quirk's size for PRIV surfaces when it covers a larger area than the given size.
   public Size resolveSize(Size size) {
      if (this.quirk != null) {
         Size extraCroppingSize = this.quirk.getVerifiedResolution(SurfaceConfig.ConfigType.PRIV);
         if (extraCroppingSize != null) {
            int extraCroppingArea = extraCroppingSize.getWidth() * extraCroppingSize.getHeight();
            int targetArea = size.getWidth() * size.getHeight();
            // Example: a quirk size of 1920x1080 (2073600) against 1280x720 (921600) returns
            // 1920x1080; equal areas keep the given size.
            if (extraCroppingArea > targetArea) {
               return extraCroppingSize;
            }
         }
      }

      return size;
   }

   public ExtraCroppingSizeResolver(ExtraCroppingQuirk quirk) {
      this.quirk = quirk;
   }
}
