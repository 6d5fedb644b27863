/*
 * Holds a latitude and longitude pair as doubles. Gson maps them to the "latitude" and "longitude"
 * JSON keys, and parcels carry them as two doubles in that order.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@SuppressLint("ParcelCreator")
public final class LocationDto implements Parcelable {

    public static final Creator<LocationDto> CREATOR = new ParcelCreator();

    @Expose
    @SerializedName("latitude")
    private double latitude;

    @Expose
    @SerializedName("longitude")
    private double longitude;

    /**
     * No range check is made: any double, including NaN, is stored as given.
     */
    public LocationDto(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LocationDto)) {
            return false;
        } else {
            LocationDto dto = (LocationDto) other;

            // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0.
            // This matches Double.hashCode, so equal objects hash alike. For example, latitudes
            // 0.0 and -0.0 give a nonzero compare, and equals returns false.
            if (Double.compare(this.latitude, dto.latitude) != 0) {
                return false;
            } else {
                return Double.compare(this.longitude, dto.longitude) == 0;
            }
        }
    }

    @Override
    public int hashCode() {
        int latitudeHash = Double.hashCode(this.latitude);
        // The result is latitudeHash * 31 + longitudeHash, wrapping on int overflow.
        return latitudeHash * 31 + Double.hashCode(this.longitude);
    }

    @Override
    public String toString() {
        return "LocationDto(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {

        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);

    }

    public static final class ParcelCreator implements Creator<LocationDto> {

        @Override
        public final LocationDto createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Latitude is read first because it was written first; Java's left-to-right argument
            // order keeps the pair from being swapped.
            return new LocationDto(parcel.readDouble(), parcel.readDouble());
        }

        @Override
        public final LocationDto[] newArray(int size) {
            return new LocationDto[size];
        }
    }
}
