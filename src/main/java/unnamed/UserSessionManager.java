/*
 * Manages the app's single local user, stored as JSON in AppPrefs and mirrored to the database
 * through UserDao. When no cached JSON exists, getUser and ensureUser create a default user with a
 * random identity and new keys. Profile updates rebuild the User with its existing id, identity
 * and keys. Saving runs on the RxJava io scheduler with results on the main thread.
 * Check-then-create steps hold this object's lock, and createDefaultUser caches before releasing
 * it, so a second caller sees the saved user.
 */
package unnamed;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Base64;

import com.dalneno.android.base.dataprovider.model.ChallengeDto;
import com.dalneno.android.base.dataprovider.model.User;
import com.dalneno.android.base.dataprovider.model.UserQrCode;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.security.KeyPair;

public final class UserSessionManager {

  public static final UserSessionManager INSTANCE = new UserSessionManager();

  @SuppressLint("CheckResult")
  public final User createAndSaveUser(
      Context context,
      long id,
      String localId,
      String name,
      String email,
      String imageUrl,
      boolean isPublic) {
    // Keys come from the cached user when one exists, so updates keep the same pair; only a
    // first-time user gets a newly generated pair.
    Pair<String, String> keyPair = this.loadOrCreateKeys(context);
    String finalPublicKey = keyPair.getFirst();
    String finalPrivateKey = keyPair.getSecond();
    User newUser =
        new User(
            id,
            localId,
            finalPublicKey,
            finalPrivateKey,
            name,
            email,
            imageUrl,
            isPublic,
            false,
            false);
    // The database write runs in the background while the method returns newUser at once.
    // storeUser calls setId on this same object, so for an insert its id changes from 0 only after
    // the write completes.
    Single<User> observable = this.storeUserAsync(context, newUser)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    Function1<User, Unit> onSaved = it -> logUserSaved(it);
    Function1<Throwable, Unit> onFailure = err -> logUserSaveFailure(err);
    // Both outcomes are only logged, and the returned user does not wait for them.
    observable
        .subscribe(
            value -> dispatchUserCreated(onSaved, value),
            value -> dispatchUserCreateFailure(onFailure, value));
    return newUser;
  }

  public final Single<User> createUserAsync(
      Context context, long id, String localId, String name, String email,
      String imageUrl, boolean isPublic) {
    return (Single<User>) Single
        .fromCallable(() -> createUser(context, id, localId, name,
            email, imageUrl, isPublic));
  }

  /**
   * Keeps the stored id and identity and replaces name, email, image URL and visibility; with an
   * id above 0, the background store becomes an update.
   */
  public final void updateProfile(
      Context context,
      String userName,
      String userEmail,
      String userImageUrl,
      boolean isUserPublic) {
    Intrinsics.checkNotNullParameter((Object)context, (String)"context");
    Intrinsics.checkNotNullParameter((Object)userName, (String)"userName");
    Intrinsics.checkNotNullParameter((Object)userEmail, (String)"userEmail");
    Intrinsics.checkNotNullParameter((Object)userImageUrl, (String)"imageUrl");
    User user = this.getUser(context);
    this.createUserAndSave(context, user.getId(), user.getIdentity(), userName, userEmail, userImageUrl,
        isUserPublic);
  }

  /**
   * Changes only the email, copying every other profile field from the current user.
   */
  public final void updateEmail(Context context, String userEmail) {
    Intrinsics.checkNotNullParameter((Object)context, (String)"context");
    Intrinsics.checkNotNullParameter((Object)userEmail, (String)"userEmail");
    User user = this.getUser(context);
    this.createUserAndSave(context, user.getId(), user.getIdentity(), user.getName(), userEmail, user.getImageUrl(),
        user.isPublic());
  }

  /**
   * Builds the shareable payload from the current user's identity, public key, display name and
   * image URL plus the challenge value; the private key is not part of it.
   */
  public final UserQrCode buildUserQrCode(Context context, ChallengeDto challenge) {
    User user = getUser(context);
    return new UserQrCode(
        user.getIdentity(),
        user.getPublicKey(),
        user.getDisplayName(context),
        user.getImageUrl(),
        challenge.getValue());
  }

  @SuppressLint("CheckResult")
  public final void createUserAndSave(
      final Context context,
      long id,
      String identity,
      String name,
      String email,
      String imageUrl,
      boolean isPublic) {
    // This takes two hops: createUserAsync builds the user on the io thread, and createAndSaveUser
    // then starts its own background store. The success callback caches the user through saveUser
    // on the main thread.
    Single<User> observable = this.createUserAsync(context, id, identity, name, email,
        imageUrl, isPublic)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    Function1<User, Unit> onCreated = it -> persistUser(context, it);
    Function1<Throwable, Unit> onFailure = err -> logSaveFailure(err);
    observable
        .subscribe(
            value -> dispatchSaveSuccess(onCreated, value),
            value -> dispatchSaveFailure(onFailure, value));
  }

