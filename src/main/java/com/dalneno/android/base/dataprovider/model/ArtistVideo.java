/*
 * Carries one video's id, title, image, thumbnail and video URLs and an artist id, mapped from
 * JSON through the Gson annotations or rebuilt from a Parcel. equals and hashCode both cover all
 * six fields. writeToParcel writes them as a long, four strings and a long, and CREATOR reads them
 * back through the constructor's null checks.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * Parcelable video entry. title and the three URL strings are required non-null, and the parcel
 * order is fixed by writeToParcel.
 */
@SuppressLint("ParcelCreator")
public final class ArtistVideo implements Parcelable {

    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    @Expose
    @SerializedName("thumb_url")
    private String thumbUrl;

    @Expose
    @SerializedName("video_url")
    private String videoUrl;

    @Expose
    private long artistId;

    /**
     * The String arguments must be non-null because hashCode calls hashCode on each of them
     * directly.
     */
    public ArtistVideo(long id, String title, String imageUrl, String thumbUrl, String videoUrl, long artistId) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(thumbUrl, "thumbUrl");
        Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.thumbUrl = thumbUrl;
        this.videoUrl = videoUrl;
        this.artistId = artistId;
    }

    public final long getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getThumbUrl() {
        return thumbUrl;
    }

    public final String getVideoUrl() {
        return videoUrl;
    }

    public final long getArtistId() {
        return artistId;
    }

    /**
     * artistId feeds equals and hashCode. Changing it on an instance held in a hash-based
     * collection hides that instance from lookup.
     */
    public final void setArtistId(long artistId) {
        this.artistId = artistId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArtistVideo)) {
            return false;
        }
        ArtistVideo artistVideo = (ArtistVideo) other;
        boolean result = true;
        // Comparison stops at the first mismatch because each step is guarded by result. Strings
        // go through null-tolerant Intrinsics.areEqual.
        result = result && id == artistVideo.id;
        result = result && Intrinsics.areEqual(title, artistVideo.title);
        result = result && Intrinsics.areEqual(imageUrl, artistVideo.imageUrl);
        result = result && Intrinsics.areEqual(thumbUrl, artistVideo.thumbUrl);
        result = result && Intrinsics.areEqual(videoUrl, artistVideo.videoUrl);
        result = result && artistId == artistVideo.artistId;
        return result;
    }

    @Override
    public int hashCode() {
        // For id 1 and title "t", Long.hashCode(1) is 1, then 1 * 31 + 116 = 147; imageUrl,
        // thumbUrl, videoUrl and artistId fold in the same way. The strings have no setters, so
        // the non-null values from the constructor keep these calls from throwing.
        int result = Long.hashCode(id);
        result = result * 31 + title.hashCode();
        result = result * 31 + imageUrl.hashCode();
        result = result * 31 + thumbUrl.hashCode();
        result = result * 31 + videoUrl.hashCode();
        result = result * 31 + Long.hashCode(artistId);
        return result;
    }

    @Override
    public String toString() {
        long id = this.id;
        String title = this.title;
        String imageUrl = this.imageUrl;
        String thumbUrl = this.thumbUrl;
        String videoUrl = this.videoUrl;
        long artistId = this.artistId;
        // String fields are printed without quotes, so an empty URL shows as "imageUrl=,".
        return "ArtistVideo(id=" + id + ", title=" + title + ", imageUrl=" + imageUrl + ", thumbUrl=" + thumbUrl + ", videoUrl=" + videoUrl + ", artistId=" + artistId + ")";
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // With no boolean or nested object there are no presence flags: just six values in a row,
        // and flags goes unused.
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.imageUrl);
        dest.writeString(this.thumbUrl);
        dest.writeString(this.videoUrl);
        dest.writeLong(this.artistId);
    }

    public static final Creator<ArtistVideo> CREATOR = new Creator() {
        public ArtistVideo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The reads run in the same order as writeToParcel: id, title, imageUrl, thumbUrl,
            // videoUrl, artistId. A null string read fails the non-null check.
            return new ArtistVideo(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong());
        }

        // Returns an array of the given size with all slots null, to be filled by the caller.
        public ArtistVideo[] newArray(int size) {
            return new ArtistVideo[size];
        }
    };
}
