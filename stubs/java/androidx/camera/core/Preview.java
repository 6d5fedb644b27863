// Stand-in for CameraX, which no registry serves at any version tried: the camera is a device here.
// Only the members the app calls; it delivers no frames unless a test hands it one.
package androidx.camera.core;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public interface SurfaceProvider {
    }

    public static final class Builder implements ExtendableBuilder<Preview> {
        @Override
        public Preview build() {
            return new Preview();
        }
    }
}
