/*
 * Robolectric tests that drive the Cashless module against a local HTTP server, whose JSON files
 * the tests read to check results and write to seed state. Before each test the server accepts the
 * card 041A2B3C for the session's user, and the app's prefs store that id, so the module opens on
 * its account page instead of the wristband login. openCashless goes from the splash screen to
 * MainActivity and then through the drawer item. logOutAndHold and holdWristband feed NFC tags
 * through onNewIntent, and startTopUp walks from the init screen through confirmation and the card
 * read to the payment redirect. Every wait goes through waitFor, which sleeps in real time and
 * then runs the tasks queued on the main looper.
 */
package com.dalneno.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.nfc.NfcAdapter;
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
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.navigation.NavigationView;

import com.dalneno.android.base.dataprovider.model.RfidLoginDto;
import com.dalneno.android.base.dataprovider.model.User;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;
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
import java.util.List;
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
import unnamed.AppSettings;
import unnamed.MediaHelper;
import unnamed.LiveStreamTabsFragment;
import unnamed.OnlineTopUpFragment;
import unnamed.TagReadResult;
import unnamed.UserSessionManager;

/** The Cashless module of a user signed in with an RFID card: its screen and a top-up. */
@RunWith(RobolectricTestRunner.class)
public class CashlessScreenTest {
    /**
     * Four tag-id bytes. The app names this card by their upper-case hex, 041A2B3C, which the
     * assertions expect as the stored prefs value, the page name and the server's rfid_id.
     */
    private static final byte[] CARD_ID = {0x04, 0x1A, 0x2B, 0x3C};
    /**
     * A second card. Its hex id, 04C5D6E7, names the page and the top-up that the logout tests
     * expect after the wristband is switched.
     */
    private static final byte[] OTHER_CARD_ID = {0x04, (byte) 0xC5, (byte) 0xD6, (byte) 0xE7};

    /**
     * Runs the HTTP server from the stubs/data folder for each test. server() gives its base URL
     * and its received requests as "METHOD path" strings. data() is the folder of JSON files the
     * server answers from and writes to.
     */
    @Rule
    public final StubServerRule server = new StubServerRule("stubs/data");

    /**
     * Runs before every test, so each one starts with the card logged in. The login goes straight
     * through the app's Retrofit API rather than a screen, and the test fails here if the server
     * does not report success.
     */
    @Before
    public void signInWithTheCard() {
        // As the wristband login does: the server accepts the wristband for this user, the app keeps its id.
        ServerApi api = MediaHelper.INSTANCE.createRetrofit(AppSettings.INSTANCE.getAdminUrl()).create(ServerApi.class);
        // The session's user is the one the server ties to the card. Later assertions expect this
        // user's identity as the key in the server's files.
        User user = UserSessionManager.INSTANCE.getUser(RuntimeEnvironment.getApplication());
        assertTrue(api.rfidLogin(AppSettings.INSTANCE.getEventIdentifier(), new RfidLoginDto("041A2B3C", user, null, "")).blockingGet().isSuccess());
        // Without this stored id the module would show the wristband login instead.
        // openWristbandLogin produces that case by setting the id to an empty string.
        AppPrefs.INSTANCE.setRfidId(RuntimeEnvironment.getApplication(), "041A2B3C");
    }

