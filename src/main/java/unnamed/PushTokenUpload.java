package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.ChallengeDto;
import com.dalneno.android.base.dataprovider.model.ChangeResponse;
import com.dalneno.android.base.dataprovider.model.PushTokenDto;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * Sends the push token (POST pushToken) with a signed challenge.
 * Nothing is read or stored locally; the sent DTO is the result.
 */
public final class PushTokenUpload extends ChallengeLoader<PushTokenDto> {
    public final PushTokenDto dto;

    public PushTokenUpload(Context context, PushTokenDto dto) {
        super(context);
        this.dto = dto;
    }

    @Override
    public Single<PushTokenDto> loadRemote(ChallengeDto challenge) {
        this.dto.setChallenge(challenge);
        AppSettings settings = AppSettings.INSTANCE;
        return MediaHelper.INSTANCE.createRetrofit(settings.getAdminUrl()).create(ServerApi.class)
                .sendPushToken(settings.getEventIdentifier(), this.dto).map(this::toResult);
    }

    private PushTokenDto toResult(ChangeResponse response) {
        if (!response.isSuccess()) {
            throw new IllegalStateException("The server refused the change");
        }
        return this.dto;
    }

    @Override
    public Single<PushTokenDto> loadLocal() {
        return Maybe.<PushTokenDto>empty().toSingle();
    }

    @Override
    public boolean hasData(PushTokenDto data) {
        return true;
    }

    @Override
    public void saveLocal(PushTokenDto data) {
    }
}
