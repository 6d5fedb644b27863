/*
 * Fetches the signed-in user's cashless page address from the admin server, using the challenge
 * that ChallengeLoader gets first, and keeps the last address in AppPrefs. The stored value is the
 * local answer. An empty string means there is no address: a null URL from the server becomes one,
 * and hasData rejects it.
 */
package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.ChallengeDto;
import com.dalneno.android.base.dataprovider.model.ChallengeUserDto;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import io.reactivex.Single;

/**
 * Asks the admin server for the signed-in RFID user's cashless page (ServerApi.getCashlessUrl)
 * and keeps it in AppPrefs, which also answers while offline.
 */
public final class CashlessUrlRequest extends ChallengeLoader<String> {

    public CashlessUrlRequest(Context context) {
        super(context);
    }

    @Override
    public Single<String> loadLocal() {
        return Single.just(AppPrefs.INSTANCE.getCashlessUrl(getContext()));
    }

    @Override
    public Single<String> loadRemote(ChallengeDto challenge) {
        AppSettings config = AppSettings.INSTANCE;
        // Null is mapped to an empty string because an RxJava 2 map may not return null.
        return MediaHelper.INSTANCE.createRetrofit(config.getAdminUrl()).create(ServerApi.class)
                .getCashlessUrl(config.getEventIdentifier(), ChallengeUserDto.Companion.create(getContext(), challenge))
                .map(response -> response.getUrl() == null ? "" : response.getUrl());
    }

    @Override
    public boolean hasData(String data) {
        return !data.isEmpty();
    }

    @Override
    public void saveLocal(String data) {
        AppPrefs.INSTANCE.setCashlessUrl(getContext(), data);
    }
}
