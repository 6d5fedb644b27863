/*
 * Describes one hour of a forecast: its id, time, icon type, temperature and apparent temperature,
 * the id of its owning day, and a list of per-language summaries (WeatherHourLocalized).
 * WeatherDay keeps a list of these and parcels each one with writeToParcel, then reads it back
 * through CREATOR. Each hour's layout is therefore embedded inside its day's layout. An hour's
 * layout is id, time, iconType, temperature, apparentTemperature and weatherDayId in that order,
 * then a count and each localized entry.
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
public final class WeatherHour implements Parcelable {
    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("time")
    @Expose
    private long time;

    @SerializedName("icon_type")
    @Expose
    private int iconType;

    @SerializedName("temperature")
    @Expose
    private int temperature;

    @SerializedName("apparent_temperature")
    @Expose
    private int apparentTemperature;

    @Expose
    private long weatherDayId;

    /**
     * Per-language summaries for this hour. The constructors require it to be non-null, and it may
     * be empty.
     */
    @SerializedName("localized")
    @Expose
    private List<WeatherHourLocalized> localized;

    /**
     * Only the list is checked. The remaining fields are primitives, so any value, including 0, is
     * accepted.
     */
    public WeatherHour(final long id, final long time, final int iconType, final int temperature,
                       final int apparentTemperature, final long weatherDayId,
                       final List<WeatherHourLocalized> localized) {
        Intrinsics.checkNotNullParameter(localized, "localized");

        this.id = id;
        this.time = time;
        this.iconType = iconType;
        this.temperature = temperature;
        this.apparentTemperature = apparentTemperature;
        this.weatherDayId = weatherDayId;
        this.localized = localized;
    }

    public final int getApparentTemperature() {
        return this.apparentTemperature;
    }

    public final int getIconType() {
        return this.iconType;
    }

    public final long getId() {
        return this.id;
    }

    /**
     * Returns the stored list itself rather than a copy, so edits made through it affect equals
     * and hashCode.
     */
    public final List<WeatherHourLocalized> getLocalized() {
        return this.localized;
    }

    public static final class ParcelCreator implements Parcelable.Creator<WeatherHour> {
        @Override
        public final WeatherHour createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            // Must match writeToParcel: two longs, three ints, one long, then the size-prefixed
            // list.
            final long id = parcel.readLong();
            final long time = parcel.readLong();
            final int iconType = parcel.readInt();
            final int temperature = parcel.readInt();
            final int apparentTemperature = parcel.readInt();
            final long weatherDayId = parcel.readLong();
            // Count written by writeToParcel. For example, 2 reads exactly two
            // WeatherHourLocalized records, and 0 yields an empty list.
            int size = parcel.readInt();
            final List<WeatherHourLocalized> localized = new ArrayList<>(size);

            // Each record is decoded by WeatherHourLocalized's own creator, which consumes exactly
            // its four values.
            for (int i = 0; i != size; ++i) {
                final WeatherHourLocalized item = WeatherHourLocalized.CREATOR.createFromParcel(parcel);
                localized.add(item);
            }

            return new WeatherHour(id, time, iconType, temperature, apparentTemperature, weatherDayId, localized);
        }

        @Override
        public final WeatherHour[] newArray(final int size) {
            return new WeatherHour[size];
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object instance) {
        if (this == instance) {
            return true;
        }

        if (!(instance instanceof WeatherHour)) {
            return false;
        } else {
            final WeatherHour that = (WeatherHour) instance;

            // All six scalars are compared by value before the list, which areEqual compares
            // element by element.
            if (this.id != that.id) {
                return false;
            }

            if (this.time != that.time) {
                return false;
            }

            if (this.iconType != that.iconType) {
                return false;
            }

            if (this.temperature != that.temperature) {
                return false;
            }

            if (this.apparentTemperature != that.apparentTemperature) {
                return false;
            }

            if (this.weatherDayId != that.weatherDayId) {
                return false;
            }

            if (!Intrinsics.areEqual(this.localized, that.localized)) {
                return false;
            }

            return true;
        }
    }

    public final int getTemperature() {
        return this.temperature;
    }

    public final long getTime() {
        return this.time;
    }

    @Override
    public int hashCode() {
        // Follows the same 31-multiplier chain as equals' field order. For example, id 1, time 0
        // and iconType 2 give 1, then 31, then 31 * 31 + 2 = 963.
        int result = Long.hashCode(this.id);
        result = 31 * result + Long.hashCode(this.time);
        result = 31 * result + this.iconType;
        result = 31 * result + this.temperature;
        result = 31 * result + this.apparentTemperature;
        result = 31 * result + Long.hashCode(this.weatherDayId);
        result = 31 * result + this.localized.hashCode();
        return result;
    }

    public final long getWeatherDayId() {
        return this.weatherDayId;
    }

    /**
     * Changes equality and the hash code, so a stored instance in a hash-based collection would
     * then sit under the wrong hash.
     */
    public final void setWeatherDayId(final long weatherDayId) {
        this.weatherDayId = weatherDayId;
    }

    @Override
    public String toString() {
        long tmpId = this.id;
        long tmpTime = this.time;
        int tmpIconType = this.iconType;
        int tmpTemperature = this.temperature;
        int tmpApparentTemperature = this.apparentTemperature;
        long tmpWeatherDayId = this.weatherDayId;
        List<?> tmpLocalized = this.localized;
        return "WeatherHour(id=" + tmpId + ", time=" + tmpTime + ", iconType=" + tmpIconType
                + ", temperature=" + tmpTemperature + ", apparentTemperature=" + tmpApparentTemperature
                + ", weatherDayId=" + tmpWeatherDayId + ", localized=" + tmpLocalized + ')';
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");

        dest.writeLong(this.id);
        dest.writeLong(this.time);
        dest.writeInt(this.iconType);
        dest.writeInt(this.temperature);
        dest.writeInt(this.apparentTemperature);
        dest.writeLong(this.weatherDayId);

        final List<WeatherHourLocalized> tmpLocalized = this.localized;
        // The count precedes the elements, which lets createFromParcel size its loop.
        dest.writeInt(tmpLocalized.size());

        for (final WeatherHourLocalized element : tmpLocalized) {
            element.writeToParcel(dest, flags);
        }
    }

    /**
     * Starts the localized list empty so the non-null check passes.
     */
    public WeatherHour(final long id, final long time, final int iconType, final int temperature,
                       final int apparentTemperature, final long weatherDayId) {
        this(id, time, iconType, temperature, apparentTemperature, weatherDayId, new ArrayList<>(0));
    }

    /**
     * WeatherDay.ParcelCreator calls this once for each hour it reads.
     */
    public static final Parcelable.Creator<WeatherHour> CREATOR = new WeatherHour.ParcelCreator();
}
