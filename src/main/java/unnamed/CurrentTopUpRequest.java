/*
 * Asks the admin server for the user's current online top-up, using the challenge that
 * ChallengeLoader fetched first, and passes the server's response on unchanged. Nothing is cached:
 * the local read always ends in an error and saving does nothing.
 */
package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.ChallengeDto;
import com.dalneno.android.base.dataprovider.model.ChallengeUserDto;
import com.dalneno.android.base.dataprovider.model.OnlineTopUpResponse;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import io.reactivex.Maybe;
import io.reactivex.Single;

/** The user's current online top-up on the admin server (ServerApi.getCurrentOnlineTopUp). */
public final class CurrentTopUpRequest extends ChallengeLoader<OnlineTopUpResponse> {

    public CurrentTopUpRequest(Context context) {
        super(context);
    }

    @Override
    public Single<OnlineTopUpResponse> loadLocal() {
        // Maybe.empty().toSingle() fails with NoSuchElementException, which signals that there is
        // no local copy.
        return Maybe.<OnlineTopUpResponse>empty().toSingle();
    }

    @Override
    public Single<OnlineTopUpResponse> loadRemote(ChallengeDto challenge) {
        AppSettings config = AppSettings.INSTANCE;
        return MediaHelper.INSTANCE.createRetrofit(config.getAdminUrl()).create(ServerApi.class)
                .getCurrentOnlineTopUp(config.getEventIdentifier(), ChallengeUserDto.Companion.create(getContext(), challenge));
    }

    @Override
    public boolean hasData(OnlineTopUpResponse data) {
        // Every response counts as data.
        return true;
    }

    @Override
    public void saveLocal(OnlineTopUpResponse data) {
    }
}
