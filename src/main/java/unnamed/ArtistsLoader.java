package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.Artist;
import com.dalneno.android.base.dataprovider.model.ArtistLocalized;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/**
 * Loads the artists: stored ones from the database, and those the server has changed since the
 * last sync (GET artists with the time of the last stored result), which are then stored with
 * their localized texts. Each comes with the user's favourite of it.
 */
public final class ArtistsLoader extends BaseLoader<List<Artist>> {
    public final String language;

    public ArtistsLoader(Context context, String language) {
        super(context);
        this.language = language;
    }

    @Override
    public Single<List<Artist>> loadLocal() {
        return Single.fromCallable(() -> {
            VideoStore dao = AppContainer.INSTANCE.getDatabase().artistDao();
            return dao.withDetails(dao.getAllArtists(), UserSessionManager.INSTANCE.getUser(getContext()).getId(), language);
        });
    }

    @Override
    public Single<List<Artist>> loadRemote() {
        AppSettings settings = AppSettings.INSTANCE;
        return MediaHelper.INSTANCE.createRetrofit(settings.getAdminUrl()).create(ServerApi.class)
                .getArtists(settings.getEventIdentifier(), getLastSync());
    }

    @Override
    public boolean hasData(List<Artist> data) {
        return !data.isEmpty();
    }

    @Override
    public void saveLocal(List<Artist> data) {
        List<ArtistLocalized> localized = new ArrayList<>();
        for (Artist artist : data) {
            for (ArtistLocalized item : artist.getLocalized()) {
                item.setArtistId(artist.getId());
                localized.add(item);
            }
        }
        VideoStore dao = AppContainer.INSTANCE.getDatabase().artistDao();
        dao.insertArtists(data);
        dao.insertLocalized(localized);
        dao.withDetails(data, UserSessionManager.INSTANCE.getUser(getContext()).getId(), language);
    }

    @Override
    public String getTimeKey() {
        return "artist_time";
    }
}
