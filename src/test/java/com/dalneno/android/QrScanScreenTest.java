package com.dalneno.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Size;
import android.view.View;


import androidx.camera.core.CameraState;
import androidx.lifecycle.LiveData;

import com.dalneno.android.base.qr.view.activity.QrScanActivity;
import com.dalneno.android.base.view.camera.CameraController;
import com.dalneno.android.base.view.activity.MainActivity;
import com.google.mlkit.common.internal.MlKitInitProvider;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;

import java.lang.reflect.Proxy;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import unnamed.LoginFragment;

/**
 * The QR scanner, opened from the login's scan button (the Shuttle bus tab without a guest): a QR code on the analyzer's
 * result path goes back to the login, which asks the server for the guest with that code.
 */
@RunWith(RobolectricTestRunner.class)
public class QrScanScreenTest {
    private static final String CODE = "1b4e28ba-2fa1-11d2-883f-0016d3cca427";

    @Rule
    public final StubServerRule server = new StubServerRule("stubs/data");

    @Test
    public void aScannedQrCodeGoesBackToTheLoginWhichAsksTheServerForTheGuest() throws Exception {
        // The system starts the providers that the manifest declares; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(MlKitInitProvider.class, "com.dalneno.android.mlkitinitprovider");
        // Without a guest, the Shuttle bus module shows the login; the event's config brings it to the drawer.
        MainActivity main = SocialScreenTest.openModule("shuttlebus", LoginFragment.class);
        main.findViewById(R.id.scanButton).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(QrScanActivity.class.getName(), started.intent.getComponent().getClassName());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        addBackCamera();
        QrScanActivity scan = Robolectric.buildActivity(QrScanActivity.class, started.intent).setup().get();
        assertEquals(View.VISIBLE, scan.binding.previewView.getVisibility());
        // CameraX starts on its own threads; the scanner binds the preview and the analysis to the back camera, which opens.
        CameraController camera = scan.barcodeScanner;
        SocialScreenTest.waitFor(() -> camera.camera != null);
        assertTrue(camera.cameraProvider.isBound(camera.preview));
        assertTrue(camera.cameraProvider.isBound(camera.imageAnalysis));
        LiveData<CameraState> state = camera.camera.getCameraInfo().getCameraState();
        SocialScreenTest.waitFor(() -> state.getValue() != null && state.getValue().getType() == CameraState.Type.OPEN);
        // No frame comes here (the preview's SurfaceView gets no surface), and ML Kit decodes nothing without Play
        // services: the analyzer's result path gets the code.

        scan.barcodeScanner.barcodeAnalyzer.publishBarcodes(Collections.singletonList(qrCode(CODE)));
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        Intent result = shadowOf(scan).getResultIntent();
        assertEquals(CODE, result.getStringExtra("qr_code_value"));

        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, result);
        SocialScreenTest.waitFor(() -> server.server().getRequests().contains("GET /api/v2/ba2026/getGuest?uuid=" + CODE));
    }

    /** A back camera as Robolectric's camera manager offers one, with the sizes CameraX picks its streams from. */
    private static void addBackCamera() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(ImageFormat.PRIVATE, new Size(320, 240))
                .addOutputSize(ImageFormat.YUV_420_888, new Size(640, 480)).build());
        CameraManager manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        shadowOf(manager).addCamera("0", characteristics);
    }

    /** A QR code as ML Kit reports it. */
    private static Barcode qrCode(String value) {
        BarcodeSource source = (BarcodeSource) Proxy.newProxyInstance(BarcodeSource.class.getClassLoader(),
                new Class<?>[] {BarcodeSource.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getFormat": return Barcode.FORMAT_QR_CODE;
                        case "getValueType": return Barcode.TYPE_TEXT;
                        case "getRawValue":
                        case "getDisplayValue": return value;
                        default: return null;
                    }
                });
        return new Barcode(source);
    }
}
