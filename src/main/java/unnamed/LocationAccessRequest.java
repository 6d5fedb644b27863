package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.ChallengeDto;
import com.dalneno.android.base.dataprovider.model.ChangeResponse;
import com.dalneno.android.base.dataprovider.model.LocationAccessDto;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * Registers a friend's location access (PUT locationAccess) with a signed challenge. Nothing is read or stored
 * locally; the sent DTO is the result.
 */
public final class LocationAccessRequest extends ChallengeLoader<LocationAccessDto> {
    public final LocationAccessDto dto;

    public LocationAccessRequest(Context context, LocationAccessDto dto) {
        super(context);
        this.dto = dto;
    }

    @Override
    public Single<LocationAccessDto> loadRemote(ChallengeDto challenge) {
        this.dto.setChallenge(challenge);
        AppSettings settings = AppSettings.INSTANCE;
        return MediaHelper.INSTANCE.createRetrofit(settings.getAdminUrl()).create(ServerApi.class)
                .sendLocationAccess(settings.getEventIdentifier(), this.dto).map(this::toResult);
    }

    private LocationAccessDto toResult(ChangeResponse response) {
        if (!response.isSuccess()) {
            throw new IllegalStateException("The server refused the change");
        }
        return this.dto;
    }

    @Override
    public Single<LocationAccessDto> loadLocal() {
        return Maybe.<LocationAccessDto>empty().toSingle();
    }

    @Override
    public boolean hasData(LocationAccessDto data) {
        return true;
    }

    @Override
    public void saveLocal(LocationAccessDto data) {
    }
}
