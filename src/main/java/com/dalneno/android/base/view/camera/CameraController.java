/*
 * Sets up and tears down a back-facing CameraX camera tied to a lifecycle owner. A preview is
 * shown in the given view and an image analysis use case feeds frames to a barcode analyzer. start
 * requests the camera provider asynchronously; once it is ready, the use cases are built on the
 * main thread, bound, and the torch is set. stop undoes this in reverse and shuts down the single
 * analysis thread, which the next setup recreates, so start and stop can alternate on one
 * controller.
 */
package com.dalneno.android.base.view.camera;

import android.content.Context;
import android.hardware.camera2.CaptureRequest;
import android.util.Range;

import androidx.camera.camera2.interop.Camera2Interop;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.common.Barcode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Logger2;

public final class CameraController {
    public final Context context;
    public final PreviewView previewView;
    public final LifecycleOwner lifecycleOwner;
    /**
     * The provider, preview, analysis, camera and analyzer fields stay null until the first setup
     * runs; methods that use them check for null and skip.
     */
    public ProcessCameraProvider cameraProvider;
    public Preview preview;
    public ImageAnalysis imageAnalysis;
    public Camera camera;
    public BarcodeAnalyzer barcodeAnalyzer;
    /**
     * Single worker thread on which the analyzer handles frames one at a time.
     */
    public ExecutorService cameraExecutor;

    public interface BarcodeListener {
        void onBarcodeDetected(Barcode barcode);
    }

    public CameraController(final Context context, final PreviewView previewView, final LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(previewView, "previewView");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        this.context = context;
        this.previewView = previewView;
        this.lifecycleOwner = lifecycleOwner;
        createExecutor();
    }

    public final void createExecutor() {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Intrinsics.checkNotNullExpressionValue(executorService, "newSingleThreadExecutor(...)");
        this.cameraExecutor = executorService;
    }

    public final void enableTorch(boolean enable) {
        Camera camera;
        CameraControl cameraControl;
        Camera camera2 = this.camera;
        // Returns quietly when no camera is bound, such as before setup or after binding failed.
        if (camera2 == null || (camera = camera2) == null || (cameraControl = camera.getCameraControl()) == null) {
            return;
        }
        cameraControl.enableTorch(enable);
    }

    public final void bindUseCases(ProcessCameraProvider cameraProvider, CameraSelector selector) {
        try {
            if (cameraProvider != null) {
                // Unbinding first keeps a repeated setup from leaving earlier use cases bound.
                cameraProvider.unbindAll();
            }
            this.camera = cameraProvider != null ? cameraProvider.bindToLifecycle(this.lifecycleOwner, selector, this.preview, this.imageAnalysis) : null;
            Preview preview = this.preview;
            if (preview != null) {
                // The surface provider is attached only after binding; failures are logged rather
                // than thrown, so start's caller is not told of them.
                preview.setSurfaceProvider(this.previewView.getSurfaceProvider());
            }
        } catch (Exception e) {
            Logger2.INSTANCE.error(e, "Use case binding failed");
        }
    }

    public final void start(final GraphicOverlay graphicOverlay, BarcodeListener listener, final boolean enableTorch) {
        Intrinsics.checkNotNullParameter(graphicOverlay, "graphicOverlay");
        Intrinsics.checkNotNullParameter(listener, "listener");
        final ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.Companion.getInstance(this.context);
        // The setup runs when the provider future completes, on the main executor, since lifecycle
        // binding has to happen on the main thread.
        Function0<Unit> action = () -> setUpCamera(this, cameraProviderFuture, graphicOverlay, listener, enableTorch);
        cameraProviderFuture.addListener(() -> {
            CameraController.runAction(action);
        }, ContextCompat.getMainExecutor(this.context));
    }

    public static final Unit setUpCamera(CameraController controller, ListenableFuture cameraProviderFuture, GraphicOverlay graphicOverlay, BarcodeListener listener, boolean z) {
        Executor executor;
        try {
            // The future has already completed when this runs, so get returns at once; a failure
            // it holds is rethrown unchecked.
            controller.cameraProvider = (ProcessCameraProvider) cameraProviderFuture.get();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
        controller.preview = new Preview.Builder().build();
        ImageAnalysis.Builder builder = new ImageAnalysis.Builder();
        // Asks Camera2 for a fixed auto-exposure frame rate range of 30 to 30 fps for the analysis
        // stream.
        new Camera2Interop.Extender<>(builder).setCaptureRequestOption(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, new Range<>(30, 30));
        controller.barcodeAnalyzer = new BarcodeAnalyzer(graphicOverlay, listener);
        // Strategy 0 is CameraX's keep-only-latest: frames that arrive while the analyzer is busy
        // are dropped in favor of the newest.
        ImageAnalysis build = builder.setBackpressureStrategy(0).build();
        // A previous stop shut the executor down, and a shut-down executor rejects new work, so a
        // fresh one is made.
        if (controller.cameraExecutor != null && controller.cameraExecutor.isShutdown()) {
            controller.createExecutor();
        }
        ExecutorService executorService = controller.cameraExecutor;
        if (executorService == null) {
            // Throws if the executor was never made; the constructor creates it, so this branch is
            // reached only if the field is set to null elsewhere.
            Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
            executor = null;
        } else {
            executor = executorService;
        }
        BarcodeAnalyzer barcodeAnalyzer = controller.barcodeAnalyzer;
        Intrinsics.checkNotNull(barcodeAnalyzer);
        build.setAnalyzer(executor, barcodeAnalyzer);
        controller.imageAnalysis = build;
        // Lens facing 1 selects the back camera.
        CameraSelector build2 = new CameraSelector.Builder().requireLensFacing(1).build();
        Intrinsics.checkNotNullExpressionValue(build2, "build(...)");

        controller.bindUseCases(controller.cameraProvider, build2);
        // Runs after binding, because the torch needs the bound camera.
        controller.enableTorch(z);
        return Unit.INSTANCE;
    }

    public static final void runAction(Function0<Unit> action) {
        action.invoke();
    }

    /**
     * Releases the analyzer, then clears it from the use case, detaches the preview surface,
     * unbinds all use cases and shuts down the analysis executor, which start() recreates. Any
     * step whose object start() never created is skipped.
     */
    public final void stop() {
        BarcodeAnalyzer barcodeAnalyzer = this.barcodeAnalyzer;
        if (barcodeAnalyzer != null) {
            barcodeAnalyzer.release();
        }
        ImageAnalysis imageAnalysis = this.imageAnalysis;
        if (imageAnalysis != null) {
            imageAnalysis.clearAnalyzer();
        }
        Preview preview = this.preview;
        if (preview != null) {
            preview.setSurfaceProvider(null);
        }
        ProcessCameraProvider cameraProvider = this.cameraProvider;
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        ExecutorService cameraExecutor = this.cameraExecutor;
        if (cameraExecutor != null) {
            cameraExecutor.shutdown();
        }
    }

    // Rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
