/*
 * Carries one track's id, title, URL, album title, album image and thumbnail URLs, a playable flag
 * and an artist id, either mapped from JSON through the Gson annotations or rebuilt from a Parcel.
 * Equality and hashing cover all eight fields in declaration order, so two instances are equal
 * only when every field matches. writeToParcel flattens the fields into a fixed sequence, and
 * CREATOR reads that sequence back through the checked constructor, so a round trip yields an
 * instance equal to the original.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * Parcelable track entry. All five strings are required non-null, and CREATOR must read the fields
 * in the order writeToParcel writes them.
 */
@SuppressLint("ParcelCreator")
public final class ArtistTrack implements Parcelable {

    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("album_title")
    private String albumTitle;

    @Expose
    @SerializedName("album_image_url")
    private String albumImageUrl;

    @Expose
    @SerializedName("album_thumb_url")
    private String albumThumbUrl;

    @Expose
    @SerializedName("is_playable")
    private boolean isPlayable;

    @Expose
    private long artistId;

    /**
     * Every String argument must be non-null, because hashCode calls hashCode on each one without
     * a guard.
     */
    public ArtistTrack(long id, String title, String url, String albumTitle, String albumImageUrl, String albumThumbUrl, boolean isPlayable, long artistId) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(albumTitle, "albumTitle");
        Intrinsics.checkNotNullParameter(albumImageUrl, "albumImageUrl");
        Intrinsics.checkNotNullParameter(albumThumbUrl, "albumThumbUrl");
        this.id = id;
        this.title = title;
        this.url = url;
        this.albumTitle = albumTitle;
        this.albumImageUrl = albumImageUrl;
        this.albumThumbUrl = albumThumbUrl;
        this.isPlayable = isPlayable;
        this.artistId = artistId;
    }

    public final long getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final String getUrl() {
        return url;
    }

    public final String getAlbumTitle() {
        return albumTitle;
    }

    public final String getAlbumImageUrl() {
        return albumImageUrl;
    }

    public final String getAlbumThumbUrl() {
        return albumThumbUrl;
    }

    public final boolean isPlayable() {
        return isPlayable;
    }

    public final long getArtistId() {
        return artistId;
    }

    /**
     * id and artistId both feed equals and hashCode. Changing either on an instance stored in a
     * hash-based collection hides it from lookup.
     */
    public final void setId(long id) {
        this.id = id;
    }

    /**
     * Only id and artistId have setters. The five strings are assigned once in the constructor,
     * which keeps them non-null for hashCode.
     */
    public final void setArtistId(long artistId) {
        this.artistId = artistId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArtistTrack)) {
            return false;
        }
        ArtistTrack track = (ArtistTrack) other;
        boolean result = true;
        // The chain short-circuits: once one comparison fails, result stays false and the later
        // checks are skipped. Intrinsics.areEqual is a null-tolerant equals, so the string checks
        // cannot throw.
        result = result && id == track.id;
        result = result && Intrinsics.areEqual(title, track.title);
        result = result && Intrinsics.areEqual(url, track.url);
        result = result && Intrinsics.areEqual(albumTitle, track.albumTitle);
        result = result && Intrinsics.areEqual(albumImageUrl, track.albumImageUrl);
        result = result && Intrinsics.areEqual(albumThumbUrl, track.albumThumbUrl);
        result = result && isPlayable == track.isPlayable;
        result = result && artistId == track.artistId;
        return result;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running total by 31 and adds the next field's hash, and int
        // overflow simply wraps. For id 5 and title "a", Long.hashCode(5) is 5, then 5 * 31 + 97 =
        // 252, and the remaining fields fold in the same way. Boolean.hashCode gives 1231 for true
        // and 1237 for false.
        int result = Long.hashCode(id);
        result = result * 31 + title.hashCode();
        result = result * 31 + url.hashCode();
        result = result * 31 + albumTitle.hashCode();
        result = result * 31 + albumImageUrl.hashCode();
        result = result * 31 + albumThumbUrl.hashCode();
        result = result * 31 + Boolean.hashCode(isPlayable);
        result = result * 31 + Long.hashCode(artistId);
        return result;
    }

    @Override
    public String toString() {
        long id = this.id;
        String title = this.title;
        String url = this.url;
        String albumTitle = this.albumTitle;
        String albumImageUrl = this.albumImageUrl;
        String albumThumbUrl = this.albumThumbUrl;
        boolean isPlayable = this.isPlayable;
        long artistId = this.artistId;
        // Strings appear without quotes, so an empty title prints as "title=, url=...".
        return "ArtistTrack(id=" + id + ", title=" + title + ", url=" + url + ", albumTitle=" + albumTitle + ", albumImageUrl=" + albumImageUrl + ", albumThumbUrl=" + albumThumbUrl + ", isPlayable=" + isPlayable + ", artistId=" + artistId + ")";
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The flags argument is not used, since every field is a primitive or a String and no
        // nested Parcelable is written.
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.albumTitle);
        dest.writeString(this.albumImageUrl);
        dest.writeString(this.albumThumbUrl);
        // Written as 1 or 0. The reader treats any nonzero int as true.
        dest.writeInt(this.isPlayable ? 1 : 0);
        // artistId goes last, after the flag int, and the reader takes it as the final long.
        dest.writeLong(this.artistId);
    }

    public static final Creator<ArtistTrack> CREATOR = new Creator() {
        public ArtistTrack createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The reads run left to right: id, title, url, albumTitle, albumImageUrl,
            // albumThumbUrl, the playable flag, then artistId. A null string read here fails the
            // constructor's non-null check.
            return new ArtistTrack(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0 ? true : false, parcel.readLong());
        }

        // Returns an array of the requested size with every slot null, for callers such as Parcel
        // that read typed arrays.
        public ArtistTrack[] newArray(int size) {
            return new ArtistTrack[size];
        }
    };
}
