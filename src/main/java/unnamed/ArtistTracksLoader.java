/*
 * Loads one artist's track list: loadRemote asks the server API, loadLocal reads the local
 * database, and saveLocal replaces the stored tracks with a fresh list. The artist id links them:
 * it is sent to the server, used as the query key and written onto each track before storing.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.dalneno.android.base.dataprovider.model.ArtistTrack;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import java.util.List;

import io.reactivex.Single;

public final class ArtistTracksLoader extends BaseLoader<List<ArtistTrack>> {
    public final long artistId;
    public final String country;

    public ArtistTracksLoader(Context context, long artistId, String country) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(country, "country");
        this.artistId = artistId;
        this.country = country;
    }


    /**
     * An empty list counts as no data.
     */
    public boolean hasData(List<ArtistTrack> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return !data.isEmpty();
    }


    @Override // unnamed.BaseLoader
    public Single<List<ArtistTrack>> loadRemote() {
        // Builds a new Retrofit client and API proxy on every call, pointed at the admin URL, and
        // sends the event identifier along with the artist id and country.
        return MediaHelper.INSTANCE.createRetrofit(AppSettings.INSTANCE.getAdminUrl()).create(ServerApi.class).getArtistTracks(AppSettings.INSTANCE.getEventIdentifier(), this.artistId, this.country);
    }

    @Override // unnamed.BaseLoader
    public Single<List<ArtistTrack>> loadLocal() {
        return AppContainer.INSTANCE.getDatabase().artistDao().observeTracksByArtist(this.artistId).toSingle();
    }

    /**
     * Resets each track's id to 0 and stamps the artist id on the calling thread; the database
     * write itself is queued, so this returns before the tracks are stored.
     */
    public void saveLocal(List<ArtistTrack> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        for (ArtistTrack artistTrack : data) {
            artistTrack.setId(0L);
            artistTrack.setArtistId(this.artistId);
        }
        final VideoStore videoStore = AppContainer.INSTANCE.getDatabase().artistDao();
        AppContainer.INSTANCE.getDatabase().getQueryExecutor().execute(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                ArtistTracksLoader.saveTracks$lambda$0(videoStore, ArtistTracksLoader.this, data);
            }
        });
    }

    /**
     * Deletes first, so the artist's old tracks are replaced, not merged with the new list.
     */
    public static final void saveTracks$lambda$0(VideoStore videoStore, ArtistTracksLoader artistTracksLoader, List list) {
        videoStore.deleteTracksByArtist(artistTracksLoader.artistId);
        videoStore.insertTracks(list);
    }
}
