package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.ChallengeDto;
import com.dalneno.android.base.dataprovider.model.ChangeResponse;
import com.dalneno.android.base.dataprovider.model.ChallengeUserDto;
import kotlin.Unit;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import io.reactivex.Single;

/** Logs the RFID user out (POST rfidLogout). */
public final class LogoutRequest extends ChangeRequest<Unit> {

    public LogoutRequest(Context context, Unit dto) {
        super(context, dto);
    }

    @Override
    public Single<ChangeResponse> send(ServerApi api, String event, ChallengeDto challenge) {
        return api.rfidLogout(event, ChallengeUserDto.Companion.create(getContext(), challenge));
    }
}
