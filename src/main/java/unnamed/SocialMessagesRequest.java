package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.ChallengeDto;
import com.dalneno.android.base.dataprovider.model.ChangeResponse;
import com.dalneno.android.base.dataprovider.model.SocialMessagesDto;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * Sends social messages (POST messages) with a signed challenge. Nothing is read or stored
 * locally; the sent DTO is the result.
 */
public final class SocialMessagesRequest extends ChallengeLoader<SocialMessagesDto> {
    public final SocialMessagesDto dto;

    public SocialMessagesRequest(Context context, SocialMessagesDto dto) {
        super(context);
        this.dto = dto;
    }

    @Override
    public Single<SocialMessagesDto> loadRemote(ChallengeDto challenge) {
        this.dto.setChallenge(challenge);
        AppSettings settings = AppSettings.INSTANCE;
        return MediaHelper.INSTANCE.createRetrofit(settings.getAdminUrl()).create(ServerApi.class)
                .sendSocialMessages(settings.getEventIdentifier(), this.dto).map(this::toResult);
    }

    private SocialMessagesDto toResult(ChangeResponse response) {
        if (!response.isSuccess()) {
            throw new IllegalStateException("The server refused the change");
        }
        return this.dto;
    }

    @Override
    public Single<SocialMessagesDto> loadLocal() {
        return Maybe.<SocialMessagesDto>empty().toSingle();
    }

    @Override
    public boolean hasData(SocialMessagesDto data) {
        return true;
    }

    @Override
    public void saveLocal(SocialMessagesDto data) {
    }
}
