/*
 * Holds one map record as Gson parses it from JSON. The record has an image and its thumbnail, a
 * geographic position, two flags, and the anchor, bearing and size in meters used to place the
 * image, plus localized entries and POI categories. The record also travels between Android
 * components as a Parcelable: writeToParcel writes the scalars in a fixed order and then each list
 * as a count followed by its items, and MapCreator reads the same order back and rebuilds the
 * object through the full constructor. equals, hashCode and toString use every field, including
 * both lists, so two maps are equal only when their nested localized entries and categories, with
 * their POIs, match in order.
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

/**
 * Silences the Android lint check about the Parcelable creator; the creator is the CREATOR field
 * below, backed by MapCreator.
 */
@SuppressLint("ParcelCreator")
public final class Map implements Parcelable {
    /**
     * Android looks up this public static field by name when it rebuilds a Map from a parcel, so
     * the field must keep this exact name and type.
     */
    public static final Parcelable.Creator<Map>  CREATOR = new MapCreator();
    /**
     * The SerializedName values are the JSON keys Gson reads and writes. Expose only matters when
     * Gson is built to skip fields without it, and every field in this class carries it.
     */
    @Expose @SerializedName("id") private long id;
    @Expose @SerializedName("image_url") private String imageUrl;
    @Expose @SerializedName("thumb_url") private String thumbUrl;
    @Expose @SerializedName("latitude") private double latitude;
    @Expose @SerializedName("longitude") private double longitude;
    @Expose @SerializedName("is_interactive") private boolean isInteractive;
    @Expose @SerializedName("is_overlay_enabled") private boolean isOverlayEnabled;
    @Expose @SerializedName("image_anchor_x") private double imageAnchorX;
    @Expose @SerializedName("image_anchor_y") private double imageAnchorY;
    @Expose @SerializedName("image_bearing") private double imageBearing;
    @Expose @SerializedName("image_width_meters") private double imageWidthMeters;
    @Expose @SerializedName("image_height_meters") private double imageHeightMeters;
    /**
     * Order matters in both lists: equals and hashCode compare them element by element, and the
     * parcel keeps the same order.
     */
    @Expose @SerializedName("localized") private List<MapLocalized> localized;
    @Expose @SerializedName("categories") private List<MapPoiCategory> categories;

    /**
     * Convenience constructor for a map with no localized entries and no categories. It passes
     * fresh empty ArrayLists, so the list fields are not null.
     */
    public Map(long id, String imageUrl, String thumbUrl, double latitude, double longitude, boolean isInteractive, boolean isOverlayEnabled, double imageAnchorX, double imageAnchorY, double imageBearing, double imageWidthMeters, double imageHeightMeters) {
        this(id, imageUrl, thumbUrl, latitude, longitude, isInteractive, isOverlayEnabled, imageAnchorX, imageAnchorY, imageBearing, imageWidthMeters, imageHeightMeters, new ArrayList(0), new ArrayList(0));
    }

    /**
     * Kotlin's parameter check rejects a null imageUrl, thumbUrl, localized or categories before
     * any field is set. The lists are stored as passed in, so later changes the caller makes to
     * them show up in this map.
     */
    public Map(long id, String imageUrl, String thumbUrl, double latitude, double longitude, boolean isInteractive, boolean isOverlayEnabled, double imageAnchorX, double imageAnchorY, double imageBearing, double imageWidthMeters, double imageHeightMeters, List<MapLocalized> localized, List<MapPoiCategory> categories) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(thumbUrl, "thumbUrl");
        Intrinsics.checkNotNullParameter(localized, "localized");
        Intrinsics.checkNotNullParameter(categories, "categories");
        this.id = id;
        this.imageUrl = imageUrl;
        this.thumbUrl = thumbUrl;
        this.latitude = latitude;
        this.longitude = longitude;
        this.isInteractive = isInteractive;
        this.isOverlayEnabled = isOverlayEnabled;
        this.imageAnchorX = imageAnchorX;
        this.imageAnchorY = imageAnchorY;
        this.imageBearing = imageBearing;
        this.imageWidthMeters = imageWidthMeters;
        this.imageHeightMeters = imageHeightMeters;
        this.localized = localized;
        this.categories = categories;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this map's equals and
     * hashCode.
     */
    public final List<MapPoiCategory> getCategories() {
        return this.categories;
    }

