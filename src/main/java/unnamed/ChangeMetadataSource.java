/*
 * Fetches the event's change list from the admin server and passes it to a listener. Nothing is
 * read from or written to the device. The request runs on the IO scheduler, and the listener is
 * called on the main thread with the request id the load was started with.
 */
package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.ChangeMetadata;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The server's change metadata (GET changes). Remote only: nothing is read or stored locally here.
 */
public final class ChangeMetadataSource implements DataLoader<List<ChangeMetadata>> {
    public final Context context;

    public ChangeMetadataSource(Context context) {
        this.context = context;
    }

    /**
     * Never calls the listener; only loadRemote answers.
     */
    @Override
    public void loadLocal(long requestId, OnLoadListener<? super List<ChangeMetadata>> listener) {
    }

    @Override
    public void loadRemote(long requestId, OnLoadListener<? super List<ChangeMetadata>> listener) {
        AppSettings settings = AppSettings.INSTANCE;
        MediaHelper.INSTANCE.createRetrofit(settings.getAdminUrl()).create(ServerApi.class).getChanges(settings.getEventIdentifier())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> listener.onResult(requestId, data), error -> listener.onFailure(requestId, error));
    }

    @Override
    public void saveResult(long requestId, List<ChangeMetadata> result) {
    }
}
