/*
 * Holds one language version of a map title, with its own id and the id of the map it belongs to.
 * The record moves through JSON via Gson and through Android parcels via MapLocalizedCreator,
 * which reads the four fields in the same order writeToParcel writes them.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@SuppressLint("ParcelCreator")
public final class MapLocalized implements Parcelable {
    public static final Parcelable.Creator<MapLocalized>  CREATOR = new MapLocalizedCreator();
    @Expose @SerializedName("id") private long id;
    @Expose @SerializedName("language") private String language;
    @Expose @SerializedName("title") private String title;
    /**
     * Has Expose but no SerializedName, so Gson uses the field name mapId as the JSON key.
     * setMapId can replace the value after construction.
     */
    @Expose private long mapId;

    /**
     * Kotlin's parameter check rejects a null language or title before any field is assigned.
     */
    public MapLocalized(long id, String language, String title, long mapId) {
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.language = language;
        this.title = title;
        this.mapId = mapId;
    }

    public final long getId() {
        return this.id;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final long getMapId() {
        return this.mapId;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MapLocalized)) {
            return false;
        }
        MapLocalized poi = (MapLocalized) other;
        if (this.id != poi.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.language, poi.language)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, poi.title)) {
            return false;
        }
        if (this.mapId == poi.mapId) {
            return true;
        }
        return false;
    }

    /**
     * Changing mapId changes equals and hashCode, so an instance held in a hash-based set, or used
     * as a map key, should not be updated in place.
     */
    public final void setMapId(long mapId) {
        this.mapId = mapId;
    }

    @Override
    public int hashCode() {
        return ((((Long.hashCode(this.id) * 31) + this.language.hashCode()) * 31) + this.title.hashCode()) * 31 + Long.hashCode(this.mapId);
    }

    @Override
    public String toString() {
        return "MapLocalized(id=" + this.id + ", language=" + this.language + ", title=" + this.title + ", mapId=" + this.mapId + ")";
    }


    public static final class MapLocalizedCreator implements Parcelable.Creator<MapLocalized> {

        @Override
        public final MapLocalized createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads happen in the order id,
            // language, title, mapId, which matches writeToParcel.
            return new MapLocalized(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readLong());
        }

        @Override
        public final MapLocalized[] newArray(int size) {
            return new MapLocalized[size];
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeLong(this.id);
        dest.writeString(this.language);
        dest.writeString(this.title);
        dest.writeLong(this.mapId);
    }
}
