/*
 * Fills in the one step that ChangeRequest leaves open: it attaches the challenge to the review
 * DTO and sends the DTO with the event and artist ids.
 */
package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.ArtistReviewDto;
import com.dalneno.android.base.dataprovider.model.ChallengeDto;
import com.dalneno.android.base.dataprovider.model.ChangeResponse;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import io.reactivex.Single;

/**
 * Sends the user's review of one artist (PUT artist/{artistId}/review) with a signed challenge.
 */
public final class ArtistReviewRequest extends ChangeRequest<ArtistReviewDto> {
    public final long artistId;

    public ArtistReviewRequest(Context context, long artistId, ArtistReviewDto dto) {
        super(context, dto);
        this.artistId = artistId;
    }

    @Override
    protected Single<ChangeResponse> send(ServerApi api, String event, ChallengeDto challenge) {
        // The DTO is changed in place, so the challenge set here stays on it after the call.
        this.dto.setChallenge(challenge);
        return api.reviewArtist(event, this.artistId, this.dto);
    }
}