  public final void ensureUser(Context context, boolean isAsync) {
    Intrinsics.checkNotNullParameter((Object)context, (String)"context");
    // The lock makes the emptiness check and the creation one step, so two callers cannot both see
    // an empty cache and each create a user.
    synchronized (this) {
      if (!INSTANCE.isUserSaved(context)) {
        INSTANCE.createDefaultUser(context);
        return;
      }
      Unit unit = Unit.INSTANCE;
    }
    // With isAsync set, this also queries the database on the calling thread and recreates the
    // default user if the cached identity has no row.
    if (isAsync) {
      String userIdentity = this.getUser(context).getIdentity();
      Object storedUser = AppContainer.INSTANCE.getDatabase()
            .userDao().findByIdentity(userIdentity);
      if (storedUser == null) {
        synchronized (this) {
          INSTANCE.createDefaultUser(context);
        }
      }
    }
  }

  public final User createDefaultUser(Context context) {
    Logger2.INSTANCE.info("Creating user");
    // A new user starts with id 0, empty profile text and private visibility. saveUser then caches
    // it synchronously, and the background insert later rewrites the cache with the assigned id.
    String identity = this.generateUserIdentity();
    User user = this.createAndSaveUser(context, 0L, identity, "", "", "", false);
    this.saveUser(context, user);
    return user;
  }

  public final String generateUserIdentity() {
    Logger2.INSTANCE.info("Generating user identity");
    // A 32-character random string from Crypto, used as the user's identity.
    return Crypto.INSTANCE.randomString(32);
  }

  public final Pair<String, String> generateKeyPair() {
    // Both halves are Base64-encoded so they can sit as strings in the JSON cache and be passed
    // back to rebuildKeyPair later.
    String keyAlgorithm = AppSettings.INSTANCE.getKeyAlgorithm();
    KeyPair keyPair = Crypto.INSTANCE.generateKeyPair(keyAlgorithm, 2048);
    byte[] publicEncoded = keyPair.getPublic().getEncoded();
    String publicKey = Base64.encodeToString(publicEncoded, 2);
    byte[] privateEncoded = keyPair.getPrivate().getEncoded();
    String privateKey = Base64.encodeToString(privateEncoded, 2);
    return new Pair<>(publicKey, privateKey);
  }

  public final Pair<String, String> loadOrCreateKeys(Context context) {
    // Java monitors are reentrant, so entering this block from within getUser's lock, via
    // createDefaultUser, does not block.
    synchronized (this) {
      if (!INSTANCE.isUserSaved(context)) {
        return INSTANCE.generateKeyPair();
      }
      Unit unit = Unit.INSTANCE;
    }
    // Parses the cached JSON only to take its two key strings.
    User user = new Gson().fromJson(this.loadUserJson(context), User.class);
    return new Pair<>(user.getPublicKey(), user.getPrivateKey());
  }

  public final User getUser(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // With no cached user, this returns a freshly created default user; otherwise the cached JSON
    // is parsed on every call, so each caller gets a new object.
    synchronized (this) {
      if (!INSTANCE.isUserSaved(context)) {
        return INSTANCE.createDefaultUser(context);
      }
      Unit unit = Unit.INSTANCE;
    }
    String userJson = this.loadUserJson(context);
    Object user = new Gson().fromJson(userJson, User.class);
    Intrinsics.checkNotNullExpressionValue(user, "fromJson(...)");
    return (User) user;
  }

  public final String loadUserJson(Context context) {
    return AppPrefs.INSTANCE.getUserCache(context);
  }

  public final KeyPair getKeyPair(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    User user = this.getUser(context);
    // If the keys cannot be rebuilt from the stored strings, the error is recorded to Crashlytics
    // and null is returned, so callers must handle a missing pair.
    try {
      return Crypto.INSTANCE.rebuildKeyPair(
          AppSettings.INSTANCE.getKeyAlgorithm(), user.getPublicKey(), user.getPrivateKey());
    } catch (Exception e) {
      Logger2.INSTANCE.debug("Cannot parse private key");
      FirebaseCrashlytics.getInstance().recordException(e);
      return null;
    }
  }

  public final String getUserIdentity(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    User user = this.getUser(context);
    return user.getIdentity();
  }

  public final Single<User> storeUserAsync(final Context context, final User user) {
    // Single.fromCallable is lazy, so storeUser runs only on subscription, on whichever scheduler
    // the caller chooses.
    return (Single<User>) Single.fromCallable(() -> storeUser(user, context));
  }

