package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.ChallengeDto;
import com.dalneno.android.base.dataprovider.model.ChangeResponse;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * A request that sends a DTO with a signed challenge and gets the server's ChangeResponse.
 * Nothing is read or stored locally; the sent DTO is the result, and a refused change fails.
 */
public abstract class ChangeRequest<T> extends ChallengeLoader<T> {
    public final T dto;

    protected ChangeRequest(Context context, T dto) {
        super(context);
        this.dto = dto;
    }

    /** The server call for this DTO, which carries the challenge. */
    protected abstract Single<ChangeResponse> send(ServerApi api, String event, ChallengeDto challenge);

    @Override
    public Single<T> loadRemote(ChallengeDto challenge) {
        AppSettings settings = AppSettings.INSTANCE;
        ServerApi api = MediaHelper.INSTANCE.createRetrofit(settings.getAdminUrl()).create(ServerApi.class);
        return send(api, settings.getEventIdentifier(), challenge).map(this::toResult);
    }

    private T toResult(ChangeResponse response) {
        if (!response.isSuccess()) {
            throw new IllegalStateException("The server refused the change");
        }
        return this.dto;
    }

    @Override
    public Single<T> loadLocal() {
        return Maybe.<T>empty().toSingle();
    }

    @Override
    public boolean hasData(T data) {
        return true;
    }

    @Override
    public void saveLocal(T data) {
    }
}
