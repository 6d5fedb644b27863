package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.ChallengeDto;
import com.dalneno.android.base.dataprovider.model.ChallengeUserDto;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import io.reactivex.Maybe;
import io.reactivex.Single;
import kotlin.Unit;

/**
 * Logs the RFID id out on the server with a signed challenge (ServerApi.rfidLogout) and, once the
 * server took it, forgets the stored RFID id and its cashless page. Nothing is read locally.
 */
public final class LogoutRequest extends ChallengeLoader<Unit> {

    public LogoutRequest(Context context, Unit body) {
        super(context);
    }

    @Override
    public Single<Unit> loadLocal() {
        return Maybe.<Unit>empty().toSingle();
    }

    @Override
    public Single<Unit> loadRemote(ChallengeDto challenge) {
        AppSettings config = AppSettings.INSTANCE;
        return MediaHelper.INSTANCE.createRetrofit(config.getAdminUrl()).create(ServerApi.class)
                .rfidLogout(config.getEventIdentifier(), ChallengeUserDto.Companion.create(getContext(), challenge))
                .map(response -> Unit.INSTANCE);
    }

    @Override
    public boolean hasData(Unit data) {
        return true;
    }

    @Override
    public void saveLocal(Unit data) {
        AppPrefs.INSTANCE.clearRfidId(getContext());
        AppPrefs.INSTANCE.clearCashlessUrl(getContext());
    }
}