    public final long getId() {
        return this.id;
    }

    public final double getImageAnchorX() {
        return this.imageAnchorX;
    }

    public final double getImageAnchorY() {
        return this.imageAnchorY;
    }

    @Override
    public final int describeContents() {
        // Zero tells Android that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Map)) {
            return false;
        }
        Map map = (Map)other;
        if (this.id != map.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, map.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbUrl, map.thumbUrl)) {
            return false;
        }
        // Unlike ==, Double.compare treats two NaN values as equal and treats 0.0 and -0.0 as
        // different, which keeps equals consistent with Double.hashCode.
        if (Double.compare(this.latitude, map.latitude) != 0) {
            return false;
        }
        if (Double.compare(this.longitude, map.longitude) != 0) {
            return false;
        }
        if (this.isInteractive != map.isInteractive) {
            return false;
        }
        if (this.isOverlayEnabled != map.isOverlayEnabled) {
            return false;
        }
        if (Double.compare(this.imageAnchorX, map.imageAnchorX) != 0) {
            return false;
        }
        if (Double.compare(this.imageAnchorY, map.imageAnchorY) != 0) {
            return false;
        }
        if (Double.compare(this.imageBearing, map.imageBearing) != 0) {
            return false;
        }
        if (Double.compare(this.imageWidthMeters, map.imageWidthMeters) != 0) {
            return false;
        }
        if (Double.compare(this.imageHeightMeters, map.imageHeightMeters) != 0) {
            return false;
        }
        // List equality is element-wise and order-sensitive, so this calls MapLocalized.equals and
        // MapPoiCategory.equals on each pair of entries.
        if (!Intrinsics.areEqual(this.localized, map.localized)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categories, map.categories)) {
            return false;
        }
        return true;
    }

    public final double getImageBearing() {
        return this.imageBearing;
    }

    public final double getImageHeightMeters() {
        return this.imageHeightMeters;
    }

    @Override
    public int hashCode() {
        // Folds each field into the result by multiplying by 31, in the same order as equals. A
        // boolean adds 1231 for true and 1237 for false, so two maps that differ only in
        // isInteractive end up with hashes that differ by 6 times a power of 31.
        return ((((((((((((Long.hashCode(this.id) * 31 + imageUrl.hashCode()) * 31 + thumbUrl.hashCode()) * 31 + Double.hashCode(this.latitude)) * 31 + Double.hashCode(this.longitude)) * 31 + Boolean.hashCode(this.isInteractive)) * 31 + Boolean.hashCode(this.isOverlayEnabled)) * 31 + Double.hashCode(this.imageAnchorX)) * 31 + Double.hashCode(this.imageAnchorY)) * 31 + Double.hashCode(this.imageBearing)) * 31 + Double.hashCode(this.imageWidthMeters)) * 31 + Double.hashCode(this.imageHeightMeters)) * 31 + localized.hashCode()) * 31 + categories.hashCode();
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final double getImageWidthMeters() {
        return this.imageWidthMeters;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final List<MapLocalized> getLocalized() {
        return this.localized;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final String getThumbUrl() {
        return this.thumbUrl;
    }

    @Override
    public String toString() {
        // Produces text such as Map(id=5, imageUrl=..., ...). The lists print through their own
        // toString, so every nested item appears in full.
        long id = this.id;
        String imageUrl = this.imageUrl;
        String thumbUrl = this.thumbUrl;
        double latitude = this.latitude;
        double longitude = this.longitude;
        boolean isInteractive = this.isInteractive;
        boolean isOverlayEnabled = this.isOverlayEnabled;
        double imageAnchorX = this.imageAnchorX;
        double imageAnchorY = this.imageAnchorY;
        double imageBearing = this.imageBearing;
        double imageWidthMeters = this.imageWidthMeters;
        double imageHeightMeters = this.imageHeightMeters;
        List localized = this.localized;
        List categories = this.categories;
        return "Map(id=" + id + ", imageUrl=" + imageUrl + ", thumbUrl=" + thumbUrl + ", latitude=" + latitude + ", longitude=" + longitude + ", isInteractive=" + isInteractive + ", isOverlayEnabled=" + isOverlayEnabled + ", imageAnchorX=" + imageAnchorX + ", imageAnchorY=" + imageAnchorY + ", imageBearing=" + imageBearing + ", imageWidthMeters=" + imageWidthMeters + ", imageHeightMeters=" + imageHeightMeters + ", localized=" + localized + ", categories=" + categories + ")";
    }

    public final boolean isInteractive() {
        return this.isInteractive;
    }

    public final boolean isOverlayEnabled() {
        return this.isOverlayEnabled;
    }


    /**
     * Rebuilds a Map by reading values in exactly the order writeToParcel writes them. A change to
     * either side must be copied to the other, or every later field is read from the wrong
     * position.
     */
    public static final class MapCreator implements Parcelable.Creator<Map> {

        @Override
        public final Map createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            long id = parcel.readLong();
            String imageUrl = parcel.readString();
            String thumbUrl = parcel.readString();
            double latitude = parcel.readDouble();
            double longitude = parcel.readDouble();
            // Booleans travel as ints: writeToParcel writes 1 or 0, and any nonzero value reads
            // back as true.
            boolean isInteractive = parcel.readInt() != 0;
            boolean isOverlayEnabled = parcel.readInt() != 0;
            double imageAnchorX = parcel.readDouble();
            double imageAnchorY = parcel.readDouble();
            double imageBearing = parcel.readDouble();
            double imageWidthMeters = parcel.readDouble();
            double imageHeightMeters = parcel.readDouble();
            // Each list is preceded by its size, and the loop reads that many items. For example,
            // a count of 2 makes MapLocalized.CREATOR read two entries before the categories count
            // is read.
            int localizedCount = parcel.readInt();
            ArrayList localizedList = new ArrayList(localizedCount);
            int i = 0;
            while (i != localizedCount) {
                localizedList.add(MapLocalized.CREATOR.createFromParcel(parcel));
                i++;
            }
            // Each category carries its own localized entries and POIs, so this loop reads the
            // whole nested tree.
            int categoriesCount = parcel.readInt();
            ArrayList list = new ArrayList(categoriesCount);
            for (int j = 0; j != categoriesCount; j++) {
                list.add(MapPoiCategory.CREATOR.createFromParcel(parcel));
            }
            return new Map(id, imageUrl, thumbUrl, latitude, longitude, isInteractive, isOverlayEnabled, imageAnchorX, imageAnchorY, imageBearing, imageWidthMeters, imageHeightMeters, localizedList, list);
        }

        @Override
        public final Map[] newArray(int size) {
            return new Map[size];
        }}

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeLong(this.id);
        dest.writeString(this.imageUrl);
        dest.writeString(this.thumbUrl);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeInt(this.isInteractive ? 1 : 0);
        dest.writeInt(this.isOverlayEnabled ? 1 : 0);
        dest.writeDouble(this.imageAnchorX);
        dest.writeDouble(this.imageAnchorY);
        dest.writeDouble(this.imageBearing);
        dest.writeDouble(this.imageWidthMeters);
        dest.writeDouble(this.imageHeightMeters);
        List<MapLocalized> localizedList = this.localized;
        dest.writeInt(localizedList.size());
        for (MapLocalized localizedItem : localizedList) {
            localizedItem.writeToParcel(dest, flags);
        }
        List<MapPoiCategory> categoryList = this.categories;
        dest.writeInt(categoryList.size());
        for (MapPoiCategory category : categoryList) {
            category.writeToParcel(dest, flags);
        }
    }
}
