/*
 * Fetches a challenge from the server and attaches a signature computed from its value before
 * handing it to the listener. loadRemote builds the request with requestChallenge, runs it on the
 * IO scheduler and delivers the result on the main thread. On success, processChallenge sets the
 * signature through encryptPayload and calls onResult; on failure, the listener's onFailure
 * receives the error. Both callbacks get the same request id j. loadLocal and saveResult only
 * check their arguments.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Base64;

import com.dalneno.android.base.dataprovider.model.ChallengeDto;
import com.dalneno.android.base.dataprovider.model.UserDto;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChallengeFetcher implements DataLoader<ChallengeDto> {
    public final Context context;

    public ChallengeFetcher(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Used by the success lambda in loadRemote; it returns Unit only to fit the Kotlin function
     * type.
     */
    public static final Unit onChallengeReceived(ChallengeFetcher fetcher, long j, OnLoadListener listener, ChallengeDto challengeDto) {
        fetcher.processChallenge(j, listener, challengeDto);
        return Unit.INSTANCE;
    }

    private static final void invokeOnSuccess(Function1 callback, Object value) {
        callback.invoke(value);
    }

    private static final Unit onChallengeFailed(OnLoadListener listener, long j, Throwable error) {
        listener.onFailure(j, error);
        return Unit.INSTANCE;
    }

    private static final void invokeOnError(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public final Single<ChallengeDto> requestChallenge() {
        AppSettings appSettings = AppSettings.INSTANCE;
        // The request targets the admin URL and passes the event identifier and the stored auth
        // token for this context; a new service instance is created on every call.
        return MediaHelper.INSTANCE.createRetrofit(appSettings.getAdminUrl()).create(ServerApi.class).getChallenge(appSettings.getEventIdentifier(), UserDto.Companion.getAuthToken(this.context));
    }

    public final void processChallenge(long j, OnLoadListener<? super ChallengeDto> onLoadListener, ChallengeDto challengeDto) {
        // The signature is set before onResult, so the listener receives a challenge that already
        // carries it.
        challengeDto.setSignature(encryptPayload(challengeDto.getValue()));
        onLoadListener.onResult(j, challengeDto);
    }

    public final String encryptPayload(String value) {
        KeyPair keyPair = UserSessionManager.INSTANCE.getKeyPair(this.context);
        // Without a key pair, the value is returned unchanged and becomes the signature as it is.
        if (keyPair != null) {
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            // The value's UTF-8 bytes go through Crypto.encrypt with the configured algorithm.
            // Flag 2 is Base64.NO_WRAP, so the encoded result contains no line breaks.
            value = Base64.encodeToString(Crypto.INSTANCE.encrypt(keyPair, AppSettings.INSTANCE.getSignatureAlgorithm(), bytes), 2);
        }
        return value;
    }

    @Override
    public void loadLocal(long j, OnLoadListener<? super ChallengeDto> listener) {
        // Only validates the listener; no locally stored challenge is ever delivered from here.
        Intrinsics.checkNotNullParameter(listener, "listener");
    }

    @Override
    @SuppressLint({"CheckResult"})
    public void loadRemote(long j, OnLoadListener<? super ChallengeDto> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Logger2.INSTANCE.log("Getting challenge");
        // Network work runs on the IO scheduler, and both callbacks run on the Android main
        // thread.
        Single<ChallengeDto> request = requestChallenge().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ChallengeFetcher fetcher = this;
        Function1 onSuccess = (Function1<ChallengeDto, Unit>) dto -> onChallengeReceived(fetcher, j, listener, dto);
        Consumer<ChallengeDto> successConsumer = o -> invokeOnSuccess(onSuccess, o);
        Function1 onError = (Function1<Throwable, Unit>) e -> onChallengeFailed(listener, j, e);
        request.subscribe(successConsumer, (Consumer<Throwable>) o -> invokeOnError(onError, o));
    }

    @Override
    public void saveResult(long j, ChallengeDto challenge) {
        Intrinsics.checkNotNullParameter(challenge, "data");
    }
}
