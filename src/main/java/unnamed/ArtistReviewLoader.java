/*
 * Supplies the BaseLoader steps for one artist's reviews. The remote list comes from the admin
 * server for the configured event, and the local list from the artist DAO's public reviews; a
 * non-empty remote list is written back. No time key is given, so each remote request fetches the
 * full list.
 */
package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.ArtistReview;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import java.util.List;

import io.reactivex.Single;

/**
 * The public reviews of one artist, from the server; the stored ones when offline.
 */
public final class ArtistReviewLoader extends BaseLoader<List<ArtistReview>> {
    public final long artistId;

    public ArtistReviewLoader(Context context, long artistId) {
        super(context);
        this.artistId = artistId;
    }

    @Override
    public Single<List<ArtistReview>> loadRemote() {
        AppSettings settings = AppSettings.INSTANCE;
        return MediaHelper.INSTANCE.createRetrofit(settings.getAdminUrl()).create(ServerApi.class)
                .getArtistReviews(settings.getEventIdentifier(), this.artistId);
    }

    @Override
    public Single<List<ArtistReview>> loadLocal() {
        return Single.fromCallable(() -> AppContainer.INSTANCE.getDatabase().artistDao().getPublicReviewsByArtist(this.artistId));
    }

    @Override
    public boolean hasData(List<ArtistReview> data) {
        // An empty list counts as no data: locally it is reported as a failure, and remotely it is
        // handed on but never stored.
        return !data.isEmpty();
    }

    @Override
    public void saveLocal(List<ArtistReview> data) {
        VideoStore store = AppContainer.INSTANCE.getDatabase().artistDao();
        // The insert runs as a task on the database's query executor rather than on saveResult's
        // thread, with the user DAO handed along to it.
        AppContainer.INSTANCE.getDatabase().getQueryExecutor().execute(() -> store.insertReviewsWithUserDao(data, AppContainer.INSTANCE.getDatabase().userDao()));
    }
}
