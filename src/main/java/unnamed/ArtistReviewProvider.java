/*
 * Narrows the artist's review list to the reviews by one user. The remote list is filtered on the
 * client, the local list comes from the DAO's query by artist and user, and a save replaces that
 * user's stored reviews of the artist. An empty result counts as no data, so it is neither handed
 * on locally nor stored.
 */
package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.ArtistReview;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/**
 * The user's own review of one artist: the artist's reviews from the server that the user wrote,
 * stored locally in place of the user's earlier ones.
 */
public final class ArtistReviewProvider extends BaseLoader<List<ArtistReview>> {
    public final long artistId;
    public final long userId;

    public ArtistReviewProvider(Context context, long artistId, long userId) {
        super(context);
        this.artistId = artistId;
        this.userId = userId;
    }

    @Override
    public Single<List<ArtistReview>> loadRemote() {
        AppSettings settings = AppSettings.INSTANCE;
        return MediaHelper.INSTANCE.createRetrofit(settings.getAdminUrl()).create(ServerApi.class)
                .getArtistReviews(settings.getEventIdentifier(), this.artistId)
                .map(reviews -> {
                    List<ArtistReview> own = new ArrayList<>();
                    for (ArtistReview review : reviews) {
                        // Matching is on user id alone. With userId 7, reviews from users 3, 7 and
                        // 7 keep the two from user 7, in server order.
                        if (review.getUserId() == this.userId) {
                            own.add(review);
                        }
                    }
                    return own;
                });
    }

    @Override
    public Single<List<ArtistReview>> loadLocal() {
        // toSingle turns an empty query result into this empty list, which hasData then reports as
        // no local data.
        return AppContainer.INSTANCE.getDatabase().artistDao().observeReviewsByArtistAndUser(this.artistId, this.userId).toSingle(new ArrayList<>());
    }

    @Override
    public boolean hasData(List<ArtistReview> data) {
        return !data.isEmpty();
    }

    @Override
    public void saveLocal(List<ArtistReview> data) {
        VideoStore store = AppContainer.INSTANCE.getDatabase().artistDao();
        AppContainer.INSTANCE.getDatabase().getQueryExecutor().execute(() -> {
            // Delete and insert run in one executor task, in this order, so the user's older
            // reviews of this artist are gone before the new ones are written.
            store.deleteReviewsByArtistAndUser(this.artistId, this.userId);
            store.insertReviewsReturningIds(data);
        });
    }
}
