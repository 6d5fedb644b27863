/*
 * Holds one artist as Gson reads it from JSON and as it is passed between Android components as a
 * Parcelable. Along with the artist it carries the user's own favourite record, a shared favourite
 * record and a list of localized texts. Toggling moves the own favourite level through 0, 1 and 2
 * and changes the topic subscription when level 2 is entered or left. It then saves the record to
 * the local database on an IO thread and, back on the main thread, starts the favourite sender and
 * posts an event on the bus. It also schedules a reminder for the new level. writeToParcel and the
 * nested Creator must keep exactly the same field order.
 */
package com.dalneno.android.base.dataprovider.model;

import io.reactivex.schedulers.Schedulers;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.dalneno.android.base.reminder.ReminderScheduler;
import io.reactivex.functions.Action;
import unnamed.Analytics;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.AppContainer;
import unnamed.AppPrefs;
import unnamed.ArtistFavouriteEvent;
import unnamed.ArtistFavouriteSender;
import unnamed.ArtistTopicManager;
import io.reactivex.Completable;
import unnamed.EventBus;
import com.google.gson.annotations.Expose;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Logger2;
import com.google.gson.annotations.SerializedName;
import kotlin.Unit;

@SuppressLint("ParcelCreator")
public final class Artist implements Parcelable {
    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("facebook_url")
    private String facebookUrl;
    @Expose
    @SerializedName("youtube_url")
    private String youtubeUrl;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;
    @Expose
    @SerializedName("thumb_url")
    private String thumbUrl;


    @Expose
    @SerializedName("is_playable")
    private boolean isPlayable;

    @Expose
    private ArtistFavourite favourite;
    @Expose
    private ArtistFavourite sharedFavourite;
    /**
     * Only getIconRes reads this flag, and only when its caller passes withShared as true.
     */
    @Expose
    private boolean displaySharedFavourite;


    /**
     * The full constructor rejects a null list, and writeToParcel and hashCode call size() and
     * hashCode() on it directly.
     */
    @Expose
    @SerializedName("localized")
    private List<ArtistLocalized> localized;

    /**
     * Android looks up this public static field to rebuild instances; the nested Creator does the
     * reading.
     */
    public static final Parcelable.Creator<Artist> CREATOR = new Creator();

