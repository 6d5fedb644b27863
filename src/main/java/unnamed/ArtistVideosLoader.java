/*
 * Supplies BaseLoader with one artist's video list from two sources: a Room query for the local
 * copy, and a ServerApi call built on the admin URL for the remote copy. saveLocal stamps every
 * fetched video with this artist's id and replaces the stored set in one transaction. hasData
 * treats an empty list as no data.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.dalneno.android.base.dataprovider.model.ArtistVideo;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import java.util.List;

import io.reactivex.Single;

public final class ArtistVideosLoader
extends BaseLoader<List<ArtistVideo>> {
    public final long artistId;

    public ArtistVideosLoader(Context context, long artistId) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.artistId = artistId;
    }

    /**
     * The delete runs before the insert, both inside the caller's transaction, so the stored set
     * is either fully replaced or, on failure, left as it was.
     */
    public static final void replaceVideos(VideoStore database, ArtistVideosLoader loader, List list) {
        database.deleteVideosByArtist(loader.artistId);
        database.insertVideos(list);
    }



    public boolean hasData(List<ArtistVideo> list) {
        Intrinsics.checkNotNullParameter(list, "data");
        return list.isEmpty() ^ true;
    }

    public void saveLocal(List<ArtistVideo> list) {
        Intrinsics.checkNotNullParameter(list, "data");
        // Server items are tagged here so that the insert links them to this artist.
        for (ArtistVideo artistVideo : list) {
            artistVideo.setArtistId(this.artistId);
        }
        AppContainer container = AppContainer.INSTANCE;
        VideoStore database = container.getDatabase().artistDao();
        ArtistVideosLoader loader = this;
        container.getDatabase().runInTransaction(() -> replaceVideos(database, loader, list));
    }

    @Override
    public Single<List<ArtistVideo>> loadLocal() {
        Single<List<ArtistVideo>> videos = AppContainer.INSTANCE.getDatabase().artistDao()
            .observeVideosByArtist(this.artistId).toSingle();
        return videos;
    }

    @Override
    public Single<List<ArtistVideo>> loadRemote() {
        AppSettings settings = AppSettings.INSTANCE;
        return MediaHelper.INSTANCE.createRetrofit(settings.getAdminUrl())
            .create(ServerApi.class)
            .getArtistVideos(settings.getEventIdentifier(), this.artistId);
    }
}
