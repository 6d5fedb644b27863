/*
 * Asks the admin server to cancel the user's online top-up and reports only that the call
 * finished. ChallengeLoader gets the challenge first and then runs loadRemote(challenge) with it.
 * Nothing is kept on the device, so the local read always fails and saving does nothing.
 */
package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.ChallengeDto;
import com.dalneno.android.base.dataprovider.model.ChallengeUserDto;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import io.reactivex.Maybe;
import io.reactivex.Single;
import kotlin.Unit;

/** Cancels the pending online top-up on the admin server (ServerApi.cancelOnlineTopUp). */
public final class CancelTopUpRequest extends ChallengeLoader<Unit> {

    public CancelTopUpRequest(Context context) {
        super(context);
    }

    @Override
    public Single<Unit> loadLocal() {
        // An empty Maybe turned into a Single errors with NoSuchElementException, so there is
        // never a local result.
        return Maybe.<Unit>empty().toSingle();
    }

    @Override
    public Single<Unit> loadRemote(ChallengeDto challenge) {
        AppSettings config = AppSettings.INSTANCE;
        // The reply body is dropped, and any successful reply becomes Unit.
        return MediaHelper.INSTANCE.createRetrofit(config.getAdminUrl()).create(ServerApi.class)
                .cancelOnlineTopUp(config.getEventIdentifier(), ChallengeUserDto.Companion.create(getContext(), challenge))
                .map(response -> Unit.INSTANCE);
    }

    @Override
    public boolean hasData(Unit data) {
        return true;
    }

    @Override
    public void saveLocal(Unit data) {
    }
}
