/*
 * Handles the result of a push token upload. On success it marks the token as registered in app
 * preferences, which PushTokenSender checks before sending again; on failure it only logs.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import com.dalneno.android.base.dataprovider.model.PushTokenDto;

public final class PushTokenCallback implements ResultCallback3<PushTokenDto> {

    public final Context context;

    @Override
    public void onSuccess(PushTokenDto data, boolean isRefreshed) {
        Intrinsics.checkNotNullParameter(data, "data");
        Logger2.INSTANCE.info("Push token sent to server successfully");
        AppPrefs.INSTANCE.setTokenRegistered(this.context, true);
    }

    @Override
    public void onError(Throwable throwable, boolean isRefreshed) {
        // The registered flag stays unset, so a later onStart tries the upload again.
        Logger2.INSTANCE.error(throwable, "Failed to send push token to server");
    }

    public PushTokenCallback(Context context) {
        this.context = context;
    }

}
