/*
 * Posts the push token for the event as a ChangeRequest, first putting the challenge it receives
 * into the token dto.
 */
package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.ChallengeDto;
import com.dalneno.android.base.dataprovider.model.ChangeResponse;
import com.dalneno.android.base.dataprovider.model.PushTokenDto;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import io.reactivex.Single;

/**
 * Sends the push token (POST pushToken) with a signed challenge.
 */
public final class PushTokenUpload extends ChangeRequest<PushTokenDto> {
    public PushTokenUpload(Context context, PushTokenDto dto) {
        super(context, dto);
    }

    @Override
    protected Single<ChangeResponse> send(ServerApi api, String event, ChallengeDto challenge) {
        // The challenge travels inside the dto, so it is set on the shared dto before the call,
        // and each send overwrites the previous challenge.
        this.dto.setChallenge(challenge);
        return api.sendPushToken(event, this.dto);
    }
}
