/*
 * Holds a social group's id, name, image URL and thumbnail URL as read from JSON. It passes
 * between components as a Parcelable whose fields are written and read one by one.
 */
package com.dalneno.android.base.dataprovider.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SocialGroup implements Parcelable {
    public static final Parcelable.Creator<SocialGroup> CREATOR = new Parcelable.Creator<SocialGroup>() {
        @Override
        public SocialGroup createFromParcel(Parcel parcel) {
            // Arguments evaluate left to right, so the reads run in the order writeToParcel wrote
            // them: id, then name, image URL and thumbnail URL.
            return new SocialGroup(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public SocialGroup[] newArray(int size) {
            return new SocialGroup[size];
        }
    };

    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    @Expose
    @SerializedName("thumb_url")
    private String thumbUrl;

    public SocialGroup(long id, String name, String imageUrl, String thumbUrl) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.thumbUrl = thumbUrl;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getThumbUrl() {
        return this.thumbUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order, or adding a field, needs the same change in createFromParcel, since
        // the parcel holds no field names.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.imageUrl);
        dest.writeString(this.thumbUrl);
    }
}
