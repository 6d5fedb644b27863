/*
 * ChallengeLoader for the online top-up initialization call, holding one request object.
 * loadRemote attaches the supplied challenge to that request and sends it, with the current event
 * identifier, through a Retrofit ServerApi built for the configured admin URL. Nothing is cached:
 * hasData always returns true, saveLocal stores nothing and loadLocal returns an empty source.
 */
package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.ChallengeDto;
import com.dalneno.android.base.dataprovider.model.InitOnlineTopUpRequest;
import com.dalneno.android.base.dataprovider.model.InitOnlineTopUpResponse;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import io.reactivex.Maybe;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

public final class InitOnlineTopUpFetcher extends ChallengeLoader<InitOnlineTopUpResponse> {
    public final InitOnlineTopUpRequest request;

    public InitOnlineTopUpFetcher(Context context, InitOnlineTopUpRequest initOnlineTopUpRequest) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(initOnlineTopUpRequest, "initOnlineTopUpRequest");
        this.request = initOnlineTopUpRequest;
    }

    @Override
    public Single<InitOnlineTopUpResponse> loadRemote(ChallengeDto challengeDto) {
        Intrinsics.checkNotNullParameter(challengeDto, "challenge");
        // The stored request is mutated, so each call overwrites the challenge set by the previous
        // one.
        this.request.setChallenge(challengeDto);
        MediaHelper mediaHelper = MediaHelper.INSTANCE;
        AppSettings eventConfig = AppSettings.INSTANCE;
        return MediaHelper.INSTANCE.createRetrofit(eventConfig.getAdminUrl()).create(ServerApi.class).initOnlineTopUp(eventConfig.getEventIdentifier(), this.request);
    }

    @Override
    public boolean hasData(InitOnlineTopUpResponse initOnlineTopUpResponse) {
        Intrinsics.checkNotNullParameter(initOnlineTopUpResponse, "data");
        return true;
    }

    @Override
    public void saveLocal(InitOnlineTopUpResponse initOnlineTopUpResponse) {
        Intrinsics.checkNotNullParameter(initOnlineTopUpResponse, "data");
    }

    @Override
    public Single<InitOnlineTopUpResponse> loadLocal() {
        // An empty Maybe converted with toSingle signals NoSuchElementException to its subscriber
        // instead of emitting a value.
        Single<InitOnlineTopUpResponse> empty = Maybe.<InitOnlineTopUpResponse>empty().toSingle();
        Intrinsics.checkNotNullExpressionValue(empty, "empty(...)");
        return empty;
    }
}
