package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.ChallengeDto;
import com.dalneno.android.base.dataprovider.model.ChangeResponse;
import com.dalneno.android.base.dataprovider.model.FavouritesAccessDto;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * Registers a friend's favourites access (PUT favouritesAccess) with a signed challenge. Nothing is read or stored
 * locally; the sent DTO is the result.
 */
public final class FavouritesAccessRequest extends ChallengeLoader<FavouritesAccessDto> {
    public final FavouritesAccessDto dto;

    public FavouritesAccessRequest(Context context, FavouritesAccessDto dto) {
        super(context);
        this.dto = dto;
    }

    @Override
    public Single<FavouritesAccessDto> loadRemote(ChallengeDto challenge) {
        this.dto.setChallenge(challenge);
        AppSettings settings = AppSettings.INSTANCE;
        return MediaHelper.INSTANCE.createRetrofit(settings.getAdminUrl()).create(ServerApi.class)
                .sendFavouritesAccess(settings.getEventIdentifier(), this.dto).map(this::toResult);
    }

    private FavouritesAccessDto toResult(ChangeResponse response) {
        if (!response.isSuccess()) {
            throw new IllegalStateException("The server refused the change");
        }
        return this.dto;
    }

    @Override
    public Single<FavouritesAccessDto> loadLocal() {
        return Maybe.<FavouritesAccessDto>empty().toSingle();
    }

    @Override
    public boolean hasData(FavouritesAccessDto data) {
        return true;
    }

    @Override
    public void saveLocal(FavouritesAccessDto data) {
    }
}
