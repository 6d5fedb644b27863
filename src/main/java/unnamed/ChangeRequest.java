package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.ChallengeDto;
import com.dalneno.android.base.dataprovider.model.ChangeResponse;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * A request that sends one DTO with a signed challenge and gets a ChangeResponse back; the sent
 * DTO is its result. A refused change (success false) is an error. Nothing is read or stored
 * locally.
 */
public abstract class ChangeRequest<D> extends ChallengeLoader<D> {
    public final D dto;

    public ChangeRequest(Context context, D dto) {
        super(context);
        this.dto = dto;
    }

    /** Puts the challenge on the DTO and calls the server. */
    public abstract Single<ChangeResponse> send(ServerApi api, String event, ChallengeDto challenge);

    @Override
    public Single<D> loadRemote(ChallengeDto challenge) {
        AppSettings settings = AppSettings.INSTANCE;
        ServerApi api = MediaHelper.INSTANCE.createRetrofit(settings.getAdminUrl()).create(ServerApi.class);
        return send(api, settings.getEventIdentifier(), challenge).map(this::toResult);
    }

    private D toResult(ChangeResponse response) {
        if (!response.isSuccess()) {
            throw new IllegalStateException("The server refused the change");
        }
        return this.dto;
    }

    @Override
    public Single<D> loadLocal() {
        return Maybe.<D>empty().toSingle();
    }

    @Override
    public boolean hasData(D data) {
        return true;
    }

    @Override
    public void saveLocal(D data) {
    }
}
