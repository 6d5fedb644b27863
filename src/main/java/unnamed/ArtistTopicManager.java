/*
 * Keeps this device's Firebase Cloud Messaging topic subscriptions in step with the user's
 * favourite artists and the app language. scheduleArtistTopics moves the work to the RxJava io
 * scheduler, where initArtistTopics runs subscribeArtistTopics. subscribeArtistTopics loads the
 * user's level-2 artists from the database and hands each one to changeArtistTopic.
 * changeArtistTopic turns the artist name into a topic with toTopicName and then subscribes or
 * unsubscribes. subscribeLanguageTopics separately drops the topics of every configured language
 * and joins the general topics plus the current language's.
 */
package unnamed;

import io.reactivex.functions.Action;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Completable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.annotation.SuppressLint;
import android.content.Context;

import com.dalneno.android.base.dataprovider.model.Artist;
import com.dalneno.android.base.dataprovider.model.ArtistFavourite;
import com.dalneno.android.base.dataprovider.model.ArtistLocalized;
import com.google.firebase.messaging.FirebaseMessaging;

import java.text.Normalizer;
import java.util.List;

public final class ArtistTopicManager {

    public static final ArtistTopicManager instance = new ArtistTopicManager();

    public static final void initArtistTopics(Context context) {
        instance.subscribeArtistTopics(context);
    }

    public static final void logInitSuccess() {
        Logger2.INSTANCE.info("Init artist topics executed successfully");
    }

    public static final Unit logInitFailure(Throwable error) {
        Logger2.INSTANCE.error(error, "Init artist topics failed");
        return Unit.INSTANCE;
    }

    /**
     * Adapts a Kotlin Function1 to the shape of RxJava's error consumer; the Unit it returns is
     * dropped.
     */
    public static final void invokeConsumer(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * Subscribes only when the artist has a favourite record at level exactly 2; any other level,
     * or no record, unsubscribes. Calling it again after a favourite change therefore moves the
     * device to the matching state.
     */
    public final void changeArtistTopic(Context context, Artist artist) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(artist, "artist");
        // The localized name is used only for the log line; the topic is built from the raw artist
        // name.
        ArtistLocalized localizedArtist =
            unnamed.AppUiHelper.INSTANCE.findArtistLocalized(context, artist.getLocalized());
        Logger2.INSTANCE.info("Change artist topic: " + localizedArtist.getName());
        FirebaseMessaging firebase = FirebaseMessaging.getInstance();
        Intrinsics.checkNotNullExpressionValue(firebase, "getInstance(...)");
        String topicId = toTopicName(artist.getName());
        ArtistFavourite favourite = artist.getFavourite();
        if (favourite != null && favourite.getFavouriteLevel() == 2) {
            firebase.subscribeToTopic(topicId);
        } else {
            firebase.unsubscribeFromTopic(topicId);
        }
    }

    /**
     * NFKD splits accented letters into a base letter plus combining marks. The first regex then
     * drops every non-ASCII char, and the second drops anything but letters, digits and hyphens.
     * Example: "Café Noir-2" becomes Cafe plus a combining accent, then "Cafe Noir-2", then
     * "CafeNoir-2". A name with no ASCII letters, digits or hyphens yields an empty string.
     */
    public final String toTopicName(String name) {
        Intrinsics.checkNotNullParameter(name, "artistName");
        String normalizedName = Normalizer.normalize(name, Normalizer.Form.NFKD);
        Intrinsics.checkNotNull(normalizedName);
        Regex regex1 = new Regex("[^\\p{ASCII}]");
        String normalizedStr1 = regex1.replace(normalizedName, "");
        Regex regex2 = new Regex("[^a-zA-Z0-9-]+");
        String normalizedStr2 = regex2.replace(normalizedStr1, "");
        return normalizedStr2;
    }

    public final void subscribeArtistTopics(Context context) {
        // Any exception stops the loop and is only logged, so artists after the failing one keep
        // their previous subscription state.
        try {
            long userId = unnamed.UserSessionManager.INSTANCE.getUser(context).getId();
            String languageCode = unnamed.AppUiHelper.INSTANCE.getLanguageCode(context);
            List<Artist> artists = unnamed.AppContainer.getDatabase().artistDao()
                .getArtistsByLevelForUser(userId, 2);
            for (Artist artist : artists) {
                changeArtistTopic(context, artist);
            }
        } catch (Exception e) {
            Logger2.INSTANCE.error(e, "Cannot initialize Firebase artists topics");
        }
    }

    @SuppressLint({"CheckResult"})
    public final void scheduleArtistTopics(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Runs on the io scheduler so the database query stays off the main thread; the completion
        // and error callbacks come back on the main thread.
        Completable task = Completable
            .fromAction(() -> initArtistTopics(context))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
        Action completeAction = () -> logInitSuccess();
        Function1 errorHandler = (Function1<Throwable, Unit>) e -> logInitFailure(e);
        // The returned Disposable is not kept, which is why the CheckResult lint is suppressed.
        // Exceptions inside subscribeArtistTopics are caught there, so the error handler sees only
        // what escapes it.
        task.subscribe(completeAction, o -> invokeConsumer(errorHandler, o));
    }

    public final void subscribeLanguageTopics(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            FirebaseMessaging firebase = FirebaseMessaging.getInstance();
            Intrinsics.checkNotNullExpressionValue(firebase, "getInstance(...)");
            // The setting is split on commas. Example: "en,de" with current language "de"
            // unsubscribes en, android-en, de and android-de, then subscribes all, android-all, de
            // and android-de. The unsubscribes are issued first, so the current language's topics
            // are requested last.
            List<String> languages = StringsKt.split(AppSettings.INSTANCE.getLanguages(),
                new String[] { "," }, false, 0);
            for (String language : languages) {
                firebase.unsubscribeFromTopic(language);
                firebase.unsubscribeFromTopic("android-" + language);
            }
            firebase.subscribeToTopic("all");
            firebase.subscribeToTopic("android-all");
            unnamed.AppUiHelper appHelper = unnamed.AppUiHelper.INSTANCE;
            firebase.subscribeToTopic(appHelper.getLanguageCode(context));
            Intrinsics.checkNotNull(firebase.subscribeToTopic("android-"
                + appHelper.getLanguageCode(context)));
        } catch (Exception e) {
            Logger2.INSTANCE.error(e, "Cannot initialize Firebase language topics");
        }
    }
}