  public final String createQrCodeJson(Context context, ChallengeDto challenge) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(challenge, "challenge");
    UserQrCode userQrCode = this.buildUserQrCode(context, challenge);
    // Serializes with the Gson from MediaHelper, so that instance's configuration decides the QR
    // JSON format.
    Object result = MediaHelper.INSTANCE.createGson().toJson((Object) userQrCode);
    Intrinsics.checkNotNullExpressionValue((Object)result, (String)"toJson(...)");
    return (String)result;
  }

  /**
   * After the JSON is cached, this sets the updated flag and then runs UserUpdateHandler.
   */
  public final void saveUser(Context context, User user) {
    Logger2.INSTANCE.info("User saved successfully");
    String userContent = new Gson().toJson(user);
    Intrinsics.checkNotNullExpressionValue(userContent, "toJson(...)");
    AppPrefs.INSTANCE.setUserCache(context, userContent);
    AppPrefs.INSTANCE.setUserUpdated(context, true);
    new UserUpdateHandler().handle(context);
  }

  public final boolean isUserSaved(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // A user counts as saved whenever the cached string is non-empty; the JSON is not parsed here.
    return !Intrinsics.areEqual(this.loadUserJson(context), "");
  }

  public final UserQrCode parseQrCode(String qrCodeContent) {
    Intrinsics.checkNotNullParameter(qrCodeContent, "qrCodeContent");
    // Malformed content yields null with a warning instead of an exception.
    try {
      return new Gson().fromJson(qrCodeContent, UserQrCode.class);
    } catch (Exception e) {
      Logger2.INSTANCE.warn("QR code does not contain user");
      return null;
    }
  }

  public final User toUser(UserQrCode userQrCode) {
    Intrinsics.checkNotNullParameter(userQrCode, "userQrCode");
    // A user built from a scanned code has id 0, no private key, a null email and false flags, so
    // storeUser would insert it as a new row.
    return new User(0L, userQrCode.getIdentity(), userQrCode.getPublicKey(), "", userQrCode.getName(),
        null, userQrCode.getImageUrl(), false, false, false, 928, null);
  }

  /**
   * Success callback for createUserAndSave; it asserts the emitted user is non-null before caching
   * it.
   */
  public static final Unit persistUser(Context context, User user) {
    UserSessionManager userSessionManager = (UserSessionManager) UserSessionManager.INSTANCE;
    Intrinsics.checkNotNull((Object) user);
    userSessionManager.saveUser(context, user);
    return Unit.INSTANCE;
  }

  /**
   * These helpers pass an RxJava callback value on to a Kotlin Function1; the four dispatch
   * methods differ only in which lambda they receive.
   */
  public static final void dispatchSaveSuccess(Function1 function, Object value) {
    function.invoke((Object) value);
  }

  public static final Unit logSaveFailure(Throwable error) {
    Logger2.INSTANCE.error(error, "User cannot be saved");
    return Unit.INSTANCE;
  }

  public static final void dispatchSaveFailure(Function1 function, Object value) {
    function.invoke((Object) value);
  }

  public static final Unit logUserSaved(User user) {
    Logger2.INSTANCE.info("User saved successfully");
    return Unit.INSTANCE;
  }

  public static final void dispatchUserCreated(Function1 function, Object value) {
    function.invoke((Object) value);
  }

  public static final Unit logUserSaveFailure(Throwable error) {
    Logger2.INSTANCE.error(error, "User cannot be saved");
    return Unit.INSTANCE;
  }

  public static final void dispatchUserCreateFailure(Function1 function, Object value) {
    function.invoke((Object) value);
  }

  // Inserts a new user or updates an existing one; new users are also cached in preferences.
  public static final User storeUser(User user, Context context) {
    // An id above 0 means the row exists, so only the update runs and the cache is left alone. For
    // id 0, if saveUser returns 7, the user's id becomes 7 before its JSON is cached.
    UserDao dao = AppContainer.INSTANCE.getDatabase().userDao();
    if (user.getId() > 0L) {
      dao.update(user);
      return user;
    }
    long newId = dao.saveUser(user);
    user.setId(newId);
    String json = new Gson().toJson(user);
    Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
    AppPrefs.INSTANCE.setUserCache(context, json);
    return user;
  }

  public static final User createUser(Context context, long id, String identity,
      String name, String email, String imageUrl, boolean isPublic) {
    // Runs createAndSaveUser on the caller's thread, which is the io scheduler when reached from
    // createUserAsync.
    return UserSessionManager.INSTANCE.createAndSaveUser(
        context, id, identity, name, email, imageUrl, isPublic);
  }
}
