/*
 * Fits social messages into the ChangeRequest flow. send stores the challenge that the base class
 * supplies on the DTO, then posts the DTO for the given event through sendSocialMessages.
 */
package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.ChallengeDto;
import com.dalneno.android.base.dataprovider.model.ChangeResponse;
import com.dalneno.android.base.dataprovider.model.SocialMessagesDto;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import io.reactivex.Single;

/**
 * Sends social messages (POST messages) with a signed challenge.
 */
public final class SocialMessagesRequest extends ChangeRequest<SocialMessagesDto> {
    public SocialMessagesRequest(Context context, SocialMessagesDto dto) {
        super(context, dto);
    }

    @Override
    protected Single<ChangeResponse> send(ServerApi api, String event, ChallengeDto challenge) {
        // The challenge must be set before the call, since the DTO is what carries it to the
        // server.
        this.dto.setChallenge(challenge);
        return api.sendSocialMessages(event, this.dto);
    }
}
