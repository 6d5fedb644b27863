package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.EventReview;

import java.util.List;

import io.reactivex.Single;
import kotlin.collections.CollectionsKt;

/**
 * The user's own event reviews, as stored on the device when they were sent (ReviewSubmitSource).
 * No server call returns them, so the remote read is the stored list too, and nothing is stored
 * again.
 */
public final class UserReviewSource extends BaseLoader<List<EventReview>> {

    public UserReviewSource(Context context) {
        super(context);
    }

    @Override
    public Single<List<EventReview>> loadLocal() {
        return AppContainer.getDatabase().eventReviewDao().observeEventReviews().toSingle(CollectionsKt.emptyList());
    }

    /** Without earlier answers the read fails, and the review screen keeps one empty answer per question. */
    @Override
    public Single<List<EventReview>> loadRemote() {
        return loadLocal().flatMap(reviews -> reviews.isEmpty()
                ? Single.<List<EventReview>>error(new IllegalStateException("No earlier event reviews")) : Single.just(reviews));
    }

    @Override
    public boolean hasData(List<EventReview> data) {
        return !data.isEmpty();
    }

    @Override
    public void saveLocal(List<EventReview> data) {
    }
}
