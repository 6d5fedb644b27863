package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.ChallengeDto;
import com.dalneno.android.base.dataprovider.model.ChangeResponse;
import com.dalneno.android.base.dataprovider.model.UserLocationDto;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * Sends the user's location (PUT userLocation) with a signed challenge.
 * Nothing is read or stored locally; the sent DTO is the result.
 */
public final class UserLocationRequest extends ChallengeLoader<UserLocationDto> {
    public final UserLocationDto dto;

    public UserLocationRequest(Context context, UserLocationDto dto) {
        super(context);
        this.dto = dto;
    }

    @Override
    public Single<UserLocationDto> loadRemote(ChallengeDto challenge) {
        this.dto.setChallenge(challenge);
        AppSettings settings = AppSettings.INSTANCE;
        return MediaHelper.INSTANCE.createRetrofit(settings.getAdminUrl()).create(ServerApi.class)
                .sendUserLocation(settings.getEventIdentifier(), this.dto).map(this::toResult);
    }

    private UserLocationDto toResult(ChangeResponse response) {
        if (!response.isSuccess()) {
            throw new IllegalStateException("The server refused the change");
        }
        return this.dto;
    }

    @Override
    public Single<UserLocationDto> loadLocal() {
        return Maybe.<UserLocationDto>empty().toSingle();
    }

    @Override
    public boolean hasData(UserLocationDto data) {
        return true;
    }

    @Override
    public void saveLocal(UserLocationDto data) {
    }
}
