/*
 * Module that, on start, uploads the stored push token once a user is saved and the token is not
 * yet registered. The upload runs as an AsyncRequest, and its PushTokenCallback records success.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import com.dalneno.android.base.dataprovider.model.PushTokenDto;

public final class PushTokenSender implements Module {

    @Override
    public void onStart(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AppPrefs sharedPreferencesManager = AppPrefs.INSTANCE;
        String token = sharedPreferencesManager.getPushToken(context);
        boolean tokenIsRegistered = sharedPreferencesManager.isTokenRegistered(context);
        boolean userIsSaved = UserSessionManager.INSTANCE.isUserSaved(context);
        // Skips the upload when the token is already registered, when the stored token equals "",
        // or when no user is saved.
        if (tokenIsRegistered || Intrinsics.areEqual(token, "") || !userIsSaved) {
            return;
        }
        this.sendPushToken(context, token);
    }

    public final void sendPushToken(Context context, String token) {
        Logger2.INSTANCE.info("Sending push token to server");
        PushTokenDto pushTokenRequest = PushTokenDto.companion.createWithToken(context, token);
        // execute starts the request; its outcome goes to PushTokenCallback, which sets the
        // registered flag on success.
        new AsyncRequest<PushTokenDto>(
            context, 
            new PushTokenUpload(
                context, 
                pushTokenRequest
            ), 
            new PushTokenCallback(context)
        , false).execute();
    }

}
