/*
 * Plugs a location access record into ChangeRequest, which supplies the server API, the event and
 * a fresh challenge to send.
 */
package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.ChallengeDto;
import com.dalneno.android.base.dataprovider.model.ChangeResponse;
import com.dalneno.android.base.dataprovider.model.LocationAccessDto;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import io.reactivex.Single;

/**
 * Registers a friend's location access (PUT locationAccess) with a signed challenge.
 */
public final class LocationAccessRequest extends ChangeRequest<LocationAccessDto> {
    public LocationAccessRequest(Context context, LocationAccessDto dto) {
        super(context, dto);
    }

    @Override
    protected Single<ChangeResponse> send(ServerApi api, String event, ChallengeDto challenge) {
        // The challenge is written into the dto this request holds, so it travels inside the body.
        // A later send overwrites it with the newer challenge.
        this.dto.setChallenge(challenge);
        return api.sendLocationAccess(event, this.dto);
    }
}
