/*
 * Tests the social wall module against the served data on Robolectric: its photo tab, group chats,
 * sending messages and photos, failures with the server closed, resending at start-up and deleting
 * a photo. clickDrawerItem waits for the server's config to add the module to the drawer, clicks
 * it and lets the drawer slide shut; openModule then waits for the wall fragment. The helpers find
 * the wall's pages among that fragment's child fragments, type into their inputs and press send.
 * They then read back the adapter's own objects, whose delivery status the tests poll with
 * waitFor. Results are checked in the app's database and by fetching the server's lists over HTTP
 * with get.
 */
package com.dalneno.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.os.Looper;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.base.dataprovider.model.SocialImage;
import com.dalneno.android.base.dataprovider.model.SocialMessage;
import com.dalneno.android.base.view.activity.MainActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import com.dalneno.android.socialwall.view.activity.SocialWallMessagesActivity;

import unnamed.AppContainer;
import unnamed.ConfigHelper;
import unnamed.DeliveryStatus;
import unnamed.FirstTabFragment;
import unnamed.Module2;
import unnamed.SocialImageAdapter;
import unnamed.SocialImageInputFragment;
import unnamed.SocialMessageAdapter;
import unnamed.TabbedContentFragment;
import unnamed.UserSessionManager;

/** The social wall module, opened from the drawer, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SocialScreenTest {
    /**
     * The bytes written into the temp file that is sent as a photo; the upload test compares the
     * served file with them byte for byte.
     */
    private static final byte[] PHOTO = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 'p', 'h', 'o', 't', 'o', (byte) 0xFF, (byte) 0xD9};

    @Rule
    public final StubServerRule server = new StubServerRule("stubs/data");

    @Test
    public void socialWallPhotosTabShowsTheServersImages() throws Exception {
        MainActivity main = openSocialWall();
        Fragment wall = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The served data holds 3 images, so the wait ends once the photo list's adapter has that
        // many.
        waitFor(() -> photos(wall) != null && photos(wall).getAdapter() != null && photos(wall).getAdapter().getItemCount() == 3);
        assertEquals(3, photos(wall).getAdapter().getItemCount());
    }

    @Test
    public void aGroupMessageTurnsReceivedAndJoinsTheGroupsList() throws Exception {
        // The first group's chat opens with the 2 served messages, and the sent message becomes
        // the third.
        Fragment messages = openGroupChat(openSocialWall(), 2);
        SocialMessage sent = sendMessage(messages, "See you at the river stage");
        // Polls the very object the adapter shows, so the send must update that object's status
        // for this wait to end.
        waitFor(() -> sent.getDeliveryStatus() == DeliveryStatus.RECEIVED.getCode());
        // Another client asking for the group's messages gets it.
        String list = get("api/v2/ba2026/group/1/messages");
        // The group opened first has id 1 on the server; its list must hold both the text and the
        // global id the app stored after the send.
        assertTrue(list, list.contains("See you at the river stage") && list.contains(sent.getGlobalId()));
    }

    @Test
    public void theChatOpenedAgainShowsItsStoredMessagesWithTheirSenders() throws Exception {
        MainActivity main = openSocialWall();
        sendMessage(openGroupChat(main, 2), "See you at the river stage");
        // Waits until the database holds group 1's 2 served messages plus the sent one.
        waitFor(() -> AppContainer.getDatabase().socialMessageDao().querySocialMessagesByGroup(1).size() == 3);
        // Opened again while the server has not answered yet, the chat shows what it stored.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            System.setProperty("dalneno.admin.url", "http://127.0.0.1:" + silent.getLocalPort() + "/");
            RecyclerView list = openGroupChat(main, 3).getView().findViewById(R.id.messages);
            // Measuring and laying the list out at 360 by 2000 pixels creates view holders for its
            // rows, which the lookups by position need.
            list.measure(0, 0);
            list.layout(0, 0, 360, 2000);
            // Positions are found by content, so the test does not depend on the order in which
            // the adapter lists the stored messages.
            List<String> texts = ((SocialMessageAdapter) list.getAdapter()).getSocialMessages().stream().map(SocialMessage::getContent).collect(Collectors.toList());
            // A message from another user shows its sender in userNameTextView; the user's own
            // message shows in sentMessageTextView.
            TextView sender = list.findViewHolderForAdapterPosition(texts.indexOf("Anyone has a spare tent peg?")).itemView.findViewById(R.id.userNameTextView);
            assertEquals("Mira", sender.getText().toString());
            TextView own = list.findViewHolderForAdapterPosition(texts.indexOf("See you at the river stage")).itemView.findViewById(R.id.sentMessageTextView);
            assertEquals("See you at the river stage", own.getText().toString());
        }
    }

    @Test
    public void aPhotoFromTheWallTurnsReceivedAndJoinsTheServersPhotos() throws Exception {
        MainActivity main = openSocialWall();
        waitForThePhotos(main);
        SocialImage sent = sendPhoto(main, "Main stage");
        waitFor(() -> sent.getDeliveryStatus() == DeliveryStatus.RECEIVED.getCode());
        String list = get("api/v2/ba2026/images");
        // The fourth image's file is expected under uploads/4.jpg at the server's own URL.
        assertTrue(list, list.contains("Main stage") && list.contains(server.server().getUrl() + "uploads/4.jpg"));
        // ISO-8859-1 maps each byte to one char and back, so the served upload is compared exactly
        // with the bytes sent.
        assertArrayEquals(PHOTO, get("uploads/4.jpg").getBytes(StandardCharsets.ISO_8859_1));
    }

    @Test
    public void withTheServerDownAMessageAndAPhotoTurnFailed() throws Exception {
        MainActivity main = openSocialWall();
        Fragment messages = openGroupChat(main, 2);
        // Both pages must have loaded before the server closes, because the send helpers expect 2
        // messages and 3 photos already shown.
        waitForThePhotos(main);
        server.server().close();
        SocialMessage message = sendMessage(messages, "Anyone there?");
        SocialImage photo = sendPhoto(main, "Main stage");
        waitFor(() -> message.getDeliveryStatus() == DeliveryStatus.FAILED.getCode()
                && photo.getDeliveryStatus() == DeliveryStatus.FAILED.getCode());
        // The message is kept for the start-up resender.
        long me = UserSessionManager.INSTANCE.getUser(main).getId();
        // The user's query with the received code is expected to give exactly the one failed
        // message, still kept in the database.
        waitFor(() -> AppContainer.getDatabase().socialMessageDao().querySocialMessagesForUser(me, DeliveryStatus.RECEIVED.getCode()).size() == 1);
    }

    @Test
    public void aPhotoWhoseSendFailedIsSentAgainAtTheNextStart() throws Exception {
        MainActivity main = openSocialWall();
        waitForThePhotos(main);
        server.server().close();
        sendPhoto(main, "Sunset");
        // failedPhotos holds one entry once the send has failed and the photo stays in the
        // database.
        waitFor(() -> failedPhotos(main).size() == 1);

        server.restart();
        ((DalneNoApplication) main.getApplication()).initModules();
        waitFor(() -> failedPhotos(main).isEmpty());
        assertTrue(get("api/v2/ba2026/images").contains("Sunset"));
    }

    @Test
    public void deletingOnesOwnStoredPhotoSendsTheDeleteAndRemovesIt() throws Exception {
        MainActivity main = openSocialWall();
        waitForThePhotos(main);
        SocialImage sent = sendPhoto(main, "Main stage");
        waitFor(() -> sent.getDeliveryStatus() == DeliveryStatus.RECEIVED.getCode());
        // The wall syncs the server's photos once more; opened again, with nothing new, it shows the stored ones.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
        // Reads the wall's stored images_time before opening the wall again; a larger value
        // afterwards shows that the wall has synced once more.
        long synced = prefs.getLong("images_time", 0);
        openSocialWall();
        waitFor(() -> prefs.getLong("images_time", 0) > synced);
        // A third opening, after that sync, lists the 3 served photos plus the sent one, 4 rows in
        // all.
        Fragment wall = openSocialWall().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitFor(() -> photos(wall) != null && photos(wall).getAdapter() != null && photos(wall).getAdapter().getItemCount() == 4);
        // Long-clicks row 3, the photo just sent; the looper is idled before the delete action is
        // looked up in the activity.
        photos(wall).findViewHolderForAdapterPosition(3).itemView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        wall.requireActivity().findViewById(R.id.action_delete).performClick();
        waitFor(() -> photos(wall).getAdapter().getItemCount() == 3);
        // The delete reaches the server by the photo's global id, and the photo leaves both the
        // wall and the server's list.
        assertTrue(server.server().getRequests().contains("DELETE /api/v2/ba2026/image/" + sent.getGlobalId()));
        assertFalse(get("api/v2/ba2026/images").contains("Main stage"));
    }

    /** The user's photos that the database keeps as not received, for the start-up retrier. */
    private static List<SocialImage> failedPhotos(MainActivity main) {
        long me = UserSessionManager.INSTANCE.getUser(main).getId();
        return AppContainer.getDatabase().socialImageDao().querySocialImagesForUser(me, DeliveryStatus.RECEIVED.getCode());
    }

    /** Opens the wall's first group (Camping); returns the chat once it shows that many messages. */
    private static Fragment openGroupChat(MainActivity main, int count) throws Exception {
        // The wall's tabs are its child fragments; the group page is the FirstTabFragment, whose
        // view is itself the ListView.
        Fragment wall = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        ListView groups = (ListView) wall.getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof FirstTabFragment).findFirst().get().getView();
        // The served data holds 2 groups; the click opens the first one, at position 0.
        waitFor(() -> groups.getCount() == 2);
        groups.performItemClick(groups, 0, 0);
        // Takes the intent the click started and builds the chat activity from it; its container
        // holds the message fragment.
        Intent next = shadowOf(main).getNextStartedActivity();
        SocialWallMessagesActivity chat = Robolectric.buildActivity(SocialWallMessagesActivity.class, next).setup().get();
        Fragment messages = chat.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView list = messages.getView().findViewById(R.id.messages);
        // count is the number of messages the chat must show: 2 served ones at first, or 3 once a
        // sent message is stored.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return messages;
    }

    private static SocialMessage sendMessage(Fragment chat, String text) {
        ((EditText) chat.getView().findViewById(R.id.messageInput)).setText(text);
        // The message is read from the adapter right after the click with no wait, so the send
        // must add it to the adapter at once.
        chat.getView().findViewById(R.id.fab).performClick();
        List<SocialMessage> shown = ((SocialMessageAdapter) ((RecyclerView) chat.getView().findViewById(R.id.messages)).getAdapter()).getSocialMessages();
        // The chat must have shown the 2 served messages before, so the new one is the third, at
        // index 2.
        assertEquals(3, shown.size());
        return shown.get(2);
    }

    /** Sends a photo from the wall's photo tab, as its send button does once the camera has taken one. */
    private static SocialImage sendPhoto(MainActivity main, String comment) throws Exception {
        Fragment wall = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        SocialImageInputFragment page = (SocialImageInputFragment) wall.getChildFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof SocialImageInputFragment).findFirst().get();
        // Writes the photo bytes to a temp file and gives the page that file's URI as its image.
        File taken = File.createTempFile("photo", ".jpg");
        Files.write(taken.toPath(), PHOTO);
        page.setImageUri(Uri.fromFile(taken));
        ((EditText) page.getView().findViewById(R.id.messageInput)).setText(comment);
        page.getView().findViewById(R.id.fab).performClick();
        List<SocialImage> shown = ((SocialImageAdapter) photos(wall).getAdapter()).getSocialImages();
        // With the 3 served photos shown first, the sent one is the fourth, at index 3.
        assertEquals(4, shown.size());
        return shown.get(3);
    }

    private static void waitForThePhotos(MainActivity main) throws Exception {
        Fragment wall = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitFor(() -> photos(wall) != null && photos(wall).getAdapter() != null && photos(wall).getAdapter().getItemCount() == 3);
    }

    /**
     * Fetches a server path with a plain HTTP GET and keeps each byte as one ISO-8859-1 char, so
     * binary bodies survive the round trip.
     */
    private String get(String path) throws Exception {
        try (InputStream in = new URL(server.server().getUrl() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
    }

    static MainActivity openSocialWall() throws Exception {
        return openModule("socialwall", TabbedContentFragment.class);
    }

    /** Starts the app and clicks the drawer item of the module with the given id; returns once its screen shows. */
    static MainActivity openModule(String id, Class<?> screen) throws Exception {
        MainActivity main = clickDrawerItem(id);
        waitFor(() -> screen.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container)));
        return main;
    }

    /** Starts the app and clicks the drawer item of the module with the given id, once the drawer has slid shut. */
    static MainActivity clickDrawerItem(String id) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The event's modules come with the server's config; then the drawer lists the module.
        Menu drawerMenu = ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu();
        // The drawer lists the module only after the server's config has arrived, so the test
        // waits for the item first.
        waitFor(() -> drawerItem(main, drawerMenu, id) != null);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opened without animation, so the drawer is already open when the item's action runs.
        drawer.openDrawer(GravityCompat.START, false);
        drawerMenu.performIdentifierAction(drawerItem(main, drawerMenu, id).getItemId(), 0);
        // The module opens once the drawer has slid shut: draw the window while time passes.
        Canvas canvas = new Canvas(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888));
        // 40 rounds of 50 ms move the looper clock 2 s, with a draw each round, so the close
        // animation runs out and the module opens.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            main.getWindow().getDecorView().draw(canvas);
        }
        return main;
    }

    /** The drawer item that shows the visible title of the module with the given id. */
    static MenuItem drawerItem(MainActivity main, Menu menu, String id) {
        // An unknown id gives no module; the loop then never runs and null comes back, which keeps
        // waitFor polling.
        Module2 module = ConfigHelper.findModuleById(main, id);
        for (int i = 0; module != null && i < menu.size(); i++) {
            // Matches the module's subtitle text against the visible menu titles; the first
            // matching item is returned.
            if (main.getString(module.getSubtitleRes()).contentEquals(menu.getItem(i).getTitle())) {
                return menu.getItem(i);
            }
        }
        return null;
    }

    /**
     * Returns the list inside the photo page, or null while that page has no view yet; the waits
     * test for that null.
     */
    static RecyclerView photos(Fragment wall) {
        for (Fragment page : wall.getChildFragmentManager().getFragments()) {
            if (page instanceof SocialImageInputFragment && page.getView() != null) {
                return page.getView().findViewById(R.id.messages);
            }
        }
        return null;
    }

    /**
     * Up to 200 rounds of 50 ms real sleep, each running what the main looper has queued without
     * moving its clock forward or drawing. After about 10 s it throws an AssertionError.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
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
