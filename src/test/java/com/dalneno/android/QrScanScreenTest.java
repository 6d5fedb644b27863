package com.dalneno.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;


import com.dalneno.android.base.qr.view.activity.QrScanActivity;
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
        QrScanActivity scan = Robolectric.buildActivity(QrScanActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, scan.binding.previewView.getVisibility());
        assertNotNull("the camera was started", scan.barcodeScanner.barcodeAnalyzer);

        scan.barcodeScanner.barcodeAnalyzer.publishBarcodes(Collections.singletonList(qrCode(CODE)));
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        Intent result = shadowOf(scan).getResultIntent();
        assertEquals(CODE, result.getStringExtra("qr_code_value"));

        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, result);
        SocialScreenTest.waitFor(() -> server.server().getRequests().contains("GET /api/v2/ba2026/getGuest?uuid=" + CODE));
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
