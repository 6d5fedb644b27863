/*
 * Records one user's favourite mark on one artist: a record id, a level, the artist and user ids,
 * and an optional user object. Gson reads it from JSON and it travels as a Parcelable, both on its
 * own and nested inside Artist and ArtistFavouriteDto parcels. Artist reads and changes the level
 * through the getter and setter here. The Creator must read fields in the same order writeToParcel
 * writes them.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@SuppressLint("ParcelCreator")
public final class ArtistFavourite implements Parcelable {
    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("favourite_level")
    private int favouriteLevel;
    @Expose
    @SerializedName("artist_id")
    private long artistId;
    @Expose
    @SerializedName("user_id")
    private long userId;
    /**
     * The user is filled when Gson reads JSON, but an Expose-aware Gson leaves it out when writing
     * JSON.
     */
    @Expose(
            deserialize = true,
            serialize = false
    )
    @SerializedName("user")
    private User user;
    /**
     * Holds no state or methods here; the marker constructor only chains to the no-argument one.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    public static final Parcelable.Creator<ArtistFavourite> CREATOR = new Creator();

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final int getFavouriteLevel() {
        return this.favouriteLevel;
    }

    /**
     * No range check is done. Artist's icon lookup treats any level other than 1 and 2 like 0, and
     * its toggle cycles 0, 1, 2.
     */
    public final void setFavouriteLevel(int favouriteLevel) {
        this.favouriteLevel = favouriteLevel;
    }

    public final long getArtistId() {
        return this.artistId;
    }

    public final long getUserId() {
        return this.userId;
    }

    public final void setUserId(long userId) {
        this.userId = userId;
    }

    public final User getUser() {
        return this.user;
    }

    public final void setUser(User user) {
        this.user = user;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeLong(this.id);
        dest.writeInt(this.favouriteLevel);
        dest.writeLong(this.artistId);
        dest.writeLong(this.userId);
        User user = this.user;
        if (user == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            user.writeToParcel(dest, flags);
        }

    }

    @Override
    public String toString() {
        long id = this.id;
        int favouriteLevel = this.favouriteLevel;
        long artistId = this.artistId;
        long userId = this.userId;
        User user = this.user;
        StringBuilder builder = (new StringBuilder()).append("ArtistFavourite(id=").append(id).append(", favouriteLevel=").append(favouriteLevel).append(", artistId=").append(artistId).append(", userId=").append(userId).append(", user=");
        return builder.append(user).append(")").toString();
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier scheme over the fields equals compares, and a null user adds
        // 0.
        int result = Long.hashCode(this.id);
        result = result * 31 + this.favouriteLevel;
        result = result * 31 + Long.hashCode(this.artistId);
        result = result * 31 + Long.hashCode(this.userId);
        User user = this.user;
        result = result * 31 + (user != null ? user.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ArtistFavourite) {
                ArtistFavourite favourite = (ArtistFavourite)other;
                if (this.id == favourite.id && this.favouriteLevel == favourite.favouriteLevel && this.artistId == favourite.artistId && this.userId == favourite.userId && Intrinsics.areEqual(this.user, favourite.user)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public ArtistFavourite(long id, int favouriteLevel, long artistId, long userId, User user) {
        super();
        this.id = id;
        this.favouriteLevel = favouriteLevel;
        this.artistId = artistId;
        this.userId = userId;
        this.user = user;
    }

    public ArtistFavourite(long id, int favouriteLevel, long artistId, long userId) {
        // Creates a record without a user object, which is serialized as presence int 0.
        this(id, favouriteLevel, artistId, userId, (User)null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    public static final class Creator implements Parcelable.Creator<ArtistFavourite> {
        @Override
        public final ArtistFavourite createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the arguments left to right, so the reads happen in the same order as
            // the writes in writeToParcel.
            return new ArtistFavourite(parcel.readLong(), parcel.readInt(), parcel.readLong(), parcel.readLong(), (User)(parcel.readInt() == 0 ? null : (User.CREATOR).createFromParcel(parcel)));
        }

        @Override
        public final ArtistFavourite[] newArray(int size) {
            return new ArtistFavourite[size];
        }
    }
}
