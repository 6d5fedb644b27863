package com.dalneno.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.widget.EditText;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.view.GravityCompat;
import org.robolectric.RuntimeEnvironment;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.base.dataprovider.model.PrivateMessage;
import com.dalneno.android.base.dataprovider.model.User;
import com.dalneno.android.base.push.service.PushMessagingService;
import com.dalneno.android.base.socialwall.view.activity.ConversationActivity;
import com.dalneno.android.base.view.activity.MainActivity;
import com.dalneno.android.socialwall.gallery.view.activity.GalleryActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import unnamed.Crypto;
import unnamed.SocialImageInputFragment;
import unnamed.TabbedContentFragment;
import unnamed.UserSessionManager;

/** Private messages, the photo viewer and push notifications, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MessagesScreenTest {
    @Rule
    public final StubServerRule server = new StubServerRule("stubs/data");

    @Test
    public void tappingASocialWallPhotoOpensTheGalleryOnIt() throws Exception {
        MainActivity main = openSocialWall();
        Fragment wall = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitFor(() -> photos(wall) != null && photos(wall).getChildCount() == 3);
        photos(wall).getChildAt(1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, next).setup().get();
        assertEquals(1, gallery.binding.viewPager.getCurrentItem());
        assertEquals("Front row", ((TextView) gallery.findViewById(R.id.receivedMessageTextView)).getText().toString());
    }

    @Test
    public void aPrivateMessagePushShowsItsNotification() throws Exception {
        User sender = remoteUser();
        receivePush(privateMessagePush(sender, "Meet you at the gate"));
        Notification notification = notifications().getNotification(0);
        NotificationCompat.MessagingStyle style = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification);
        assertEquals("Meet you at the gate", style.getMessages().get(0).getText().toString());
    }

    @Test
    public void aConversationShowsTheServersMessagesAndSendsOne() throws Exception {
        User sender = remoteUser();
        receivePush(privateMessagePush(sender, "Meet you at the gate"));
        // Tapping the notification opens the conversation with the sender.
        Intent open = shadowOf(notifications().getNotification(0).contentIntent).getSavedIntent();
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, open).setup().get();
        Fragment conversation = chat.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView list = conversation.getView().findViewById(R.id.messages);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        ((EditText) conversation.getView().findViewById(R.id.messageInput)).setText("On my way");
        conversation.getView().findViewById(R.id.fab).performClick();
        waitFor(() -> server.server().getRequests().contains("POST /api/v2/ba2026/privateMessages"));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** FCM hands data messages to the service on a worker thread. */
    private static void receivePush(RemoteMessage push) throws InterruptedException {
        PushMessagingService service = Robolectric.setupService(PushMessagingService.class);
        Thread worker = new Thread(() -> service.onMessageReceived(push));
        worker.start();
        worker.join(10000);
    }

    private static User remoteUser() {
        String publicKey = Base64.encodeToString(Crypto.generateKeyPair("RSA", 1024).getPublic().getEncoded(), Base64.NO_WRAP);
        return new User(7, "u7-identity", publicKey, "", "Mira", "", "", true, false, false);
    }

    /** A data message as the server sends it: the messages encrypted for this user, and their sender. */
    private static RemoteMessage privateMessagePush(User sender, String text) throws Exception {
        // The app stores its user (and so its row id) at start-up, off the main thread.
        waitFor(() -> UserSessionManager.INSTANCE.getUser(RuntimeEnvironment.getApplication()).getId() > 0);
        User me = UserSessionManager.INSTANCE.getUser(RuntimeEnvironment.getApplication());
        PrivateMessage message = new PrivateMessage(0, "pm-1", 1785800000000L, "", 1, sender.getId(), 0,
                PrivateMessage.companion.encrypt(me, text), me.getIdentity());
        Map<String, String> data = new HashMap<>();
        data.put("messages", new Gson().toJson(Collections.singletonList(message)));
        data.put("sender", new Gson().toJson(sender));
        return new RemoteMessage.Builder("app").setData(data).build();
    }

    private static org.robolectric.shadows.ShadowNotificationManager notifications() {
        Context app = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private MainActivity openSocialWall() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Menu drawerMenu = ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu();
        waitFor(() -> socialWallItem(drawerMenu) != null);
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        drawerMenu.performIdentifierAction(socialWallItem(drawerMenu).getItemId(), 0);
        // The module opens once the drawer has slid shut: draw the window while time passes.
        Canvas canvas = new Canvas(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            main.getWindow().getDecorView().draw(canvas);
        }
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof TabbedContentFragment);
        return main;
    }

    private static MenuItem socialWallItem(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            if ("socialwall".contentEquals(menu.getItem(i).getTitle())) {
                return menu.getItem(i);
            }
        }
        return null;
    }

    private static RecyclerView photos(Fragment wall) {
        for (Fragment page : wall.getChildFragmentManager().getFragments()) {
            if (page instanceof SocialImageInputFragment && page.getView() != null) {
                return page.getView().findViewById(R.id.messages);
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
