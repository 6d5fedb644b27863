package com.dalneno.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dalneno.android.base.qr.view.activity.QrScanActivity;
import com.dalneno.android.base.view.activity.MainActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.mlkit.common.internal.MlKitInitProvider;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.LoginFragment;

/**
 * The QR scanner, opened from the login's scan button (the Cashless tab without a card): a QR code on the analyzer's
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
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without a stored RFID id, the Cashless module shows the login; the event's config brings it to the drawer.
        Menu drawerMenu = ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu();
        waitFor(() -> cashlessItem(drawerMenu) != null);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        drawerMenu.performIdentifierAction(cashlessItem(drawerMenu).getItemId(), 0);
        // The module opens once the drawer has slid shut: draw the window while time passes.
        Canvas canvas = new Canvas(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            main.getWindow().getDecorView().draw(canvas);
        }
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof LoginFragment);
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
        waitFor(() -> server.server().getRequests().contains("GET /api/v2/ba2026/getGuest?uuid=" + CODE));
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

    private static MenuItem cashlessItem(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            if ("cashless".contentEquals(menu.getItem(i).getTitle())) {
                return menu.getItem(i);
            }
        }
        return null;
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("Timed out waiting");
    }
}
