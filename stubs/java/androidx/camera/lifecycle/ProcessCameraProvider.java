// Stand-in for CameraX, which no registry serves at any version tried: the camera is a device here.
// Only the members the app calls; it delivers no frames unless a test hands it one.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {
    public static final Companion Companion = new Companion();
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<UseCase> boundUseCases = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    /** Binds the use cases to a camera without a device: the torch call is accepted and nothing happens. */
    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        boundUseCases.addAll(Arrays.asList(useCases));
        CameraControl control = torch -> Futures.immediateFuture(null);
        return () -> control;
    }

    public void unbindAll() {
        boundUseCases.clear();
    }

    public static final class Companion {
        private Companion() {
        }

        public ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
            return Futures.immediateFuture(INSTANCE);
        }
    }
}
