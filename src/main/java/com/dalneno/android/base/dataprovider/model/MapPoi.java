/*
 * Holds one point of interest on a map. It has a position; image, thumbnail and icon URLs; a
 * color; an optional place name, category id and user id; an optional user parsed from JSON;
 * localized entries; and optional Google Maps marker options. Gson fills the exposed fields from
 * JSON, and the POI also travels as a Parcelable, where MapPoiCreator reads back exactly what
 * writeToParcel writes, using a 0 or 1 flag before the nullable category id, user id and user.
 * resolveName picks the display text from the category localization, the place name or the user,
 * whichever is present first.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUiHelper;
import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@SuppressLint("ParcelCreator")
public final class MapPoi implements Parcelable {
    public static final Parcelable.Creator<MapPoi> CREATOR = new MapPoiCreator();
    @Expose @SerializedName("id") private long id;
    @Expose @SerializedName("latitude") private double latitude;
    @Expose @SerializedName("longitude") private double longitude;
    @Expose @SerializedName("image_url") private String imageUrl;
    @Expose @SerializedName("thumb_url") private String thumbUrl;
    @Expose @SerializedName("icon_url") private String iconUrl;
    @Expose @SerializedName("color") private int color;
    /**
     * placeName, mapPoiCategoryId, userId and marker are public and have no Expose annotation, so
     * a Gson instance that skips unexposed fields neither reads nor writes them.
     */
    public String placeName;
    public Long mapPoiCategoryId;
    public Long userId;
    /**
     * Gson reads this field from JSON but leaves it out when it writes a POI.
     */
    @Expose(deserialize = true, serialize = false) @SerializedName("user") private User user;
    @Expose @SerializedName("localized") private List<MapPoiLocalized> localized;
    /**
     * Parceled with writeParcelable and included in equals and hashCode.
     */
    public MarkerOptions marker;

    /**
     * Short constructor with no user, no marker and an empty localized list.
     */
    public MapPoi(long id, double latitude, double longitude, String imageUrl, String thumbUrl, String iconUrl, int color, String placeName, Long mapPoiCategoryId, Long userId) {
        this(id, latitude, longitude, imageUrl, thumbUrl, iconUrl, color, placeName, mapPoiCategoryId, userId, null, new ArrayList(0), null);
    }

    /**
     * imageUrl, thumbUrl, iconUrl and localized must be non-null. placeName, both ids, user and
     * marker may be null.
     */
    public MapPoi(long id, double latitude, double longitude, String imageUrl, String thumbUrl, String iconUrl, int color, String placeName, Long mapPoiCategoryId, Long userId, User user, List<MapPoiLocalized> localized, MarkerOptions marker) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(thumbUrl, "thumbUrl");
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        Intrinsics.checkNotNullParameter(localized, "localized");
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.imageUrl = imageUrl;
        this.thumbUrl = thumbUrl;
        this.iconUrl = iconUrl;
        this.color = color;
        this.placeName = placeName;
        this.mapPoiCategoryId = mapPoiCategoryId;
        this.userId = userId;
        this.user = user;
        this.localized = localized;
        this.marker = marker;
    }

    /**
     * setMarker, setUser, setUserId, setId and setMapPoiCategoryId all change fields that equals
     * and hashCode use, so remove a POI from any hash-based collection before calling them.
     */
    public final void setMarker(MarkerOptions markerOptions) {
        this.marker = markerOptions;
    }

    public final void setUser(User user) {
        this.user = user;
    }

    public final void setUserId(Long l) {
        this.userId = l;
    }

    public final int getColor() {
        return this.color;
    }

    // Category POIs use their localized title; otherwise the place name, then the user's name.
    public final String resolveName(Context context) {
        // Examples: when a category id is set, the title comes from
        // AppUiHelper.findMapPoiLocalized on the localized list, even if placeName is also set.
        // With no category id and placeName "Pier", the result is "Pier". With neither, the result
        // is the user's display name, or "" when there is no user or the display name is null.
        Intrinsics.checkNotNullParameter(context, "context");
        if (this.mapPoiCategoryId != null) {
            return AppUiHelper.INSTANCE.findMapPoiLocalized(context, this.localized).getTitle();
        }
        if (this.placeName != null) {
            String placeName = this.placeName;
            return placeName == null ? "" : placeName;
        }
        User user = this.user;
        if (user != null) {
            String displayName = user.getDisplayName(context);
            if (displayName != null) {
                return displayName;
            }
        }
        return "";
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final long getId() {
        return this.id;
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
        if (!(other instanceof MapPoi)) {
            return false;
        }
        MapPoi poi = (MapPoi) other;
        if (this.id != poi.id) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and tells 0.0 from -0.0, which matches
        // Double.hashCode.
        if (Double.compare(this.latitude, poi.latitude) != 0) {
            return false;
        }
        if (Double.compare(this.longitude, poi.longitude) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, poi.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbUrl, poi.thumbUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconUrl, poi.iconUrl)) {
            return false;
        }
        if (this.color != poi.color) {
            return false;
        }
        if (!Intrinsics.areEqual(this.placeName, poi.placeName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mapPoiCategoryId, poi.mapPoiCategoryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, poi.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.user, poi.user)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localized, poi.localized)) {
            return false;
        }
        if (Intrinsics.areEqual(this.marker, poi.marker)) {
            return true;
        }
        return false;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-31 fold and field order as equals. Each nullable field adds 0
        // when null, so a POI with no place name, ids, user or marker still gets a hash.
        int result = ((((((Long.hashCode(this.id) * 31 + Double.hashCode(this.latitude)) * 31 + Double.hashCode(this.longitude)) * 31 + this.imageUrl.hashCode()) * 31 + this.thumbUrl.hashCode()) * 31 + this.iconUrl.hashCode()) * 31 + this.color) * 31;
        String str = this.placeName;
        int hashCode = (result + (str == null ? 0 : str.hashCode())) * 31;
        Long categoryId = this.mapPoiCategoryId;
        int hashCode2 = (hashCode + (categoryId == null ? 0 : categoryId.hashCode())) * 31;
        Long userIdValue = this.userId;
        int hashCode3 = (hashCode2 + (userIdValue == null ? 0 : userIdValue.hashCode())) * 31;
        User user = this.user;
        int hashCode4 = (((hashCode3 + (user == null ? 0 : user.hashCode())) * 31) + this.localized.hashCode()) * 31;
        MarkerOptions markerOptions = this.marker;
        return hashCode4 + (markerOptions != null ? markerOptions.hashCode() : 0);
    }

    public final List<MapPoiLocalized> getLocalized() {
        return this.localized;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final Long getMapPoiCategoryId() {
        return this.mapPoiCategoryId;
    }

    public final MarkerOptions getMarker() {
        return this.marker;
    }

    public final String getPlaceName() {
        return this.placeName;
    }

    public final String getThumbUrl() {
        return this.thumbUrl;
    }

    @Override
    public String toString() {
        long id = this.id;
        double latitude = this.latitude;
        double longitude = this.longitude;
        String imageUrl = this.imageUrl;
        String thumbUrl = this.thumbUrl;
        String iconUrl = this.iconUrl;
        int color = this.color;
        String placeName = this.placeName;
        Long mapPoiCategoryId = this.mapPoiCategoryId;
        Long userId = this.userId;
        User user = this.user;
        List localized = this.localized;
        MarkerOptions marker = this.marker;
        return "MapPoi(id=" + id + ", latitude=" + latitude + ", longitude=" + longitude + ", imageUrl=" + imageUrl + ", thumbUrl=" + thumbUrl + ", iconUrl=" + iconUrl + ", color=" + color + ", placeName=" + placeName + ", mapPoiCategoryId=" + mapPoiCategoryId + ", userId=" + userId + ", user=" + user + ", localized=" + localized + ", marker=" + marker + ")";
    }

    public final User getUser() {
        return this.user;
    }

    public final Long getUserId() {
        return this.userId;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeLong(this.id);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.imageUrl);
        dest.writeString(this.thumbUrl);
        dest.writeString(this.iconUrl);
        dest.writeInt(this.color);
        dest.writeString(this.placeName);
        Long categoryId = this.mapPoiCategoryId;
        if (categoryId == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeLong(categoryId);
        }
        Long userIdValue = this.userId;
        if (userIdValue == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeLong(userIdValue);
        }
        User user = this.user;
        if (user == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            user.writeToParcel(dest, flags);
        }
        List<MapPoiLocalized> localizedList = this.localized;
        dest.writeInt(localizedList.size());
        for (MapPoiLocalized mapPoiLocalized : localizedList) {
            mapPoiLocalized.writeToParcel(dest, flags);
        }
        // writeParcelable stores the marker's class name along with it, which is why the reader
        // passes a class loader. A null marker is written as null.
        dest.writeParcelable(this.marker, flags);
    }

    public final void setId(long mapPoiId) {
        this.id = mapPoiId;
    }

    public final void setMapPoiCategoryId(Long mapPoiCategoryId) {
        this.mapPoiCategoryId = mapPoiCategoryId;
    }


    /**
     * Reads the fields in the order writeToParcel writes them. The category id comes before the
     * user id, and the marker comes last.
     */
    public static final class MapPoiCreator implements Parcelable.Creator<MapPoi> {

        @Override
        public final MapPoi createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            long id = parcel.readLong();
            double latitude = parcel.readDouble();
            double longitude = parcel.readDouble();
            String imageUrl = parcel.readString();
            String thumbUrl = parcel.readString();
            String iconUrl = parcel.readString();
            int color = parcel.readInt();
            String placeName = parcel.readString();
            // userId starts as null and is set only when its flag is nonzero.
            Long userId = null;
            Long categoryId = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
            if (parcel.readInt() != 0) {
                userId = Long.valueOf(parcel.readLong());
            }
            // The user is rebuilt through User.CREATOR only when its flag is nonzero; otherwise
            // nothing is read for it.
            User user = parcel.readInt() == 0 ? null : User.CREATOR.createFromParcel(parcel);
            int localizedCount = parcel.readInt();
            ArrayList localizedList = new ArrayList(localizedCount);
            for (int i = 0; i != localizedCount; i++) {
                localizedList.add(MapPoiLocalized.CREATOR.createFromParcel(parcel));
            }
            // The marker is read last, inside the constructor call and after the localized items,
            // using MapPoi's class loader to resolve the parceled class.
            return new MapPoi(id, latitude, longitude, imageUrl, thumbUrl, iconUrl, color, placeName, categoryId, userId, user, localizedList, parcel.readParcelable(MapPoi.class.getClassLoader()));
        }

        @Override
        public final MapPoi[] newArray(int size) {
            return new MapPoi[size];
        }
    }
}
