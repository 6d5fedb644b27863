package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.ChallengeDto;
import com.dalneno.android.base.dataprovider.model.ChangeResponse;
import com.dalneno.android.base.dataprovider.model.ArtistFavouriteDto;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * Sends the user's artist favourites (PUT artistFavourites) with a signed challenge.
 * Nothing is read or stored locally; the sent DTO is the result.
 */
public final class ArtistFavouriteRequest extends ChallengeLoader<ArtistFavouriteDto> {
    public final ArtistFavouriteDto dto;

    public ArtistFavouriteRequest(Context context, ArtistFavouriteDto dto) {
        super(context);
        this.dto = dto;
    }

    @Override
    public Single<ArtistFavouriteDto> loadRemote(ChallengeDto challenge) {
        this.dto.setChallenge(challenge);
        AppSettings settings = AppSettings.INSTANCE;
        return MediaHelper.INSTANCE.createRetrofit(settings.getAdminUrl()).create(ServerApi.class)
                .sendArtistFavourites(settings.getEventIdentifier(), this.dto).map(this::toResult);
    }

    private ArtistFavouriteDto toResult(ChangeResponse response) {
        if (!response.isSuccess()) {
            throw new IllegalStateException("The server refused the change");
        }
        return this.dto;
    }

    @Override
    public Single<ArtistFavouriteDto> loadLocal() {
        return Maybe.<ArtistFavouriteDto>empty().toSingle();
    }

    @Override
    public boolean hasData(ArtistFavouriteDto data) {
        return true;
    }

    @Override
    public void saveLocal(ArtistFavouriteDto data) {
    }
}
