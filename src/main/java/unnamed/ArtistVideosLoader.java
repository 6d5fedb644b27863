package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.ArtistVideo;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import java.util.List;

public final class ArtistVideosLoader
extends CachedDataSource {
    public final long artistId;

    public ArtistVideosLoader(Context context, long artistId) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.artistId = artistId;
    }

    /**
     * Deletes this artist's videos, then inserts the new list. deliverVideos runs both steps in
     * one transaction, so they are applied together.
     */
    public static final void replaceVideos(VideoStore database, ArtistVideosLoader loader, List list) {
        database.deleteVideosForArtist(loader.artistId);
        database.insertVideos(list);
    }

    @Override
    public boolean hasVideos(Object data) {
        return hasVideos((List) data);
    }

    @Override
    public void deliverVideos(Object data) {
        deliverVideos((List) data);
    }

    public boolean hasVideos(List<ArtistVideo> list) {
        Intrinsics.checkNotNullParameter(list, "data");
        // Any non-empty list counts as data; the XOR with true negates isEmpty().
        return list.isEmpty() ^ true;
    }

    public void deliverVideos(List<ArtistVideo> list) {
        Intrinsics.checkNotNullParameter(list, "data");
        // Stamps this loader's artistId on every video before storing, whatever the incoming list
        // carried.
        for (ArtistVideo artistVideo : list) {
            artistVideo.setArtistId(this.artistId);
        }
        AppContainer container = AppContainer.INSTANCE;
        VideoStore database = container.getComponent().getDatabase();
        ArtistVideosLoader loader = this;
        container.getComponent().runInTransaction(() -> replaceVideos(database, loader, list));
    }

    @Override
    public DataObservable<List<ArtistVideo>> loadLocal() {
        DataObservable<List<ArtistVideo>> videos = AppContainer.INSTANCE.getComponent().getDatabase()
            .getVideos(this.artistId);
        return videos;
    }

    @Override
    public DataObservable<List<ArtistVideo>> loadRemote() {
        AppSettings settings = AppSettings.INSTANCE;
        // Builds a Retrofit client against the admin URL on every call and requests this event's
        // videos for this artist.
        return ImageLoadRequests.createRetrofit(ImageLoadRequests.INSTANCE, settings.getAdminUrl(), 0L, 2, null)
            .create(ServerApi.class)
            .getArtistVideos(settings.getEventIdentifier(), this.artistId);
    }
}
