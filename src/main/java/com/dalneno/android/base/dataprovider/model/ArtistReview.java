/*
 * Holds one review record: a rank, a comment text, a timestamp, a visibility flag and two owning
 * ids, plus optional embedded Artist and User objects. Gson fills the fields from the JSON keys
 * given by @SerializedName. The Parcelable methods let the same object pass between Android
 * components. writeToParcel and CREATOR must agree field for field on order and type, and a 0/1
 * int marks whether each nested object follows. equals and hashCode cover every field, so two
 * reviews with the same id but different text are not equal.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@SuppressLint("ParcelCreator")
public final class ArtistReview implements Parcelable {

    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("rank")
    private double rank;

    @Expose
    @SerializedName("comment")
    private String comment;

    @Expose
    @SerializedName("time")
    private long time;

    @Expose
    @SerializedName("is_public")
    private boolean isPublic;

    @Expose
    @SerializedName("artist_id")
    private long artistId;

    @Expose
    @SerializedName("user_id")
    private long userId;

    @SerializedName("artist")
    private Artist artist;

    @Expose(deserialize = true, serialize = false)
    @SerializedName("user")
    private User user;

    public ArtistReview(long id, double rank, String comment, long time, boolean isPublic, long artistId,
        long userId) {
        // Leaves artist and user null; comment still passes through the non-null check of the full
        // constructor.
        this(id, rank, comment, time, isPublic, artistId, userId, null, null);
    }

    public ArtistReview(long id, double rank, String comment, long time, boolean isPublic, long artistId,
        long userId, Artist artist, User user) {
        // comment must be non-null or this throws; hashCode relies on that by calling
        // comment.hashCode() without a null guard.
        Intrinsics.checkNotNullParameter(comment, "comment");
        this.id = id;
        this.rank = rank;
        this.comment = comment;
        this.time = time;
        this.isPublic = isPublic;
        this.artistId = artistId;
        this.userId = userId;
        this.artist = artist;
        this.user = user;
    }

    public final long getId() {
        return id;
    }

    public final double getRank() {
        return rank;
    }

    public final String getComment() {
        return comment;
    }

    public final long getTime() {
        return time;
    }

    public final boolean isPublic() {
        return isPublic;
    }

    public final long getArtistId() {
        return artistId;
    }

    public final long getUserId() {
        return userId;
    }

    public final User getUser() {
        return user;
    }

    public final void setUser(User user) {
        this.user = user;
    }

    public final void setUserId(long userId) {
        this.userId = userId;
    }

    public final void setId(long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArtistReview)) {
            return false;
        }
        ArtistReview review = (ArtistReview) other;
        boolean result = true;
        result = result && id == review.id;
        // Double.compare is used rather than == so that two NaN ranks count as equal and 0.0 and
        // -0.0 do not, which matches Double.hashCode in hashCode.
        result = result && Double.compare(Double.valueOf(rank).doubleValue(), Double.valueOf(review.rank).doubleValue())
            == 0;
        result = result && Intrinsics.areEqual(comment, review.comment);
        result = result && time == review.time;
        result = result && isPublic == review.isPublic;
        result = result && artistId == review.artistId;
        result = result && userId == review.userId;
        // Intrinsics.areEqual is null-safe, so two reviews that both have a null artist (or a null
        // user) match on that field.
        result = result && Intrinsics.areEqual(artist, review.artist);
        result = result && Intrinsics.areEqual(user, review.user);
        return result;
    }

    @Override
    public int hashCode() {
        // Folds the fields with a multiplier of 31, in the same order equals checks them; every
        // field equals compares also feeds the hash, so equal reviews get equal hashes.
        int result = Long.hashCode(id);
        int temp = Double.hashCode(rank);
        result = result * 31 + temp;
        result = result * 31 + comment.hashCode();
        result = result * 31 + Long.hashCode(time);
        result = result * 31 + Boolean.hashCode(isPublic);
        result = result * 31 + Long.hashCode(artistId);
        result = result * 31 + Long.hashCode(userId);
        // A null nested object adds 0, so a review with neither artist nor user ends as
        // (h*31+0)*31+0.
        result = result * 31 + (artist == null ? 0 : artist.hashCode());
        result = result * 31 + (user == null ? 0 : user.hashCode());
        return result;
    }

    @Override
    public String toString() {
        long id = this.id;
        double rank = this.rank;
        String comment = this.comment;
        long time = this.time;
        boolean isPublic = this.isPublic;
        long artistId = this.artistId;
        long userId = this.userId;
        Artist artist = this.artist;
        User user = this.user;
        return "ArtistReview(id=" + id + ", rank=" + rank + ", comment=" + comment + ", time=" + time + ", isPublic="
            + isPublic + ", artistId=" + artistId + ", userId=" + userId + ", artist=" + artist + ", user=" + user
            + ")";
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // This order is the wire format CREATOR reads back: long, double, string, long, int flag,
        // long, long, then the optional artist and then the optional user.
        dest.writeLong(this.id);
        dest.writeDouble(this.rank);
        dest.writeString(this.comment);
        dest.writeLong(this.time);
        // The boolean goes out as int 1 or 0, and CREATOR treats any non-zero value as true.
        dest.writeInt(isPublic ? 1 : 0);
        dest.writeLong(this.artistId);
        dest.writeLong(this.userId);
        // Each nested object is preceded by a presence int: 0 means null and nothing follows, and
        // 1 means the object's own parcel data follows, so the reader knows whether to call
        // Artist.CREATOR.
        if (this.artist == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.artist.writeToParcel(dest, flags);
        }

        if (this.user == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.user.writeToParcel(dest, flags);
        }

    }

    public static final Creator<ArtistReview> CREATOR = new Creator() {
        public ArtistReview createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, which keeps these reads in step with the
            // write order; moving any argument would misread every field after it. A null comment
            // string fails the constructor's non-null check.
            return new ArtistReview(parcel.readLong()
                , parcel.readDouble()
                , parcel.readString()
                , parcel.readLong()
                , parcel.readInt() != 0 ? true : false
                , parcel.readLong()
                , parcel.readLong()
                , parcel.readInt() != 0 ? Artist.CREATOR.createFromParcel(parcel) : null
                , parcel.readInt() != 0 ? User.CREATOR.createFromParcel(parcel) : null);
        }

        public ArtistReview[] newArray(int size) {
            return new ArtistReview[size];
        }
    };
}
