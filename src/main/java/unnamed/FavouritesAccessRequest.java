/*
 * Sends a friend's favourites access to the server: ChangeRequest hands send the server API, the
 * event and a challenge, and send stamps the challenge onto the DTO before the PUT.
 */
package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.ChallengeDto;
import com.dalneno.android.base.dataprovider.model.ChangeResponse;
import com.dalneno.android.base.dataprovider.model.FavouritesAccessDto;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import io.reactivex.Single;

/**
 * Registers a friend's favourites access (PUT favouritesAccess) with a signed challenge.
 */
public final class FavouritesAccessRequest extends ChangeRequest<FavouritesAccessDto> {
    public FavouritesAccessRequest(Context context, FavouritesAccessDto dto) {
        super(context, dto);
    }

    @Override
    protected Single<ChangeResponse> send(ServerApi api, String event, ChallengeDto challenge) {
        // The DTO is changed in place, so afterwards it holds the last challenge it was sent with.
        this.dto.setChallenge(challenge);
        return api.sendFavouritesAccess(event, this.dto);
    }
}
