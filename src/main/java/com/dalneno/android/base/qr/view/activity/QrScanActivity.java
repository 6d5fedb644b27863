/*
 * Scans a QR code with the camera and returns its text to the calling activity as the
 * "qr_code_value" result extra. onCreate builds the view model and camera controller, then checks
 * camera permission; once it is granted, scanning starts after the preview is laid out. Each
 * detected barcode is handled under a lock, and the view model's scanning flag, set on success and
 * cleared in onResume, blocks further results. The view model's paused flag serves as the torch
 * state that drives both the button icon and the controller's torch.
 */
package com.dalneno.android.base.qr.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.camera.view.PreviewView;
import androidx.lifecycle.ViewModelProvider;

import com.dalneno.android.base.R;
import com.dalneno.android.base.view.camera.CameraController;
import com.dalneno.android.base.view.camera.GraphicOverlay;

import unnamed.AppUiHelper;
import unnamed.BarcodeScanner;
import com.google.mlkit.vision.barcode.common.Barcode;
import unnamed.BaseActivity;
import unnamed.CameraPreviewBinding;
import unnamed.ContentBinding;
import unnamed.TorchController;
import unnamed.Logger2;
import kotlin.collections.ArraysKt;
import unnamed.PermissionRequester;

public final class QrScanActivity extends BaseActivity implements CameraController.BarcodeListener {

    public static final Companion Companion = new Companion();
    public BarcodeScanner viewModel;
    public CameraController barcodeScanner;
    public CameraPreviewBinding binding;

    private void setupViews() {
        // The torch button appears only where the device reports a torch.
        binding.captureButton.setVisibility(TorchController.INSTANCE.isTorchAvailable(this) ? View.VISIBLE : View.GONE);
        binding.captureButton.setOnClickListener(view -> onFlashButtonClick(this, view));
        checkCameraPermission();
    }

    public static final void onFlashButtonClick(QrScanActivity o, View view) {
        o.toggleFlash();
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(BarcodeScanner.class);
    }

    public final void toggleFlash() {
        // The paused flag stands for the torch being on, so toggling it switches the torch and,
        // through updateFlashIcon, the icon.
        viewModel.setPaused(!viewModel.isPaused());
        updateFlashIcon();
    }

    public final void showScanFailure() {
        long currentTime = SystemClock.elapsedRealtime();
        // Throttle the failure toast
        if (currentTime - viewModel.getLastScanTime() > 3500) {
            viewModel.setLastScanTime(currentTime);
            runOnUiThread(() -> showErrorToast(this));
        }
    }

    public static final void showErrorToast(QrScanActivity o) {
        AppUiHelper.INSTANCE.showToast(o, R.string.qr_scan_error_toast, android.widget.Toast.LENGTH_LONG);
    }

    public final void checkCameraPermission() {
        if (PermissionRequester.INSTANCE.hasCameraPermission(this)) {
            initBarcodeScanner();
            showHint(null);
        } else {
            // While permission is missing, tapping the hint asks again with forceReApply set.
            binding.statusText.setOnClickListener(view -> onTorchButtonClick(this, view));
            requestCameraPermission(false);
            showHint(getString(R.string.hint_allow_camera_access));
        }
    }


    public static final void onTorchButtonClick(QrScanActivity o, View view) {
        o.requestCameraPermission(true);
    }

    public final void handleBarcode(Barcode barcode) {
        // A null value from the view model counts as a failed scan and triggers the throttled
        // toast.
        String value = viewModel.extractBarcodeText(barcode);
        if (value != null) {
            // Set before finishing so that detections arriving before the activity closes are
            // ignored.
            viewModel.setScanning(true);
            var intent = new Intent();
            intent.putExtra("qr_code_value", value);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showScanFailure();
        }
    }

    public final void updateFlashIcon() {
        boolean isPaused = viewModel.isPaused();
        var icon = isPaused ? R.drawable.ic_torch_on : R.drawable.ic_torch_off;
        binding.captureButton.setImageResource(icon);
        // The controller is null after releaseScanner, and then only the icon changes.
        if (barcodeScanner != null) {
            barcodeScanner.enableTorch(isPaused);
        }
    }

    public final void initBarcodeScanner() {
        Logger2.INSTANCE.info("Initialization of barcode scanner");
        // Start the camera once the preview view has been laid out
        binding.previewView.post(() -> startScannerAfterLayout(this));
    }

    public static final void startScannerAfterLayout(QrScanActivity o) {
        o.startScanning();
    }

    public final void createScanner() {
        PreviewView previewView = binding.previewView;
        barcodeScanner = new CameraController(this, previewView, this);
    }

    public final void showHint(String text) {
        binding.statusText.setText(text);
        binding.statusText.setVisibility(text != null ? View.VISIBLE : View.GONE);
        // A null hint shows the camera preview and hides the status text; any text does the
        // reverse and also hides the torch button.
        binding.previewView.setVisibility(text == null ? View.VISIBLE : View.GONE);
        binding.captureButton.setVisibility(text == null && TorchController.INSTANCE.isTorchAvailable(this) ? View.VISIBLE : View.GONE);
    }

    public final void requestCameraPermission(boolean forceReApply) {
        PermissionRequester.INSTANCE.requestCameraPermission(this, forceReApply);
    }

    public final void startScanning() {
        boolean isPaused = viewModel.isPaused();
        if (barcodeScanner != null) {
            GraphicOverlay graphicOverlay = binding.graphicOverlay;
            barcodeScanner.start(graphicOverlay, this, isPaused);
        }
        updateFlashIcon();
    }

    public final void releaseScanner() {
        if (barcodeScanner != null) {
            barcodeScanner.stop();
        }
        // Clearing the field makes later startScanning and updateFlashIcon calls skip the
        // controller.
        this.barcodeScanner = null;
    }

    @Override
    public void onBarcodeDetected(Barcode barcode) {
        Logger2.INSTANCE.info("QR code successfully scanned");
        // Locking on the activity makes the scanning-flag check and handleBarcode one step, so two
        // detections cannot both return a result.
        synchronized (this) {
            if (!viewModel.isScanning()) this.handleBarcode(barcode);
        }
    }

    @Override
    public View createContentView() {
        var inflated = CameraPreviewBinding.inflate(getLayoutInflater());
        binding = inflated;
        RelativeLayout root = binding.getRoot();

        ContentBinding bindResult = ContentBinding.bind(root);
        setContentBinding(bindResult);
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model and controller must exist before setupViews, which can start scanning
        // through checkCameraPermission.
        initViewModel();
        createScanner();
        setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseScanner();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Proceeds only for request code 0 with at least one grant, since PERMISSION_GRANTED is 0;
        // anything else goes to the base class.
        if (requestCode == 0 && ArraysKt.contains(grantResults, 0)) {
            Logger2.INSTANCE.info("Camera permission granted");
            initBarcodeScanner();
            showHint(null);
        } else {
            Logger2.INSTANCE.error("Camera permission denied");
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateFlashIcon();
        // Clearing the flag lets a resumed activity accept new scans.
        viewModel.setScanning(false);
    }


    @Override
    public View getContainerView() {
        RelativeLayout root = binding.getRoot();
        return root;
    }

    @Override
    public View getToolbarView() {
        return null;
    }

    public static final class Companion {

        public Companion() {
        }

    }
}
