/*
 * Wraps a CameraX ImageProxy but reports its own width, height and ImageInfo, leaving other calls
 * to ForwardingImageProxy. The size comes from the optional Size argument or, when that is null,
 * from the wrapped image. The crop rect is kept under cropLock and clipped against this reported
 * size, so it can differ from the wrapped image's own crop.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Size;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

public final class ResizedImageProxy extends ForwardingImageProxy {

  public final Object cropLock;
  public Rect cropRect;
  public final int width;
  public final int height;
  public final ImageInfo imageInfo;

  public ResizedImageProxy(ImageProxy image, ImageInfo imageInfo) {
    this(image, (Size) null, imageInfo);
  }

  public ResizedImageProxy(ImageProxy image, Size size, ImageInfo imageInfo) {
    super(image);

    this.cropLock = new Object();
    if (size == null) {
      this.width = super.getWidth();
      this.height = super.getHeight();
    } else {
      this.width = size.getWidth();
      this.height = size.getHeight();
    }
    this.imageInfo = imageInfo;
  }

  @Override
  public ImageInfo getImageInfo() {
    return this.imageInfo;
  }

  @Override
  public int getHeight() {
    return this.height;
  }

  @Override
  public int getWidth() {
    return this.width;
  }

  // Without a crop rect of its own, the crop is the whole image.
  @Override
  public Rect getCropRect() {
    synchronized (this.cropLock) {
      // A copy is returned, so callers cannot change the stored rect.
      return this.cropRect == null ? new Rect(0, 0, this.getWidth(), this.getHeight()) : new Rect(this.cropRect);
    }
  }

  // The crop rect is clipped to the image bounds; an empty rect means no overlap.
  @Override
  public void setCropRect(Rect rect) {
    // A null rect is stored as null, which getCropRect then reports as the full image.
    if (rect != null) {
      Rect clipped = new Rect(rect);
      // Example: on a 100x50 image, (80, 40, 120, 60) becomes (80, 40, 100, 50), while (200, 0,
      // 300, 10) has no overlap and becomes empty.
      if (!clipped.intersect(0, 0, this.getWidth(), this.getHeight())) {
        clipped.setEmpty();
      }

      rect = clipped;
    }

    synchronized (this.cropLock) {
      this.cropRect = rect;
    }
  }
}