    public final List<ArtistLocalized> getLocalized() {
        return this.localized;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getFacebookUrl() {
        return this.facebookUrl;
    }

    public final String getYoutubeUrl() {
        return this.youtubeUrl;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getThumbUrl() {
        return this.thumbUrl;
    }

    public final boolean isPlayable() {
        return this.isPlayable;
    }

    public final ArtistFavourite getFavourite() {
        return this.favourite;
    }

    public final ArtistFavourite getSharedFavourite() {
        return this.sharedFavourite;
    }

    public final boolean isDisplaySharedFavourite() {
        return this.displaySharedFavourite;
    }

    public final void setDisplaySharedFavourite(boolean displaySharedFavourite) {
        this.displaySharedFavourite = displaySharedFavourite;
    }

    public final void setFavourite(ArtistFavourite favourite) {
        this.favourite = favourite;
    }

    public final void setSharedFavourite(ArtistFavourite sharedFavourite) {
        this.sharedFavourite = sharedFavourite;
    }

    @SuppressLint({"CheckResult"})
    public final void syncFavourite(Context context) {
        // The Kotlin intrinsic throws a NullPointerException naming the parameter if context is
        // null.
        Intrinsics.checkNotNullParameter(context, "context");
        // The analytics event is logged on every call, even when there is no favourite record to
        // save.
        Analytics.INSTANCE.logEvent("favourite", this.name);
        // The record is copied into a final local so the lambda saves this instance, even if the
        // field is replaced before the IO thread runs.
        final ArtistFavourite favourite = this.favourite;
        if (favourite != null) {
            // fromAction defers the database insert until subscribe. subscribeOn(io) keeps the
            // insert off the calling thread, and observeOn(mainThread) delivers completion or
            // error on the main thread.
            Completable completable = Completable.fromAction(() -> saveFavourite(favourite))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            final Artist artist = this;
            Action onComplete = () -> handleFavouriteUpdated(artist, context);
            Function1 onError = (Function1<Throwable, Unit>) error -> logUpdateError(error);
            // The returned Disposable is dropped, so the work cannot be cancelled from here. A
            // failed insert is only logged, and onFavouriteUpdated then does not run.
            completable.subscribe(onComplete, throwable -> invokeCallback(onError, throwable));
        }

    }

    public final void toggleFavourite(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The reminder type and interval are read before the level changes and are passed
        // unchanged to the scheduler.
        AppPrefs prefs = AppPrefs.INSTANCE;
        String reminderType = prefs.getReminderType(context);
        int reminderInterval = prefs.getDefaultInterval();
        int nextLevel = 0;
        int fromLevel;
        ArtistFavourite favourite = this.favourite;
        if (favourite != null) {
            fromLevel = favourite.getFavouriteLevel();
        } else {
            fromLevel = 0;
        }

        // The favourite level cycles 0 -> 1 -> 2 -> 0.
        if (fromLevel < 2) {
            nextLevel = fromLevel + 1;
        }

        int toLevel = nextLevel;
        ArtistFavourite current = this.favourite;
        // With no favourite record the new level is stored nowhere, and syncFavourite then saves
        // nothing. The topic change and the reminder still receive toLevel, for example 1 when
        // starting from 0.
        if (current != null) {
            current.setFavouriteLevel(nextLevel);
        }

        // Steps run in this order: the topic change, then the save is started, then the reminder.
        // Because the save is asynchronous, the reminder is scheduled before the insert finishes.
        this.handleLevelChange(context, fromLevel, toLevel);
        this.syncFavourite(context);
        ReminderScheduler.INSTANCE.setArtistReminder(context, this, toLevel, reminderType, reminderInterval);
    }

    public final void handleLevelChange(Context context, int fromLevel, int toLevel) {
        // Example: 1→2 and 2→0 change the topic, but 0→1 does not.
        if (fromLevel == 2 || toLevel == 2) {
            ArtistTopicManager.instance.changeArtistTopic(context, this);
        }

    }

    /**
     * Reached through handleFavouriteUpdated after a successful insert, on the main thread.
     */
    public final void onFavouriteUpdated(Context context) {
        Logger2.INSTANCE.info("Artist favourite updated successfully");
        (new ArtistFavouriteSender()).sendAsync(context);
        EventBus eventBus = EventBus.INSTANCE;
        ArtistFavourite favourite = this.favourite;
        int level;
        if (favourite != null) {
            level = favourite.getFavouriteLevel();
        } else {
            level = 0;
        }

        // The event carries the artist id and the level now held, which is 0 when there is no
        // favourite record.
        eventBus.post(new ArtistFavouriteEvent(this.id, level));
    }

    public final int getFavouriteIconRes(ArtistFavourite favourite) {
        int iconRes;
        // A null favourite is read as level 0. Levels 1 and 2 each get their own resource id, and
        // every other value, including 0 and negatives, falls to the default id.
        switch(favourite != null ? favourite.getFavouriteLevel() : 0) {
            case 1:
                iconRes = 2131231093;
                break;
            case 2:
                iconRes = 2131231094;
                break;
            default:
                iconRes = 2131231095;
        }

        return iconRes;
    }

    public final int getIconRes(boolean withShared) {
        ArtistFavourite favourite;
        // When both conditions hold the shared record is used even if it is null, which gives the
        // default icon.
        if (withShared && this.displaySharedFavourite) {
            favourite = this.sharedFavourite;
        } else {
            favourite = this.favourite;
        }

        return this.getFavouriteIconRes(favourite);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Layout: id, the six strings, isPlayable as 0 or 1, then each favourite as a 0/1 presence
        // int followed by its own fields when present, the shared-display flag, and finally the
        // count of localized items followed by the items.
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.url);
        dest.writeString(this.facebookUrl);
        dest.writeString(this.youtubeUrl);
        dest.writeString(this.imageUrl);
        dest.writeString(this.thumbUrl);
        dest.writeInt((int)(this.isPlayable ? 1 : 0));
        ArtistFavourite favourite = this.favourite;
        if (favourite == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            favourite.writeToParcel(dest, flags);
        }

        favourite = this.sharedFavourite;
        if (favourite == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            favourite.writeToParcel(dest, flags);
        }

        dest.writeInt((int)(this.displaySharedFavourite ? 1 : 0));
        List<ArtistLocalized> localized = this.localized;
        dest.writeInt(localized.size());
        for (ArtistLocalized item : localized) {
            item.writeToParcel(dest, flags);
        }

    }

    @Override
    public String toString() {
        long id = this.id;
        String name = this.name;
        String url = this.url;
        String facebookUrl = this.facebookUrl;
        String youtubeUrl = this.youtubeUrl;
        String imageUrl = this.imageUrl;
        String thumbUrl = this.thumbUrl;
        boolean isPlayable = this.isPlayable;
        ArtistFavourite favourite = this.favourite;
        ArtistFavourite sharedFavourite = this.sharedFavourite;
        boolean displaySharedFavourite = this.displaySharedFavourite;
        StringBuilder builder = (new StringBuilder()).append("Artist(id=").append(id).append(", name=").append(name).append(", url=").append(url).append(", facebookUrl=").append(facebookUrl).append(", youtubeUrl=").append(youtubeUrl).append(", imageUrl=").append(imageUrl).append(", thumbUrl=").append(thumbUrl).append(", isPlayable=").append(isPlayable).append(", favourite=").append(favourite).append(", sharedFavourite=").append(sharedFavourite).append(", displaySharedFavourite=").append(displaySharedFavourite).append(", localized=");
        List<ArtistLocalized> localized = this.localized;
        return builder.append(localized).append(")").toString();
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over the same fields equals compares. Null favourites add 0,
        // and the strings and the list are non-null because the constructor enforces it.
        int result = Long.hashCode(this.id);
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.url.hashCode();
        result = result * 31 + this.facebookUrl.hashCode();
        result = result * 31 + this.youtubeUrl.hashCode();
        result = result * 31 + this.imageUrl.hashCode();
        result = result * 31 + this.thumbUrl.hashCode();
        result = result * 31 + Boolean.hashCode(this.isPlayable);
        ArtistFavourite favourite = this.favourite;
        result = (result * 31 + (favourite != null ? favourite.hashCode() : 0)) * 31;
        ArtistFavourite sharedFavourite = this.sharedFavourite;
        result = (result + (sharedFavourite != null ? sharedFavourite.hashCode() : 0)) * 31;
        result = (result + Boolean.hashCode(this.displaySharedFavourite)) * 31;
        result += this.localized.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Artist) {
                Artist artist = (Artist)other;
                // Intrinsics.areEqual is a null-safe equals, so two null favourites compare equal.
                if (this.id == artist.id && Intrinsics.areEqual(this.name, artist.name) && Intrinsics.areEqual(this.url, artist.url) && Intrinsics.areEqual(this.facebookUrl, artist.facebookUrl) && Intrinsics.areEqual(this.youtubeUrl, artist.youtubeUrl) && Intrinsics.areEqual(this.imageUrl, artist.imageUrl) && Intrinsics.areEqual(this.thumbUrl, artist.thumbUrl) && this.isPlayable == artist.isPlayable && Intrinsics.areEqual(this.favourite, artist.favourite) && Intrinsics.areEqual(this.sharedFavourite, artist.sharedFavourite) && this.displaySharedFavourite == artist.displaySharedFavourite && Intrinsics.areEqual(this.localized, artist.localized)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public Artist(long id, String name, String url, String facebookUrl, String youtubeUrl, String imageUrl, String thumbUrl, boolean isPlayable, ArtistFavourite favourite, ArtistFavourite sharedFavourite, boolean displaySharedFavourite, List<ArtistLocalized> localized) {
        super();
        // Each listed reference must be non-null or a NullPointerException is thrown; the two
        // favourites may be null. The Creator passes readString results straight in, so a null
        // string read from the parcel fails here.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(facebookUrl, "facebookUrl");
        Intrinsics.checkNotNullParameter(youtubeUrl, "youtubeUrl");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(thumbUrl, "thumbUrl");
        Intrinsics.checkNotNullParameter(localized, "localized");
        this.id = id;
        this.name = name;
        this.url = url;
        this.facebookUrl = facebookUrl;
        this.youtubeUrl = youtubeUrl;
        this.imageUrl = imageUrl;
        this.thumbUrl = thumbUrl;
        this.isPlayable = isPlayable;
        this.favourite = favourite;
        this.sharedFavourite = sharedFavourite;
        this.displaySharedFavourite = displaySharedFavourite;
        this.localized = localized;
    }

    public Artist(long id, String name, String url, String facebookUrl, String youtubeUrl, String imageUrl, String thumbUrl, boolean isPlayable) {
        // This constructor leaves both favourites null, the shared-display flag false and the
        // localized list empty.
        this(id, name, url, facebookUrl, youtubeUrl, imageUrl, thumbUrl, isPlayable, (ArtistFavourite)null, (ArtistFavourite)null, false, new ArrayList<>(0));
    }

    // Default-argument bridge: withShared falls back to false when bit 0 of the mask is set.
    public static int getIconRes$default(Artist artist, boolean withShared, int mask, Object marker) {
        if ((mask & 1) != 0) {
            withShared = false;
        }

        return artist.getIconRes(withShared);
    }

    /**
     * Runs on the IO scheduler from syncFavourite; the DAO insert is the only work done.
     */
    public static final void saveFavourite(ArtistFavourite favourite) {
        AppContainer.getDatabase().artistDao().insertFavourite(favourite);
    }

    public static final void handleFavouriteUpdated(Artist artist, Context context) {
        artist.onFavouriteUpdated(context);
    }

    /**
     * Returns Unit so that it fits the Function1 used as the error callback in syncFavourite.
     */
    public static final Unit logUpdateError(Throwable error) {
        Logger2.INSTANCE.error(error, "Cannot update artist");
        return Unit.INSTANCE;
    }

    public static final void invokeCallback(Function1 callback, Object value) {
        // Unchecked call: the value is passed on as Object to whatever Function1 is given.
        callback.invoke(value);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so any change to one must be
     * mirrored in the other.
     */
    public static final class Creator implements Parcelable.Creator<Artist> {
        @Override
        public final Artist createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            long id = parcel.readLong();
            String name = parcel.readString();
            String url = parcel.readString();
            String facebookUrl = parcel.readString();
            String youtubeUrl = parcel.readString();
            String imageUrl = parcel.readString();
            String thumbUrl = parcel.readString();
            boolean isPlayable = parcel.readInt() != 0;
            // A presence int of 0 means null; anything else means the favourite's own fields
            // follow immediately.
            ArtistFavourite favourite = (ArtistFavourite)(parcel.readInt() == 0 ? null : (ArtistFavourite.CREATOR).createFromParcel(parcel));
            ArtistFavourite sharedFavourite = (ArtistFavourite)(parcel.readInt() == 0 ? null : (ArtistFavourite.CREATOR).createFromParcel(parcel));
            boolean displaySharedFavourite = parcel.readInt() != 0;
            int size = parcel.readInt();
            // A negative count makes the ArrayList constructor throw before the loop runs.
            List<ArtistLocalized> localized = new ArrayList<>(size);

            for(int index = 0; index != size; ++index) {
                localized.add((ArtistLocalized.CREATOR).createFromParcel(parcel));
            }

            return new Artist(id, name, url, facebookUrl, youtubeUrl, imageUrl, thumbUrl, isPlayable, favourite, sharedFavourite, displaySharedFavourite, localized);
        }

        @Override
        public final Artist[] newArray(int size) {
            return new Artist[size];
        }
    }
}
