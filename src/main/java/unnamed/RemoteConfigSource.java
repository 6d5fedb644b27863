/*
 * Fetches the event configuration over the network and reports it to a listener. loadLocal and
 * saveResult do nothing, so the result reaches the app only through the listener's callbacks.
 */
package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.EventDto;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The event configuration from the server (GET config). Remote only: the callback stores it
 * (AppSettings.storeEvent).
 */
public final class RemoteConfigSource implements DataLoader<EventDto> {
    public final Context context;

    public RemoteConfigSource(Context context) {
        this.context = context;
    }

    @Override
    public void loadLocal(long requestId, OnLoadListener<? super EventDto> listener) {
    }

    @Override
    public void loadRemote(long requestId, OnLoadListener<? super EventDto> listener) {
        AppSettings settings = AppSettings.INSTANCE;
        // The request runs on the io scheduler. Both onResult and onFailure run on the main
        // thread, each carrying the requestId that was passed in.
        MediaHelper.INSTANCE.createRetrofit(settings.getAdminUrl()).create(ServerApi.class).getConfig(settings.getEventIdentifier())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> listener.onResult(requestId, data), error -> listener.onFailure(requestId, error));
    }

    @Override
    public void saveResult(long requestId, EventDto result) {
    }
}
