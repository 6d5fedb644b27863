/*
 * Uploads the current user's favourite artists to the server once, using a sent flag in AppPrefs.
 * onStart sends only when a user is saved and the flag is unset. sendFavourites builds a DTO from
 * a copy of the list and runs it as an AsyncRequest whose callback sets the flag on success.
 * sendAsync forces a resend by clearing the flag and calling onStart on an IO thread, then logs
 * the outcome on the main thread.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Action;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Completable;
import kotlin.jvm.internal.Intrinsics;
import android.annotation.SuppressLint;
import android.content.Context;

import com.dalneno.android.base.dataprovider.model.ArtistFavourite;
import com.dalneno.android.base.dataprovider.model.ArtistFavouriteDto;

import java.util.ArrayList;
import java.util.List;

public final class ArtistFavouriteSender implements Module {
    /**
     * Clears the sent flag first, so onStart tries again whenever a user is saved.
     */
    public static final void resetAndSend(Context context, ArtistFavouriteSender sender) {
        AppPrefs.INSTANCE.setArtistFavouritesSent(context, false);
        sender.onStart(context);
    }

    public static final void logSendHandled() {
        Logger2.INSTANCE.info("Artists favourites send to server handled without exception");
    }

    public static final Unit logSendFailure(Throwable e) {
        Logger2.INSTANCE.error(e, "Exception thrown during sending artists favourites to server");
        return Unit.INSTANCE;
    }

    public static final void invokeHandler(Function1 handler, Object o) {
        handler.invoke(o);
    }

    @SuppressLint("CheckResult")
    public final void sendAsync(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ArtistFavouriteSender artistFavouriteSender = this;
        // resetAndSend runs on the IO scheduler, and so does the database query inside onStart;
        // only the completion or error callback is delivered on the main thread.
        Completable action = Completable.fromAction(() -> resetAndSend(context, artistFavouriteSender))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        Action onComplete = () -> logSendHandled();
        Function1 onError = (Function1<Throwable, Unit>) e -> logSendFailure(e);
        // Errors reach logSendFailure through invokeHandler, so a failed send is logged instead of
        // going to RxJava's global error handler.
        action.subscribe(onComplete, o -> invokeHandler(onError, o));
    }

    public final void sendFavourites(Context context, List<ArtistFavourite> list) {
        Logger2.INSTANCE.info("Sending artist favourites");
        // The list is copied into a new ArrayList before the DTO is built, so later changes the
        // caller makes to the passed list do not reach the copy.
        new AsyncRequest<>(context, new ArtistFavouriteRequest(context, ArtistFavouriteDto.Companion.createFromFavourites(context, new ArrayList<>(list))), new ArtistFavouriteSendCallback(context), false).execute();
    }

    @Override
    public void onStart(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        UserSessionManager userSessionManager = UserSessionManager.INSTANCE;
        // Both conditions must hold. If no user is saved, nothing is sent and the flag is left
        // unchanged, so a later call can still send.
        if (userSessionManager.isUserSaved(context) && !AppPrefs.INSTANCE.isArtistFavouritesSent(context)) {
            long userId = userSessionManager.getUser(context).getId();
            // Favourites come from the artist DAO query for this user id, with 0 passed as the
            // level argument.
            sendFavourites(context, AppContainer.INSTANCE.getDatabase().artistDao().getFavouritesByUserExcludingLevel(userId, 0));
        }
    }
}
