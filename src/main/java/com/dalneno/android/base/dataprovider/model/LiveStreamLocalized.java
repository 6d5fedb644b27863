/*
 * Holds one language's title and description for a live stream, tied to its parent by
 * liveStreamId. It is a Gson-mapped JSON object and an Android Parcelable. LiveStream writes and
 * reads these entries back to back inside its own parcel, so the field order in writeToParcel and
 * createFromParcel must stay matched. equals and hashCode use all five fields, including the
 * mutable liveStreamId.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@SuppressLint("ParcelCreator")
public final class LiveStreamLocalized implements Parcelable {

    public static final Creator<LiveStreamLocalized> CREATOR = new ParcelCreator();

    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("language")
    private String language;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * Without SerializedName, Gson keys this field by its name. Besides the constructor, it can be
     * set later through setLiveStreamId.
     */
    @Expose
    private long liveStreamId;

    public LiveStreamLocalized(long id,
                               String language,
                               String title,
                               String description,
                               long liveStreamId) {

        // These non-null checks are what let hashCode call hashCode on the three strings directly.
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");

        this.id = id;
        this.language = language;
        this.title = title;
        this.description = description;
        this.liveStreamId = liveStreamId;
    }

    public final String getDescription() {
        return this.description;
    }

    public final long getId() {
        return this.id;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final long getLiveStreamId() {
        return this.liveStreamId;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        } else if (!(other instanceof LiveStreamLocalized)) {
            return false;
        } else {
            LiveStreamLocalized localized = (LiveStreamLocalized) other;

            if (this.id != localized.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.language, localized.language)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, localized.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, localized.description)) {
                return false;
            } else {
                return this.liveStreamId == localized.liveStreamId;
            }
        }


    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * liveStreamId is part of equals and hashCode. Changing it while the object sits in a
     * hash-based set breaks lookups, and inside a LiveStream it also changes the parent's equality
     * and hash.
     */
    public final void setLiveStreamId(long liveStreamId) {
        this.liveStreamId = liveStreamId;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(this.id);
        result = result * 31 + this.language.hashCode();
        result = result * 31 + this.title.hashCode();
        result = result * 31 + this.description.hashCode();
        // Each step multiplies by 31 and adds the next field's hash, with int overflow wrapping.
        return result * 31 + Long.hashCode(this.liveStreamId);
    }

    @Override
    public String toString() {

        long id = this.id;
        String language = this.language;
        String title = this.title;
        String description = this.description;
        long liveStreamId = this.liveStreamId;
        return "LiveStreamLocalized(id=" + id + ", language=" + language + ", title=" + title + ", description=" + description + ", liveStreamId=" + liveStreamId + ")";

    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {

        Intrinsics.checkNotNullParameter(dest, "dest");
        // createFromParcel reads these back in this order. Because LiveStream reads entries back
        // to back, one extra or missing write here would misalign every later entry.
        dest.writeLong(this.id);
        dest.writeString(this.language);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeLong(this.liveStreamId);
    }

    public static final class ParcelCreator implements Creator<LiveStreamLocalized> {

        @Override
        public final LiveStreamLocalized createFromParcel(Parcel parcel) {

            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Left-to-right argument evaluation keeps the reads in the write order; a null string
            // from the parcel fails the constructor checks.
            return new LiveStreamLocalized(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong());

        }

        @Override
        public final LiveStreamLocalized[] newArray(int size) {
            return new LiveStreamLocalized[size];
        }
    }

}
