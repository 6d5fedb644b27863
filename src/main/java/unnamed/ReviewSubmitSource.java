/*
 * The remote step stamps the review with the supplied challenge, posts it, and maps any server
 * response back to the review object itself. saveLocal then replaces every stored review with that
 * review's list.
 */
package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.ChallengeDto;
import com.dalneno.android.base.dataprovider.model.EventReviewDto;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * Sends the event review with a signed challenge (ServerApi.reviewEvent) and, once the server
 * took it, stores the reviews on the device, where UserReviewSource reads them. Nothing is read
 * locally.
 */
public final class ReviewSubmitSource extends ChallengeLoader<EventReviewDto> {
    public final EventReviewDto review;

    public ReviewSubmitSource(Context context, EventReviewDto review) {
        super(context);
        this.review = review;
    }

    @Override
    public Single<EventReviewDto> loadLocal() {
        // An empty Maybe turned into a Single fails with NoSuchElementException when subscribed,
        // so the local step never yields data.
        return Maybe.<EventReviewDto>empty().toSingle();
    }

    @Override
    public Single<EventReviewDto> loadRemote(ChallengeDto challenge) {
        // The review is changed in place, so the field still holds this challenge after the call.
        review.setChallenge(challenge);
        AppSettings config = AppSettings.INSTANCE;
        return MediaHelper.INSTANCE.createRetrofit(config.getAdminUrl()).create(ServerApi.class)
                .reviewEvent(config.getEventIdentifier(), review).map(response -> review);
    }

    @Override
    public boolean hasData(EventReviewDto data) {
        // A review whose reviews list is empty counts as no data.
        return !data.getReviews().isEmpty();
    }

    @Override
    public void saveLocal(EventReviewDto data) {
        EventReviewDaoBase dao = AppContainer.getDatabase().eventReviewDao();
        // Deleting first makes the stored reviews match this submission alone, instead of adding
        // them to earlier ones.
        dao.deleteEventReviews();
        dao.insertEventReviews(data.getReviews());
    }
}
