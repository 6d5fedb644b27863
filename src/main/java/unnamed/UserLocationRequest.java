/*
 * Plugs the location DTO into ChangeRequest. send receives the API, the event and the challenge,
 * puts the challenge on the DTO and returns the PUT as a Single.
 */
package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.ChallengeDto;
import com.dalneno.android.base.dataprovider.model.ChangeResponse;
import com.dalneno.android.base.dataprovider.model.UserLocationDto;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import io.reactivex.Single;

/**
 * Sends the user's location (PUT userLocation) with a signed challenge.
 */
public final class UserLocationRequest extends ChangeRequest<UserLocationDto> {
    public UserLocationRequest(Context context, UserLocationDto dto) {
        super(context, dto);
    }

    @Override
    protected Single<ChangeResponse> send(ServerApi api, String event, ChallengeDto challenge) {
        // The challenge is set on the same DTO each time, replacing any earlier one.
        this.dto.setChallenge(challenge);
        return api.sendUserLocation(event, this.dto);
    }
}
