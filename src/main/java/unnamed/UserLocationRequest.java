package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.UserLocationDto;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the user's location (PUT userLocation) and hands the sent DTO back on success.
 */
public final class UserLocationRequest implements DataLoader<UserLocationDto> {
    public final Context context;
    public final UserLocationDto location;

    public UserLocationRequest(Context context, UserLocationDto location) {
        this.context = context;
        this.location = location;
    }

    @Override
    public void loadLocal(long requestId, OnLoadListener<? super UserLocationDto> listener) {
    }

    @Override
    public void loadRemote(long requestId, OnLoadListener<? super UserLocationDto> listener) {
        AppSettings settings = AppSettings.INSTANCE;
        MediaHelper.INSTANCE.createRetrofit(settings.getAdminUrl()).create(ServerApi.class).sendUserLocation(settings.getEventIdentifier(), this.location)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> listener.onResult(requestId, this.location), error -> listener.onFailure(requestId, error));
    }

    @Override
    public void saveResult(long requestId, UserLocationDto result) {
    }
}
