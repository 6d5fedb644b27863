/*
 * Describes a live stream: an id, image, thumbnail and stream URLs, and a list of per-language
 * LiveStreamLocalized entries. Gson maps it from JSON, and it is carried through Android parcels.
 * writeToParcel writes the scalar fields, then the list size, then each entry; ParcelCreator reads
 * the size and rebuilds that many entries with LiveStreamLocalized.CREATOR. equals and hashCode
 * include the list, so two streams are equal only when their entries match in the same order.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@SuppressLint("ParcelCreator")
public final class LiveStream implements Parcelable {

    public static final Creator<LiveStream> CREATOR = new ParcelCreator();

    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    @Expose
    @SerializedName("thumb_url")
    private String thumbUrl;

    @Expose
    @SerializedName("url")
    private String url;

    /**
     * Never null after construction; an empty list means no entries.
     */
    @Expose
    @SerializedName("localized")
    private List<LiveStreamLocalized> localized;

    public LiveStream(
            long id,
            String imageUrl,
            String thumbUrl,
            String url,
            List<LiveStreamLocalized> localized) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(thumbUrl, "thumbUrl");
        Intrinsics.checkNotNullParameter(url, "url");
        // A null list is rejected here; the four-argument constructor gives an empty list instead.
        Intrinsics.checkNotNullParameter(localized, "localized");

        this.id = id;
        this.imageUrl = imageUrl;
        this.thumbUrl = thumbUrl;
        this.url = url;
        this.localized = localized;
    }

    public final long getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final List<LiveStreamLocalized> getLocalized() {
        return this.localized;
    }

    public final String getThumbUrl() {
        return this.thumbUrl;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LiveStream)) {
            return false;
        } else {
            LiveStream stream = (LiveStream) other;
            if (this.id != stream.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.imageUrl, stream.imageUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.thumbUrl, stream.thumbUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.url, stream.url)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.localized, stream.localized);
            }
        }
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(this.id);
        result = result * 31 + this.imageUrl.hashCode();
        result = result * 31 + this.thumbUrl.hashCode();
        result = result * 31 + this.url.hashCode();
        // The list hash depends on each element's hash and on their order, matching the
        // List.equals comparison in equals.
        return result * 31 + this.localized.hashCode();
    }

    @Override
    public String toString() {

        long id = this.id;
        String imageUrl = this.imageUrl;
        String thumbUrl = this.thumbUrl;
        String url = this.url;
        List localized = this.localized;
        return "LiveStream(id=" + id + ", imageUrl=" + imageUrl + ", thumbUrl=" + thumbUrl + ", url=" + url + ", localized=" + localized + ")";

    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {

        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeLong(this.id);
        dest.writeString(this.imageUrl);
        dest.writeString(this.thumbUrl);
        dest.writeString(this.url);
        List<LiveStreamLocalized> localized = this.localized;
        // The count goes first so the reader knows how many entries follow. Entries carry no type
        // tag, and each one writes its own fields.
        dest.writeInt(localized.size());

        for (LiveStreamLocalized next : localized) {
            next.writeToParcel(dest, flags);
        }
    }

    public LiveStream(long id, String imageUrl, String thumbUrl, String url) {
        // Passes a new ArrayList with initial capacity 0, so the stream starts with no localized
        // entries.
        this(id, imageUrl, thumbUrl, url, new ArrayList(0));
    }

    public static final class ParcelCreator implements Creator<LiveStream> {
        @Override
        public final LiveStream createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            long id = parcel.readLong();
            String imageUrl = parcel.readString();
            String thumbUrl = parcel.readString();
            String url = parcel.readString();
            int localizedSize = parcel.readInt();
            // Capacity is preset to the count that was read; a count of 0 ends the loop at once
            // and keeps an empty list, and a negative count makes this ArrayList constructor
            // throw.
            ArrayList localized = new ArrayList(localizedSize);
            int index = 0;

            while (true) {
                // Reads exactly localizedSize entries. For a size of 2 it calls createFromParcel
                // twice, leaving the parcel just past the last entry, where writeToParcel stopped.
                if (index != localizedSize) {
                    localized.add(LiveStreamLocalized.CREATOR.createFromParcel(parcel));
                    ++index;
                    continue;
                }

                return new LiveStream(id, imageUrl, thumbUrl, url, localized);
            }
        }

        @Override
        public final LiveStream[] newArray(int size) {
            return new LiveStream[size];
        }
    }
}
