package com.dalneno.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import com.dalneno.android.base.view.activity.MainActivity;
import com.dalneno.android.base.view.activity.SplashActivity;
import com.dalneno.android.cashless.view.auth.OnlineTopUpAuthActivity;
import com.dalneno.android.cashless.view.finish.OnlineTopUpFinishActivity;
import com.dalneno.android.cashless.view.init.OnlineTopUpInitActivity;
import com.dalneno.android.cashless.view.read.OnlineTopUpReadActivity;
import com.dalneno.android.cashless.view.write.OnlineTopUpWriteActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPrefs;
import unnamed.OnlineTopUpFragment;
import unnamed.TagReadResult;

/** The Cashless module of a user signed in with an RFID card: its screen and a top-up. */
@RunWith(RobolectricTestRunner.class)
public class CashlessScreenTest {
    private static final byte[] CARD_ID = {0x04, 0x1A, 0x2B, 0x3C};

    @Rule
    public final StubServerRule server = new StubServerRule("stubs/data");

    @Before
    public void signInWithTheCard() {
        AppPrefs.INSTANCE.setRfidId(RuntimeEnvironment.getApplication(), "041A2B3C");
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private OnlineTopUpFragment openCashless(MainActivity[] main) throws InterruptedException {
        // The app starts on the splash screen; the event's modules (with Cashless) reach the drawer.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main[0] = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        NavigationView drawer = main[0].findViewById(R.id.navigation_view);
        MenuItem[] item = new MenuItem[1];
        waitFor(() -> (item[0] = SocialScreenTest.drawerItem(main[0], drawer.getMenu(), "cashless")) != null);
        DrawerLayout drawerLayout = main[0].findViewById(R.id.drawer_layout);
        drawerLayout.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        ((MenuBuilder) drawer.getMenu()).performItemAction(item[0], 0);
        // The module shows once the drawer has slid shut: draw the window while time passes.
        Canvas canvas = new Canvas(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888));
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            main[0].getWindow().getDecorView().draw(canvas);
            return main[0].getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof OnlineTopUpFragment;
        });
        OnlineTopUpFragment cashless = (OnlineTopUpFragment) main[0].getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitFor(() -> cashless.getBinding().topUpButton.getVisibility() == View.VISIBLE);
        return cashless;
    }

    @Test
    public void cashlessTabAsksTheServerForTheCurrentTopUp() throws InterruptedException {
        openCashless(new MainActivity[1]);
        assertTrue(server.server().getRequests().contains("POST /api/v2/ba2026/currentTopUp"));
    }

    @Test
    public void topUpButtonOpensTheInitScreen() throws InterruptedException {
        MainActivity[] main = new MainActivity[1];
        openCashless(main).getBinding().topUpButton.performClick();
        Intent next = shadowOf(main[0]).getNextStartedActivity();
        assertEquals(OnlineTopUpInitActivity.class.getName(), next.getComponent().getClassName());
        // The manifest declares the screen, so a device can start it.
        assertNotNull(main[0].getPackageManager().resolveActivity(next, 0));
    }

    @Test
    public void chosenAmountIsSentToTheServerWithTheCard() throws Exception {
        OnlineTopUpInitActivity init = Robolectric.buildActivity(OnlineTopUpInitActivity.class).setup().get();
        init.getAmountViews().get(1).performClick();
        init.getBinding().topUpButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(init).getNextStartedActivity();
        assertEquals(OnlineTopUpReadActivity.class.getName(), next.getComponent().getClassName());

        // The card stands outside: what a reader got from it is handed to the screen.
        OnlineTopUpReadActivity read = Robolectric.buildActivity(OnlineTopUpReadActivity.class, next).setup().get();
        Tag tag = Tag.createMockTag(CARD_ID, new int[0], new Bundle[0], 0L);
        read.handleReadResult(tag, new TagReadResult(CARD_ID, 7, new byte[] {1, 2, 3, 4}, null));
        Path sent = server.data().resolve("api/v2/ba2026/initTopUp.json");
        waitFor(() -> Files.exists(sent));
        String body = new String(Files.readAllBytes(sent), StandardCharsets.UTF_8);
        assertTrue(body, body.contains("\"amount\":500") && body.contains("041A2B3C"));
    }

    @Test
    public void paymentPageReturnAsksTheServerWhetherTheTopUpWasPaid() throws InterruptedException {
        // The payment gateway's page (here on the stand-in server) redirects to the app's return address.
        String gateway = server.server().getUrl() + "gateway/pay";
        OnlineTopUpAuthActivity auth = Robolectric.buildActivity(OnlineTopUpAuthActivity.class,
                OnlineTopUpAuthActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), gateway)).setup().get();
        WebView page = auth.binding.webView;
        assertEquals(gateway, shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://redirect.example/return?status=ok");
        waitFor(() -> server.server().getRequests().contains("POST /api/v2/ba2026/currentTopUp"));
        // The stand-in's answer carries no paid state: the screen writes nothing and closes.
        waitFor(auth::isFinishing);
        assertEquals(auth.getString(R.string.cashless_top_up_not_completed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void writtenCardFinishesTheTopUpOnTheServer() throws Exception {
        OnlineTopUpWriteActivity write = Robolectric.buildActivity(OnlineTopUpWriteActivity.class,
                OnlineTopUpWriteActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "0A0B0C0D", 500)).setup().get();
        // What the card writer got back from the card is handed to the screen.
        write.handleWriteResult(new TagReadResult(CARD_ID, 8, new byte[0], null));
        Path sent = server.data().resolve("api/v2/ba2026/finishTopUp.json");
        waitFor(() -> Files.exists(sent));
        String body = new String(Files.readAllBytes(sent), StandardCharsets.UTF_8);
        assertTrue(body, body.contains("\"challenge\""));
        // The server's answer opens the result screen.
        waitFor(() -> shadowOf(write).peekNextStartedActivity() != null);
        assertEquals(OnlineTopUpFinishActivity.class.getName(), shadowOf(write).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void finishScreenShowsTheAddedAmount() {
        OnlineTopUpFinishActivity finish = Robolectric.buildActivity(OnlineTopUpFinishActivity.class,
                OnlineTopUpFinishActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), 500, "CZK")).setup().get();
        assertEquals("500 CZK were added to your card.", finish.binding.messageText.getText().toString());
        finish.binding.continueButton.performClick();
        assertTrue(finish.isFinishing());
    }
}
