/*
 * Puts a challenge step in front of the remote load. The no-argument loadRemote first has
 * ChallengeFetcher get the challenge, then passes it to the subclass's loadRemote(challenge).
 * Subclasses write only that challenge-taking request and the local part.
 */
package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.ChallengeDto;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * A loader whose remote request needs a signed server challenge: ChallengeFetcher gets and signs
 * it first, then loadRemote(challenge) runs with it.
 */
public abstract class ChallengeLoader<T> extends BaseLoader<T> {

    public ChallengeLoader(Context context) {
        super(context);
    }

    public abstract Single<T> loadRemote(ChallengeDto challenge);

    @Override
    public Single<T> loadRemote() {
        final ChallengeFetcher fetcher = new ChallengeFetcher(getContext());
        // Bridges the fetcher's callback into a Single with request id 0. The listener's result or
        // failure ends it, and observeOn(io) moves the follow-up request off the listener's
        // callback thread.
        return Single.<ChallengeDto>create(emitter -> fetcher.loadRemote(0L, new OnLoadListener<ChallengeDto>() {
            @Override
            public void onResult(long requestId, ChallengeDto result) {
                emitter.onSuccess(result);
            }

            @Override
            public void onFailure(long requestId, Throwable error) {
                emitter.onError(error);
            }
        })).observeOn(Schedulers.io()).flatMap(this::loadRemote);
    }
}
