/*
 * Removes one of the user's social images. The server gets the delete call with the image's global
 * id and a challenge body, and saveLocal deletes the same image row locally. The image passed in
 * is the request's result once ChangeRequest has checked that the server accepted.
 */
package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.ChallengeDto;
import com.dalneno.android.base.dataprovider.model.ChallengeUserDto;
import com.dalneno.android.base.dataprovider.model.ChangeResponse;
import com.dalneno.android.base.dataprovider.model.SocialImage;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import io.reactivex.Single;

/**
 * Deletes one of the user's social images (DELETE image/{globalId}) with a signed challenge, and
 * then from the database.
 */
public final class DeleteRequest extends ChangeRequest<SocialImage> {
    public DeleteRequest(Context context, SocialImage image) {
        super(context, image);
    }

    @Override
    protected Single<ChangeResponse> send(ServerApi api, String event, ChallengeDto challenge) {
        ChallengeUserDto body = new ChallengeUserDto();
        body.setChallenge(challenge);
        body.setUser(UserSessionManager.INSTANCE.getUser(getContext()));
        return api.deleteSocialImage(event, this.dto.getGlobalId(), body);
    }

    @Override
    public void saveLocal(SocialImage data) {
        // Deletes by the entity passed in, which is the dto this request was built with.
        AppContainer.INSTANCE.getDatabase().socialImageDao().deleteSocialImage(data);
    }
}
