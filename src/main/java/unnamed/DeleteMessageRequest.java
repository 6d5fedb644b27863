/*
 * Deletes a group message on the server and removes it from the local database. ChangeRequest runs
 * send with the fetched challenge and fails the request when the server refuses. Otherwise it
 * returns the message itself as the result, and saveLocal deletes that message from the social
 * message table.
 */
package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.ChallengeDto;
import com.dalneno.android.base.dataprovider.model.ChallengeUserDto;
import com.dalneno.android.base.dataprovider.model.ChangeResponse;
import com.dalneno.android.base.dataprovider.model.SocialMessage;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import io.reactivex.Single;

/**
 * Deletes one of the user's group messages (DELETE message/{globalId}) with a signed challenge,
 * and then from the database.
 */
public final class DeleteMessageRequest extends ChangeRequest<SocialMessage> {
    public DeleteMessageRequest(Context context, SocialMessage message) {
        super(context, message);
    }

    @Override
    protected Single<ChangeResponse> send(ServerApi api, String event, ChallengeDto challenge) {
        // The body carries the challenge and the signed-in user; the path names the message only
        // by its global id.
        ChallengeUserDto body = new ChallengeUserDto();
        body.setChallenge(challenge);
        body.setUser(UserSessionManager.INSTANCE.getUser(getContext()));
        return api.deleteSocialMessage(event, this.dto.getGlobalId(), body);
    }

    @Override
    public void saveLocal(SocialMessage data) {
        AppContainer.INSTANCE.getDatabase().socialMessageDao().deleteSocialMessage(data);
    }
}
