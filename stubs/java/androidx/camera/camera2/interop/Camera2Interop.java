// Stand-in for CameraX, which no registry serves at any version tried: the camera is a device here.
// Only the members the app calls; it delivers no frames unless a test hands it one.
package androidx.camera.camera2.interop;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.ExtendableBuilder;

import java.util.HashMap;
import java.util.Map;

public final class Camera2Interop {
    private Camera2Interop() {
    }

    public static final class Extender<T> {
        private final ExtendableBuilder<T> baseBuilder;
        private final Map<CaptureRequest.Key<?>, Object> options = new HashMap<>();

        public Extender(ExtendableBuilder<T> baseBuilder) {
            this.baseBuilder = baseBuilder;
        }

        public <ValueT> Extender<T> setCaptureRequestOption(CaptureRequest.Key<ValueT> key, ValueT value) {
            options.put(key, value);
            return this;
        }
    }
}
