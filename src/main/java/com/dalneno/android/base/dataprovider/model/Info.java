/*
 * Holds an id, an image URL, a thumbnail URL and a list of InfoLocalized entries, filled by Gson
 * from JSON and transferable through an Android Parcel. writeToParcel emits the id, the two URL
 * strings, then a count and each entry. The nested Creator reads back the same sequence to rebuild
 * the object. Equality and hashing cover all four fields, with the list compared in order.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@SuppressLint("ParcelCreator")
public final class Info implements Parcelable {
    /**
     * Android finds this static field when unmarshalling. Its reads must follow writeToParcel
     * field for field.
     */
    public static final Parcelable.Creator<Info> CREATOR = new Creator();

    @Expose
    @SerializedName("id")
    private long infoId;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    @Expose
    @SerializedName("thumb_url")
    private String thumbUrl;

    /**
     * Never null: the three-argument constructor supplies an empty list and the full constructor
     * rejects null.
     */
    @Expose
    @SerializedName("localized")
    private List<InfoLocalized> localized;

    public Info(long infoId, String imageUrl, String thumbUrl) {
        this(infoId, imageUrl, thumbUrl, new ArrayList(0));
    }

    public Info(long infoId, String imageUrl, String thumbUrl, List<InfoLocalized> localized) {
        // Rejects null URLs and a null list. hashCode depends on this when it calls their hashCode
        // without checks.
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(thumbUrl, "thumbUrl");
        Intrinsics.checkNotNullParameter(localized, "localized");
        this.infoId = infoId;
        this.imageUrl = imageUrl;
        this.thumbUrl = thumbUrl;
        this.localized = localized;
    }

    public final long getInfoId() {
        return this.infoId;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getThumbUrl() {
        return this.thumbUrl;
    }

    public final List<InfoLocalized> getLocalized() {
        return this.localized;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeLong(this.infoId);
        dest.writeString(this.imageUrl);
        dest.writeString(this.thumbUrl);
        List localized = this.localized;
        // The count comes before the entries so the reader can loop exactly that many times.
        dest.writeInt(this.localized.size());
        Iterator iterator = localized.iterator();

        while(iterator.hasNext()) {
            InfoLocalized item = (InfoLocalized)iterator.next();
            item.writeToParcel(dest, flags);
        }

    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Info)) {
            return false;
        } else {
            Info info = (Info)other;
            if (this.infoId != info.infoId) {
                return false;
            } else if (!Intrinsics.areEqual(this.imageUrl, info.imageUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.thumbUrl, info.thumbUrl)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.localized, info.localized);
            }
        }
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain over infoId, imageUrl, thumbUrl and localized, in field order.
        return ((Long.hashCode(this.infoId) * 31 + this.imageUrl.hashCode()) * 31 + this.thumbUrl.hashCode()) * 31 + this.localized.hashCode();
    }

    @Override
    public String toString() {
        long id = this.infoId;
        String imageUrl = this.imageUrl;
        String thumbUrl = this.thumbUrl;
        List localized = this.localized;
        return "Info(id=" + id + ", imageUrl=" + imageUrl + ", thumbUrl=" + thumbUrl + ", localized=" + localized + ")";
    }

    public static final class Creator implements Parcelable.Creator<Info> {

        @Override
        public final Info createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            long infoId = parcel.readLong();
            String imageUrl = parcel.readString();
            String thumbUrl = parcel.readString();
            // The count sits after both URL strings, so it has to be read after them.
            int localizedCount = parcel.readInt();
            List localized = new ArrayList(localizedCount);

            // Reads exactly the written count of entries, in the order they were written, so the
            // rebuilt list keeps its order.
            for (int i = 0; i != localizedCount; ++i) {
                localized.add(InfoLocalized.CREATOR.createFromParcel(parcel));
            }

            return new Info(infoId, imageUrl, thumbUrl, localized);


        }

        @Override
        public final Info[] newArray(int size) {
            // Parcel fills the returned array, whose slots start as null.
            return new Info[size];
        }
    }
}