    /**
     * Polls at most 100 times, sleeping 50 ms of real time and then running the main looper's
     * queued tasks, so the wait is about five seconds at most. The final assertion checks the
     * condition once more, so a condition that never holds fails the test rather than falling
     * through.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * main is an out-parameter: the caller gets the activity back through a one-slot array, which
     * the lambdas below can use because the array reference is effectively final. The method fails
     * through waitFor if the drawer item, the fragment or the visible TOP UP button never appears.
     */
    private OnlineTopUpFragment openCashless(MainActivity[] main) throws InterruptedException {
        // The app starts on the splash screen; the event's modules (with Cashless) reach the drawer.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the splash screen's queued work so that it has started its next activity before
        // that intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // MainActivity is built from the exact intent the splash screen started, so it receives
        // whatever extras the splash put in it.
        main[0] = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        NavigationView drawer = main[0].findViewById(R.id.navigation_view);
        // The same one-slot trick: the lambda stores the item it finds so the code can use it
        // after the wait. The item appears only once the event's modules have reached the drawer.
        MenuItem[] item = new MenuItem[1];
        waitFor(() -> (item[0] = SocialScreenTest.drawerItem(main[0], drawer.getMenu(), "cashless")) != null);
        DrawerLayout drawerLayout = main[0].findViewById(R.id.drawer_layout);
        // The drawer is opened without animation and the looper is idled, so it is fully open
        // before the item's action runs and starts closing it.
        drawerLayout.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        ((MenuBuilder) drawer.getMenu()).performItemAction(item[0], 0);
        // The module shows once the drawer has slid shut: draw the window while time passes.
        Canvas canvas = new Canvas(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888));
        // Each round advances the looper clock by 50 ms and draws the decor view into an
        // off-screen 360 × 640 bitmap. Together these let the drawer finish closing, which is when
        // the fragment is replaced.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            main[0].getWindow().getDecorView().draw(canvas);
            return main[0].getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof OnlineTopUpFragment;
        });
        OnlineTopUpFragment cashless = (OnlineTopUpFragment) main[0].getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // TOP UP becomes visible only after the fragment sets it so. The callers treat this as the
        // screen being ready to click.
        waitFor(() -> cashless.getBinding().topUpButton.getVisibility() == View.VISIBLE);
        return cashless;
    }

    @Test
    public void cashlessTabShowsTheWristbandsAccountPageAndAsksForTheCurrentTopUp() throws InterruptedException {
        // A fresh one-slot array is passed because this test needs only the fragment, not the
        // activity.
        WebView page = openCashless(new MainActivity[1]).getBinding().webView;
        // This is checked right after openCashless returns, without a wait. The request must
        // therefore have arrived before the TOP UP button showed.
        assertTrue(server.server().getRequests().contains("POST /api/v2/ba2026/currentTopUp"));
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        // The page address is the server's base URL plus cashless/, the card's hex id and .html.
        // For CARD_ID that gives cashless/041A2B3C.html.
        assertEquals(server.server().getUrl() + "cashless/041A2B3C.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aLogoutThenAnotherWristbandShowsOnlyThatWristbandsPage() throws Exception {
        // NFC is reported as present before the app starts. After the logout, holdWristband can
        // then find MainActivity as the NFC adapter's enabled activity.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        MainActivity[] main = new MainActivity[1];
        WebView before = openCashless(main).getBinding().webView;
        // Waiting for the first card's page makes sure it loaded before the logout. Otherwise the
        // final check could not tell the old page from the new one.
        waitFor(() -> shadowOf(before).getLastLoadedUrl() != null);
        WebView page = logOutAndHold(main[0], OTHER_CARD_ID).getBinding().webView;
        // The first page that the new wristband sees is its own, not the one of the wristband logged out.
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        // The expected page is named by OTHER_CARD_ID's hex, 04C5D6E7, not by the card that was
        // logged out.
        assertEquals(server.server().getUrl() + "cashless/04C5D6E7.html", shadowOf(page).getLastLoadedUrl());
    }

    /** Logs the wristband out from the Cashless tab and holds another: returns the tab that follows. */
    private static OnlineTopUpFragment logOutAndHold(MainActivity main, byte[] card) throws InterruptedException {
        // The logout asks for confirmation in a dialog, and only its positive button performs the
        // logout.
        main.findViewById(R.id.logoutButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the logout the container shows LiveStreamTabsFragment, where the next wristband is
        // held.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof LiveStreamTabsFragment);
        holdWristband(main, wristband(card));
        // The new card's tab is ready once the container shows OnlineTopUpFragment again. This
        // waits up to waitFor's limit.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof OnlineTopUpFragment);
        return (OnlineTopUpFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Opens the module's tab on a phone with NFC and without a stored wristband: the wristband login shows. */
    static MainActivity openWristbandLogin(String module) throws Exception {
        // An empty stored id means no wristband. The refusal test checks that the id is still
        // empty after a card is rejected.
        AppPrefs.INSTANCE.setRfidId(RuntimeEnvironment.getApplication(), "");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        // Until a card is accepted, the module's tab is expected to show LiveStreamTabsFragment.
        return SocialScreenTest.openModule(module, LiveStreamTabsFragment.class);
    }

    /** The wristband held to the phone: the system hands its tag to the activity that asked for it. */
    static void holdWristband(MainActivity main, Tag tag) {
        // The shadow's enabled activity is the one that turned on NFC foreground dispatch. The
        // assertion fails early unless main did so, which is the condition under which the system
        // would hand it the tag.
        assertSame(main, shadowOf(NfcAdapter.getDefaultAdapter(main)).getEnabledActivity());
        Intent intent = new Intent(NfcAdapter.ACTION_TAG_DISCOVERED);
        // A null tag sends the intent without EXTRA_TAG, like a read that produced no tag. The
        // intent is delivered through onNewIntent, the path by which an already running activity
        // receives new intents.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, tag == null ? intent : intent.putExtra(NfcAdapter.EXTRA_TAG, tag));
    }

    static Tag wristband(byte[] id) {
        // A tag that carries only the given id: no technologies, no tech extras and a service
        // handle of 0.
        return Tag.createMockTag(id, new int[0], new Bundle[0], 0L);
    }

    @Test
    public void withoutAWristbandTheTabLogsInWithTheWristbandsTag() throws Exception {
        MainActivity main = openWristbandLogin("cashless");
        // The server's record of which user holds which wristband. Deleting it drops the entry
        // made in @Before, so the file read below can only come from this login.
        Path logins = server.data().resolve("api/v2/ba2026/rfidLogins.json");
        Files.delete(logins);
        List<String> requests = server.server().getRequests();
        // The request list is shared with the server, so clearing it leaves only the requests this
        // hold triggers for the indexOf checks.
        requests.clear();
        holdWristband(main, wristband(CARD_ID));
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof OnlineTopUpFragment);
        // The accepted card is stored as its hex id.
        assertEquals("041A2B3C", AppPrefs.INSTANCE.getRfidId(main));
        // The login asked for a challenge to sign first; the server keeps the wristband for this user.
        int challenge = requests.indexOf("POST /api/v2/ba2026/challenge");
        // indexOf gives -1 for a request that was never sent, so this fails if either request is
        // missing or if the challenge came after the login. The message on failure is the full
        // request list.
        assertTrue(requests.toString(), challenge >= 0 && challenge < requests.indexOf("POST /api/v2/ba2026/rfidLogin"));
        String kept = new String(Files.readAllBytes(logins), StandardCharsets.UTF_8);
        // The server's file maps the user's identity to the card, as the pair identity:"041A2B3C".
        assertTrue(kept, kept.contains("\"" + UserSessionManager.INSTANCE.getUser(main).getIdentity() + "\":\"041A2B3C\""));
    }

    @Test
    public void anUnknownOrUnreadableWristbandIsRefusedAndNothingIsStored() throws Exception {
        MainActivity main = openWristbandLogin("cashless");
        // With no tag, the read error appears at once with no wait, so it is checked directly.
        holdWristband(main, null);
        assertEquals(main.getString(R.string.cashless_nfc_read_error), shownMessage());
        // The server does not know the id 01 02 03 04, so it refuses the login. The refusal
        // arrives asynchronously, hence the wait for its message.
        holdWristband(main, wristband(new byte[] {0x01, 0x02, 0x03, 0x04}));
        waitFor(() -> main.getString(R.string.rfid_login_failed).equals(shownMessage()));
        // Nothing was stored: the id is still the empty string that openWristbandLogin set, and
        // the login tab still shows.
        assertEquals("", AppPrefs.INSTANCE.getRfidId(main));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof LiveStreamTabsFragment);
    }

    /**
     * Returns the text of the latest dialog's standard message view, or null if no dialog has been
     * shown.
     */
    private static String shownMessage() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void topUpButtonOpensTheInitScreen() throws InterruptedException {
        MainActivity[] main = new MainActivity[1];
        // TOP UP starts the init screen through an intent. The test reads that intent from the
        // shadow without starting the screen.
        openCashless(main).getBinding().topUpButton.performClick();
        Intent next = shadowOf(main[0]).getNextStartedActivity();
        assertEquals(OnlineTopUpInitActivity.class.getName(), next.getComponent().getClassName());
        // The manifest declares the screen, so a device can start it.
        assertNotNull(main[0].getPackageManager().resolveActivity(next, 0));
    }

    @Test
    public void chosenAmountIsSentToTheServerWithTheCard() throws Exception {
        // The init screen is started directly from an explicit intent, without going through the
        // Cashless tab.
        startTopUp(new Intent(RuntimeEnvironment.getApplication(), OnlineTopUpInitActivity.class), CARD_ID);
        String held = new String(Files.readAllBytes(server.data().resolve("api/v2/ba2026/topUps.json")), StandardCharsets.UTF_8);
        // The server now holds the top-up under the card's hex id, with the amount 500 that the
        // second amount option sends and state 1, the state these tests give a top-up that was
        // started but not paid.
        assertTrue(held, held.contains("\"rfid_id\":\"041A2B3C\",\"amount\":500") && held.contains("\"state\":1"));
    }

    @Test
    public void theNextWristbandAfterAnUnpaidTopUpAndALogoutHasNoneAndStartsItsOwn() throws Exception {
        // NFC must be reported as present so that the logout ends in a tab that waits for a
        // wristband.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        MainActivity[] main = new MainActivity[1];
        openCashless(main).getBinding().topUpButton.performClick();
        // The first card's top-up is left at state 1, started but unpaid.
        startTopUp(shadowOf(main[0]).getNextStartedActivity(), CARD_ID);
        OnlineTopUpFragment cashless = logOutAndHold(main[0], OTHER_CARD_ID);
        // The new card's TOP UP must be visible before it can be clicked.
        waitFor(() -> cashless.getBinding().topUpButton.getVisibility() == View.VISIBLE);
        // The other wristband's pending top-up (state 1) would open its payment page; this one has none, so TOP UP starts a new one.
        cashless.getBinding().topUpButton.performClick();
        // startTopUp asserts that this intent opens the init screen. That assertion is the test's
        // proof that no payment page was opened for the new card.
        startTopUp(shadowOf(main[0]).getNextStartedActivity(), OTHER_CARD_ID);
        String held = Files.readString(server.data().resolve("api/v2/ba2026/topUps.json"));
        assertTrue(held, held.contains("\"rfid_id\":\"04C5D6E7\",\"amount\":500") && held.contains("\"state\":1"));
    }

    /** From the init screen of the intent: the second amount, confirmed, read from the card; the server holds the top-up and the app opens its payment page. */
    private void startTopUp(Intent intent, byte[] card) throws Exception {
        assertEquals(OnlineTopUpInitActivity.class.getName(), intent.getComponent().getClassName());
        OnlineTopUpInitActivity init = Robolectric.buildActivity(OnlineTopUpInitActivity.class, intent).setup().get();
        // Index 1 is the second amount option. The callers expect it to produce an amount of 500
        // on the server.
        init.getAmountViews().get(1).performClick();
        init.getBinding().topUpButton.performClick();
        // A confirmation dialog; its positive button moves on to reading the card.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the confirmation posted, so the read screen's intent has been started before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(init).getNextStartedActivity();
        assertEquals(OnlineTopUpReadActivity.class.getName(), next.getComponent().getClassName());

        // The card stands outside: what a reader got from it is handed to the screen.
        OnlineTopUpReadActivity read = Robolectric.buildActivity(OnlineTopUpReadActivity.class, next).setup().get();
        // The read screen is fed directly with the card's tag and a TagReadResult carrying the
        // same id, with no NFC read taking place.
        read.handleReadResult(wristband(card), new TagReadResult(card, 7, new byte[] {1, 2, 3, 4}, null));
        // peekNextStartedActivity leaves the intent in place, so the getNextStartedActivity call
        // below returns that same intent.
        waitFor(() -> shadowOf(read).peekNextStartedActivity() != null);
        // The next screen receives the server's payment page address in the redirect_url extra.
        assertEquals(server.server().getUrl() + "cashless/pay.html", shadowOf(read).getNextStartedActivity().getStringExtra("redirect_url"));
    }

    @Test
    public void paymentPageReturnAsksTheServerWhetherTheTopUpWasPaid() throws InterruptedException {
        // The payment gateway's page (here on the stand-in server) redirects to the app's return address.
        String gateway = server.server().getUrl() + "gateway/pay";
        // The auth screen is built from its own newIntent with the gateway's address. The first
        // assertion checks that its web view loads that address.
        OnlineTopUpAuthActivity auth = Robolectric.buildActivity(OnlineTopUpAuthActivity.class,
                OnlineTopUpAuthActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), gateway)).setup().get();
        WebView page = auth.binding.webView;
        assertEquals(gateway, shadowOf(page).getLastLoadedUrl());
        // The web view client is called as if the page had navigated to the return address. The
        // screen responds by asking the server for the current top-up.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://redirect.example/return?status=ok");
        waitFor(() -> server.server().getRequests().contains("POST /api/v2/ba2026/currentTopUp"));
        // The stand-in's answer carries no paid state: the screen writes nothing and closes.
        waitFor(auth::isFinishing);
        // The toast tells the user that the top-up was not completed.
        assertEquals(auth.getString(R.string.cashless_top_up_not_completed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void writtenCardFinishesTheTopUpOnTheServer() throws Exception {
        // The stand-in takes no payment: the test marks the user's top-up paid.
        String user = UserSessionManager.INSTANCE.getUserIdentity(RuntimeEnvironment.getApplication());
        Path topUps = server.data().resolve("api/v2/ba2026/topUps.json");
        // Replaces the whole top-ups file with one entry for this user: card 041A2B3C, 500 CZK,
        // state 2 and the public data that the write screen's intent carries.
        Files.writeString(topUps, "{\"" + user + "\":{\"rfid_id\":\"041A2B3C\",\"amount\":500,\"currency\":\"CZK\",\"state\":2,\"public_data\":\"0A0B0C0D\"}}");
        // The write screen is given the same public data and amount as the seeded entry.
        OnlineTopUpWriteActivity write = Robolectric.buildActivity(OnlineTopUpWriteActivity.class,
                OnlineTopUpWriteActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "0A0B0C0D", 500)).setup().get();
        // What the card writer got back from the card is handed to the screen.
        write.handleWriteResult(new TagReadResult(CARD_ID, 8, new byte[0], null));
        // The server's answer opens the result screen with the top-up's amount; the top-up is finished.
        waitFor(() -> shadowOf(write).peekNextStartedActivity() != null);
        Intent result = shadowOf(write).getNextStartedActivity();
        assertEquals(OnlineTopUpFinishActivity.class.getName(), result.getComponent().getClassName());
        // getIntExtra returns the default 0 if the extra is missing, which fails against 500.
        assertEquals(500, result.getIntExtra("amount", 0));
        // State 3 marks the finished top-up. In these tests a top-up is at 1 after it starts and
        // at 2 when seeded as paid.
        assertTrue(Files.readString(topUps).contains("\"state\":3"));
    }

    @Test
    public void finishScreenShowsTheAddedAmount() {
        OnlineTopUpFinishActivity finish = Robolectric.buildActivity(OnlineTopUpFinishActivity.class,
                OnlineTopUpFinishActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), 500, "CZK")).setup().get();
        // The message combines the amount and the currency passed in the intent.
        assertEquals("500 CZK were added to your card.", finish.binding.messageText.getText().toString());
        // Continue closes the screen.
        finish.binding.continueButton.performClick();
        assertTrue(finish.isFinishing());
    }
}
