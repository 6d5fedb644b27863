/*
 * CameraX image analyzer that runs each frame through an ML Kit barcode scanner and reports
 * results on an overlay and to a listener. analyze passes frames that carry an image to
 * processImage, which starts an asynchronous scan. The success path redraws the overlay and passes
 * the first barcode on, and the failure path logs the error. Each path closes the frame once,
 * which CameraX needs before it delivers the next one. release closes the scanner and drops the
 * listener, so later results reach nobody.
 */
package com.dalneno.android.base.view.camera;

import android.annotation.SuppressLint;
import android.media.Image;
import android.util.Size;

import androidx.camera.core.ImageProxy;

import java.io.IOException;
import java.util.List;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import unnamed.BoxGraphic;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import androidx.camera.core.ImageAnalysis;
import com.google.mlkit.vision.common.InputImage;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Logger2;
import unnamed.OverlayAnimator;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.android.gms.tasks.Task;
import kotlin.Unit;

public final class BarcodeAnalyzer implements ImageAnalysis.Analyzer {
    public final GraphicOverlay overlay;
    public final BarcodeScannerOptions scannerOptions;
    public final OverlayAnimator boxGraphic;
    public final BarcodeScanner scanner;
    /**
     * Nullable and mutable: release sets it to null, and publishBarcodes then skips the callback.
     */
    public CameraController.BarcodeListener listener;

    public BarcodeAnalyzer(GraphicOverlay graphicOverlay, CameraController.BarcodeListener listener) {
        Intrinsics.checkNotNullParameter(graphicOverlay, "graphicOverlay");

        this.overlay = graphicOverlay;
        this.listener = listener;

        // Builder with nothing set, so the scanner runs with its default options.
        BarcodeScannerOptions build = new BarcodeScannerOptions.Builder().build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        this.scannerOptions = build;
        BarcodeScanner client = BarcodeScanning.getClient(this.scannerOptions);
        Intrinsics.checkNotNullExpressionValue(client, "getClient(...)");
        this.scanner = client;
        // Animator shared by every box graphic this analyzer adds; it is restarted on each result.
        this.boxGraphic = new OverlayAnimator(this.overlay);
    }

    @Override
    public Size getDefaultTargetResolution() {
        return ImageAnalysis.Analyzer.super.getDefaultTargetResolution();
    }

    @SuppressLint({"UnsafeExperimentalUsageError"})
    @Override
    public void analyze(final ImageProxy imageProxy) {
        Intrinsics.checkNotNullParameter(imageProxy, "imageProxy");
        Image mediaImage = imageProxy.getImage();
        if (mediaImage != null) {
            processImage(imageProxy, mediaImage);
        } else {
            // A frame without an image still has to be closed, or no further frames would be
            // delivered.
            imageProxy.close();
        }
    }

    public final void processImage(final ImageProxy imageProxy, Image image) {
        // The frame's rotation from its image info is passed so the scanner reads the image
        // upright.
        InputImage fromMediaImage = InputImage.fromMediaImage(image, imageProxy.getImageInfo().getRotationDegrees());
        Intrinsics.checkNotNullExpressionValue(fromMediaImage, "fromMediaImage(...)");
        Task<List<Barcode>> task = this.scanner.process(fromMediaImage);
        final Function1<List<Barcode>, Unit> consumer = list -> handleScanSuccess(this, imageProxy, list);
        task.addOnSuccessListener(result -> dispatchSuccess(consumer, result))
                .addOnFailureListener(error -> handleScanFailure(this, imageProxy, error));
    }

    /**
     * Closes the frame only after publishing, so the overlay and listener updates finish before
     * the next frame is handed over.
     */
    public static final Unit handleScanSuccess(BarcodeAnalyzer analyzer, ImageProxy imageProxy, List<? extends Barcode> barcodes) {
        Intrinsics.checkNotNull(barcodes);
        analyzer.publishBarcodes(barcodes);
        imageProxy.close();
        return Unit.INSTANCE;
    }

    public static final void dispatchSuccess(Function1 callback, Object result) {
        callback.invoke(result);
    }

    public static final void handleScanFailure(BarcodeAnalyzer analyzer, ImageProxy imageProxy, Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        analyzer.reportScanError(exception);
        imageProxy.close();
    }

    public final void reportScanError(Exception error) {
        Logger2.INSTANCE.error(error, "Barcode Scan failed");
    }

    public final void publishBarcodes(List<? extends Barcode> barcodes) {
        // Clears and repaints even when the list is empty, so the box graphic appears after every
        // completed scan; only the first barcode, if any, goes to the listener.
        this.overlay.clear();
        this.boxGraphic.start();
        this.overlay.add(new BoxGraphic(this.overlay, this.boxGraphic));
        this.overlay.invalidate();
        Barcode first = CollectionsKt.firstOrNull(barcodes);
        if (first != null) {
            CameraController.BarcodeListener listener = this.listener;
            if (listener == null) {
                return;
            }
            listener.onBarcodeDetected(first);
        }
    }

    /**
     * The controller's stop calls this before clearing the analyzer from the use case; clearing
     * the listener means a scan still in flight no longer calls back.
     */
    public final void release() {
        try {
            // close() declares no checked exception; this keeps the IOException handler valid
            if (false) {
                throw (IOException) null;
            }
            this.scanner.close();
            this.listener = null;
        } catch (IOException e) {
            Logger2.INSTANCE.error(e, "Exception thrown while trying to close barcode scanner");
        }
    }
}
