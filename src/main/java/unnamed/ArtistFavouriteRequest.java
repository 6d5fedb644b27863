/*
 * Fills ChangeRequest's send hook for artist favourites: it stores the given challenge on the DTO
 * and hands the DTO, with the event value, to the sendArtistFavourites call of the server API.
 */
package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.ChallengeDto;
import com.dalneno.android.base.dataprovider.model.ChangeResponse;
import com.dalneno.android.base.dataprovider.model.ArtistFavouriteDto;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import io.reactivex.Single;

/**
 * Sends the user's artist favourites (PUT artistFavourites) with a signed challenge.
 */
public final class ArtistFavouriteRequest extends ChangeRequest<ArtistFavouriteDto> {
    public ArtistFavouriteRequest(Context context, ArtistFavouriteDto dto) {
        super(context, dto);
    }

    @Override
    protected Single<ChangeResponse> send(ServerApi api, String event, ChallengeDto challenge) {
        // The DTO is changed in place, so after each send it carries the challenge last passed in.
        this.dto.setChallenge(challenge);
        return api.sendArtistFavourites(event, this.dto);
    }
}
