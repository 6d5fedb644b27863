/*
 * Tests for the private-message flows, run under Robolectric with a `StubServerRule` serving
 * `stubs/data`. A photo tap on the social wall opens the gallery at that photo. A private-message
 * data push is fed to `PushMessagingService` and must post a messaging-style notification carrying
 * the decrypted text, even across two lines. That notification's content intent opens the
 * conversation, where sending a message reaches the server and grows the list.
 * `privateMessagePush` waits for the stored session user before encrypting for it, and
 * `receivePush` hands the result to the service on a worker thread.
 */
package com.dalneno.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import org.robolectric.RuntimeEnvironment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.base.dataprovider.model.PrivateMessage;
import com.dalneno.android.base.dataprovider.model.User;
import com.dalneno.android.base.push.service.PushMessagingService;
import com.dalneno.android.base.socialwall.view.activity.ConversationActivity;
import com.dalneno.android.base.view.activity.MainActivity;
import com.dalneno.android.socialwall.gallery.view.activity.GalleryActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import unnamed.Crypto;
import unnamed.UserSessionManager;

/** Private messages, the photo viewer and push notifications, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MessagesScreenTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own rule
     * instance.
     */
    @Rule
    public final StubServerRule server = new StubServerRule("stubs/data");

    @Test
    public void tappingASocialWallPhotoOpensTheGalleryOnIt() throws Exception {
        MainActivity main = SocialScreenTest.openSocialWall();
        Fragment wall = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The wait needs `photos(wall)` to exist and hold 3 children, so that clicking child 1 has
        // a target.
        SocialScreenTest.waitFor(() -> SocialScreenTest.photos(wall) != null && SocialScreenTest.photos(wall).getChildCount() == 3);
        SocialScreenTest.photos(wall).getChildAt(1).performClick();
        // Robolectric records the started intent but does not launch it, so the gallery is built
        // from that intent by hand.
        Intent next = shadowOf(main).getNextStartedActivity();
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, next).setup().get();
        // The pager opens on item 1, the index of the tapped child, and the caption shown is that
        // photo's.
        assertEquals(1, gallery.binding.viewPager.getCurrentItem());
        assertEquals("Front row", ((TextView) gallery.findViewById(R.id.receivedMessageTextView)).getText().toString());
    }

    @Test
    public void aPrivateMessagePushShowsItsNotification() throws Exception {
        User sender = remoteUser();
        receivePush(privateMessagePush(sender, "Meet you at the gate"));
        // `getNotification(0)` looks up the notification posted with id 0 and no tag.
        Notification notification = notifications().getNotification(0);
        // This returns null when the notification has no messaging style, so the next line then
        // fails with a null pointer.
        NotificationCompat.MessagingStyle style = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification);
        assertEquals("Meet you at the gate", style.getMessages().get(0).getText().toString());
        // Posted on a channel that the app created at its start.
        assertNotNull(channelOf(notification));
    }

    @Test
    public void aPrivateMessageOfTwoLinesShowsWhole() throws Exception {
        // The newline stays inside one message, so the assertion checks the whole two-line body
        // rather than only its first line.
        receivePush(privateMessagePush(remoteUser(), "Meet you at the gate\nat eight"));
        NotificationCompat.MessagingStyle style = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notifications().getNotification(0));
        assertEquals("Meet you at the gate\nat eight", style.getMessages().get(0).getText().toString());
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
        SocialScreenTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        ((EditText) conversation.getView().findViewById(R.id.messageInput)).setText("On my way");
        conversation.getView().findViewById(R.id.fab).performClick();
        // `getRequests()` holds entries of the form "METHOD path". The count of 2 is checked only
        // once the send has reached the server.
        SocialScreenTest.waitFor(() -> server.server().getRequests().contains("POST /api/v2/ba2026/privateMessages"));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** FCM hands data messages to the service on a worker thread. */
    private static void receivePush(RemoteMessage push) throws InterruptedException {
        // `setupService` creates the service and runs its `onCreate` before any message arrives.
        PushMessagingService service = Robolectric.setupService(PushMessagingService.class);
        Thread worker = new Thread(() -> service.onMessageReceived(push));
        worker.start();
        // The join is bounded at 10 seconds. If the service hangs, the test goes on and fails at
        // its notification checks.
        worker.join(10000);
    }

    private static User remoteUser() {
        // A fresh 1024-bit RSA public key, Base64 without line breaks so it stays one JSON string.
        String publicKey = Base64.encodeToString(Crypto.generateKeyPair("RSA", 1024).getPublic().getEncoded(), Base64.NO_WRAP);
        return new User(7, "u7-identity", publicKey, "", "Mira", "", "", true, false, false);
    }

    /** A data message as the server sends it: the messages encrypted for this user, and their sender. */
    private static RemoteMessage privateMessagePush(User sender, String text) throws Exception {
        // The app stores its user (and so its row id) at start-up, off the main thread.
        SocialScreenTest.waitFor(() -> UserSessionManager.INSTANCE.getUser(RuntimeEnvironment.getApplication()).getId() > 0);
        User me = UserSessionManager.INSTANCE.getUser(RuntimeEnvironment.getApplication());
        // The text is encrypted for the session user `me`, tagged with `me`'s identity, and tied
        // to the sender through `sender.getId()`.
        PrivateMessage message = new PrivateMessage(0, "pm-1", 1785800000000L, "", 1, sender.getId(), 0,
                PrivateMessage.companion.encrypt(me, text), me.getIdentity());
        Map<String, String> data = new HashMap<>();
        // Data-message values are strings, so the message list and the sender travel as Gson JSON.
        data.put("messages", new Gson().toJson(Collections.singletonList(message)));
        data.put("sender", new Gson().toJson(sender));
        return new RemoteMessage.Builder("app").setData(data).build();
    }

    /** The app's notification channel that the notification is posted on, null when there is none. */
    static NotificationChannel channelOf(Notification notification) {
        Context app = RuntimeEnvironment.getApplication();
        // `getNotificationChannel` returns null when no channel has the notification's channel id.
        return ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(notification.getChannelId());
    }

    private static org.robolectric.shadows.ShadowNotificationManager notifications() {
        Context app = RuntimeEnvironment.getApplication();
        // Robolectric's shadow notification manager, which keeps the notifications the app posts
        // so tests can read them back.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
