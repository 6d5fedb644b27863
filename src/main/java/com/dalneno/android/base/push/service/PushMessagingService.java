/*
 * Receives Firebase Cloud Messaging messages and passes those with a data payload to a
 * notification handler chosen from the message. Messages with an empty data map are only logged. A
 * new push token is stored in app preferences and then handed to a token sender.
 */
package com.dalneno.android.base.push.service;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import unnamed.AppPrefs;
import unnamed.PrivateMessageNotifier;
import unnamed.Logger2;
import unnamed.PushHandler;
import unnamed.PushNotificationHandler;
import unnamed.PushTokenSender;

public final class PushMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        // A notification-only message has an empty data map, so it never reaches a handler.
        if (!message.getData().isEmpty()) {
            Logger2.INSTANCE.info("Push data message received");
            handlePushMessage(message);
        } else {
            Logger2.INSTANCE.warn("Push notifications without data are not allowed");
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Logger2.INSTANCE.info("Refreshed push token");

        // The token is stored first, with its registered flag cleared, and only then is the sender
        // started.
        saveToken(token);
        registerNotifications();
    }

    public final PushHandler findHandler(RemoteMessage message) {
        var privateNotifier = new PrivateMessageNotifier(message);
        var newsNotifier = new PushNotificationHandler(message);

        // The private-message handler is checked before the news handler, so a message both accept
        // goes to the private one; null means neither accepts it.
        if (privateNotifier.canShowNotification(this)) return privateNotifier;
        if (newsNotifier.canShowNotification(this)) return newsNotifier;
        return null;
    }

    public final void handlePushMessage(RemoteMessage message) {
        PushHandler handler = findHandler(message);
        if (handler != null) {
            Logger2.INSTANCE.info("Handling push notification");
            handler.handle(this);
        } else {
            Logger2.INSTANCE.warn("Invalid push notification");
        }
    }

    public final void saveToken(String token) {
        AppPrefs.INSTANCE.setPushToken(this, token);
        AppPrefs.INSTANCE.setTokenRegistered(this, false);
    }

    public final void registerNotifications() {
        PushTokenSender pushTokenSender = new PushTokenSender();
        pushTokenSender.onStart(this);
    }
}
