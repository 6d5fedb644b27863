/*
 * Finishes an online top-up on the admin server as a ChallengeLoader whose remote load posts a
 * challenge-bearing user object for the current event. It keeps no local copy: loadLocal yields no
 * value, hasData accepts every response and saveLocal stores nothing.
 */
package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.ChallengeDto;
import com.dalneno.android.base.dataprovider.model.ChallengeUserDto;
import com.dalneno.android.base.dataprovider.model.FinishOnlineTopUpResponse;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import io.reactivex.Maybe;
import io.reactivex.Single;

/** Completes the written online top-up on the admin server (ServerApi.finishOnlineTopUp). */
public final class OnlineTopUpRequest extends ChallengeLoader<FinishOnlineTopUpResponse> {

    public OnlineTopUpRequest(Context context) {
        super(context);
    }

    @Override
    public Single<FinishOnlineTopUpResponse> loadLocal() {
        // An empty Maybe turned into a Single signals NoSuchElementException on subscription, so
        // the local path never produces a response.
        return Maybe.<FinishOnlineTopUpResponse>empty().toSingle();
    }

    @Override
    public Single<FinishOnlineTopUpResponse> loadRemote(ChallengeDto challenge) {
        AppSettings config = AppSettings.INSTANCE;
        return MediaHelper.INSTANCE.createRetrofit(config.getAdminUrl()).create(ServerApi.class)
                .finishOnlineTopUp(config.getEventIdentifier(), ChallengeUserDto.Companion.create(getContext(), challenge));
    }

    @Override
    public boolean hasData(FinishOnlineTopUpResponse data) {
        return true;
    }

    @Override
    public void saveLocal(FinishOnlineTopUpResponse data) {
    }
}
