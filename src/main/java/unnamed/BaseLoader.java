package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A loader: reads local data and fetches remote data as Singles on the io scheduler, hands them
 * to the listener on the main thread and stores a remote result that has data. A subclass with a
 * time key sends the time of its last stored result (getLastSync) with the remote request.
 */
public abstract class BaseLoader<T> implements DataLoader<T> {
    public final Context context;
    /** Set when the last remote answer had no data and the local data was handed on instead. */
    private volatile boolean remoteUnchanged;

    public BaseLoader(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }

    public abstract Single<T> loadLocal();

    public abstract Single<T> loadRemote();

    public abstract boolean hasData(T data);

    public abstract void saveLocal(T data);

    /** The preference key of the last-sync time, or null for a loader without one. */
    public String getTimeKey() {
        return null;
    }

    public long getLastSync() {
        String key = getTimeKey();
        return key == null ? 0L : getPreferences().getLong(key, 0L);
    }

    private SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    @Override
    public void loadLocal(final long requestId, final OnLoadListener<? super T> listener) {
        loadLocal().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
            if (hasData(data)) {
                listener.onResult(requestId, data);
            } else {
                listener.onFailure(requestId, new IllegalStateException("No local data"));
            }
        }, error -> listener.onFailure(requestId, error));
    }

    /**
     * A loader with a time key asks only for what changed since its last sync: an answer without
     * data then means nothing changed, and the local data is handed on instead.
     */
    @Override
    public void loadRemote(final long requestId, final OnLoadListener<? super T> listener) {
        loadRemote().flatMap(data -> {
                    remoteUnchanged = !hasData(data) && getTimeKey() != null;
                    return remoteUnchanged ? loadLocal().onErrorReturnItem(data) : Single.just(data);
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> listener.onResult(requestId, data), error -> listener.onFailure(requestId, error));
    }

    @Override
    public void saveResult(long requestId, final T result) {
        if (remoteUnchanged || !hasData(result)) {
            return;
        }
        final long time = System.currentTimeMillis();
        Completable.fromAction(() -> {
            saveLocal(result);
            String key = getTimeKey();
            if (key != null) {
                getPreferences().edit().putLong(key, time).apply();
            }
        }).subscribeOn(Schedulers.io()).subscribe(() -> { }, error -> Logger2.INSTANCE.error(error, "Cannot save loaded data"));
    }
}
