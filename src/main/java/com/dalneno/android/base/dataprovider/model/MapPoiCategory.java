/*
 * Groups the POIs of one map category with the category's localized entries and the id of the map
 * it belongs to. Gson reads id, localized and pois from JSON. The category parcels itself as id,
 * mapId, then each list as a count followed by its items, and MapPoiCategoryCreator reads them
 * back in the same order. Nested POIs go through MapPoi's own parcel code, so the whole category
 * tree travels in one parcel.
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
public final class MapPoiCategory implements Parcelable {
    public static final Parcelable.Creator<MapPoiCategory> CREATOR = new MapPoiCategoryCreator();
    @Expose @SerializedName("id") private long id;
    /**
     * Exposed with no SerializedName, so Gson uses the key mapId. setMapId can overwrite the value
     * later.
     */
    @Expose private long mapId;
    @Expose @SerializedName("localized") private List<MapPoiCategoryLocalized> localized;
    @Expose @SerializedName("pois") private List<MapPoi> pois;

    /**
     * Creates an empty category with fresh, empty lists.
     */
    public MapPoiCategory(long id, long mapId) {
        this(id, mapId, new ArrayList(0), new ArrayList(0));
    }

    /**
     * Both lists must be non-null and are stored as passed in, not copied.
     */
    public MapPoiCategory(long id, long mapId, List<MapPoiCategoryLocalized> localized, List<MapPoi> pois) {
        Intrinsics.checkNotNullParameter(localized, "localized");
        Intrinsics.checkNotNullParameter(pois, "pois");
        this.id = id;
        this.mapId = mapId;
        this.localized = localized;
        this.pois = pois;
    }

    public final long getId() {
        return this.id;
    }

    public final List<MapPoiCategoryLocalized> getLocalized() {
        return this.localized;
    }

    public final long getMapId() {
        return this.mapId;
    }

    public final List<MapPoi> getPois() {
        return this.pois;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Equality covers id, mapId and both lists, so it calls equals on every MapPoi, which includes
     * its marker and user.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MapPoiCategory)) {
            return false;
        }
        MapPoiCategory mapPoiCategory = (MapPoiCategory) other;
        if (this.id != mapPoiCategory.id) {
            return false;
        }
        if (this.mapId != mapPoiCategory.mapId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localized, mapPoiCategory.localized)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pois, mapPoiCategory.pois)) {
            return false;
        }
        return true;
    }

    /**
     * Changing mapId changes equals and hashCode.
     */
    public final void setMapId(long mapId) {
        this.mapId = mapId;
    }

    @Override
    public int hashCode() {
        return (((((Long.hashCode(this.id) * 31) + Long.hashCode(this.mapId)) * 31) + this.localized.hashCode()) * 31) + this.pois.hashCode();
    }

    @Override
    public String toString() {
        long id = this.id;
        long mapId = this.mapId;
        List localized = this.localized;
        List pois = this.pois;
        return "MapPoiCategory(id=" + id + ", mapId=" + mapId + ", localized=" + localized + ", pois=" + pois + ")";
    }


    public static final class MapPoiCategoryCreator implements Parcelable.Creator<MapPoiCategory> {

        @Override
        public final MapPoiCategory createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            long id = parcel.readLong();
            long mapId = parcel.readLong();
            int localizedCount = parcel.readInt();
            ArrayList localized = new ArrayList(localizedCount);
            int poiIndex = 0;
            for (int localizedIndex = 0; localizedIndex != localizedCount; localizedIndex++) {
                localized.add(MapPoiCategoryLocalized.CREATOR.createFromParcel(parcel));
            }
            // The POI count is read only after every localized entry has been read. Each POI then
            // reads its own variable-length record through MapPoi.CREATOR.
            int poisCount = parcel.readInt();
            ArrayList pois = new ArrayList(poisCount);
            while (poiIndex != poisCount) {
                pois.add(MapPoi.CREATOR.createFromParcel(parcel));
                poiIndex++;
            }
            return new MapPoiCategory(id, mapId, localized, pois);
        }

        @Override
        public final MapPoiCategory[] newArray(int size) {
            return new MapPoiCategory[size];
        }}

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeLong(this.id);
        dest.writeLong(this.mapId);
        List<MapPoiCategoryLocalized> localizedList = this.localized;
        dest.writeInt(localizedList.size());
        for (MapPoiCategoryLocalized mapPoiCategoryLocalized : localizedList) {
            mapPoiCategoryLocalized.writeToParcel(dest, flags);
        }
        List<MapPoi> poiList = this.pois;
        dest.writeInt(poiList.size());
        for (MapPoi mapPoi : poiList) {
            mapPoi.writeToParcel(dest, flags);
        }
    }
}
