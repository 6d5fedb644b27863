/*
 * Fits a private-message DTO into the ChangeRequest flow. When the base class calls send with the
 * event and a challenge, the challenge is stored on the DTO and the DTO is posted through
 * sendPrivateMessages. remoteUser is only held for callers, and send does not read it.
 */
package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.ChallengeDto;
import com.dalneno.android.base.dataprovider.model.ChangeResponse;
import com.dalneno.android.base.dataprovider.model.PrivateMessagesDto;
import com.dalneno.android.base.dataprovider.model.User;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import io.reactivex.Single;

/**
 * Sends private messages to remoteUser (POST privateMessages) with a signed challenge.
 */
public final class SendMessageRequest extends ChangeRequest<PrivateMessagesDto> {
    public final User remoteUser;

    public SendMessageRequest(Context context, PrivateMessagesDto dto, User remoteUser) {
        super(context, dto);
        this.remoteUser = remoteUser;
    }

    @Override
    protected Single<ChangeResponse> send(ServerApi api, String event, ChallengeDto challenge) {
        // The DTO is changed in place, so each call to send overwrites any challenge set before.
        this.dto.setChallenge(challenge);
        return api.sendPrivateMessages(event, this.dto);
    }
}
