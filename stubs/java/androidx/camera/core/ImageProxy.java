// Stand-in for CameraX, which no registry serves at any version tried: the camera is a device here.
// Only the members the app calls; it delivers no frames unless a test hands it one.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    ImageInfo getImageInfo();

    Image getImage();
}
