/*
 * Describes one forecast day with two attached lists. The scalar fields are an id, a date, an icon
 * type, and actual and apparent minimum and maximum temperatures. One list holds per-language
 * summaries (WeatherDayLocalized) and the other holds hourly entries (WeatherHour). Gson fills it
 * from snake_case JSON keys, and it travels between Android components as a Parcelable.
 * writeToParcel writes the seven scalars, then each list as a size int followed by each element's
 * own parcel data. ParcelCreator reads them back in exactly that order and hands each element to
 * that type's CREATOR.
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
public final class WeatherDay implements Parcelable {
    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("date")
    @Expose
    private long date;

    @SerializedName("icon_type")
    @Expose
    private int iconType;

    @SerializedName("min_temperature")
    @Expose
    private int minTemperature;

    @SerializedName("max_temperature")
    @Expose
    private int maxTemperature;

    @SerializedName("apparent_min_temperature")
    @Expose
    private int apparentMinTemperature;

    @SerializedName("apparent_max_temperature")
    @Expose
    private int apparentMaxTemperature;

    /**
     * Holds one WeatherDayLocalized per summary. The constructors require it to be non-null, and
     * it may be empty.
     */
    @SerializedName("localized")
    @Expose
    private List<WeatherDayLocalized> localized;

    /**
     * Holds the hourly entries of this day. Its size is written before its elements when
     * parcelled.
     */
    @SerializedName("hours")
    @Expose
    private List<WeatherHour> hours;

    /**
     * Only the two lists are checked, because the other fields are primitives and may hold any
     * value, including 0.
     */
    public WeatherDay(final long id, final long date, final int iconType, final int minTemperature,
                      final int maxTemperature, final int apparentMinTemperature, final int apparentMaxTemperature,
                      final List<WeatherDayLocalized> localized, final List<WeatherHour> hours) {
        Intrinsics.checkNotNullParameter(localized, "localized");
        Intrinsics.checkNotNullParameter(hours, "hours");

        this.id = id;
        this.date = date;
        this.iconType = iconType;
        this.minTemperature = minTemperature;
        this.maxTemperature = maxTemperature;
        this.apparentMinTemperature = apparentMinTemperature;
        this.apparentMaxTemperature = apparentMaxTemperature;
        this.localized = localized;
        this.hours = hours;
    }

    public final int getApparentMaxTemperature() {
        return this.apparentMaxTemperature;
    }

    public final int getApparentMinTemperature() {
        return this.apparentMinTemperature;
    }

    public final long getDate() {
        return this.date;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this object's equals
     * and hashCode.
     */
    public final List<WeatherHour> getHours() {
        return this.hours;
    }

    public static final class ParcelCreator implements Parcelable.Creator<WeatherDay> {
        @Override
        public final WeatherDay createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            // The field order must match writeToParcel: two longs, five ints, then the two
            // size-prefixed lists.
            final long id = parcel.readLong();
            final long date = parcel.readLong();
            final int iconType = parcel.readInt();
            final int minTemperature = parcel.readInt();
            final int maxTemperature = parcel.readInt();
            final int apparentMinTemperature = parcel.readInt();
            final int apparentMaxTemperature = parcel.readInt();
            // Size prefix written by writeToParcel, also used as the ArrayList capacity. For
            // example, 3 means exactly three WeatherDayLocalized records are read before the hours
            // size.
            int size = parcel.readInt();
            final List<WeatherDayLocalized> localized = new ArrayList<>(size);
            int i = 0;

            // Stops when i reaches size, so a prefix of 0 gives an empty list and no element data
            // is consumed.
            while (i != size) {
                final WeatherDayLocalized item = WeatherDayLocalized.CREATOR.createFromParcel(parcel);
                localized.add(item);
                ++i;
            }

            // The same variable is reused for the hours count, which follows directly after the
            // last localized record.
            size = parcel.readInt();
            final List<WeatherHour> hours = new ArrayList<>(size);

            for (i = 0; i != size; ++i) {
                final WeatherHour item = WeatherHour.CREATOR.createFromParcel(parcel);
                hours.add(item);
            }

            return new WeatherDay(
                    id, date, iconType, minTemperature, maxTemperature, apparentMinTemperature, apparentMaxTemperature,
                    localized, hours
            );
        }

        @Override
        public final WeatherDay[] newArray(final int size) {
            return new WeatherDay[size];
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

        if (!(instance instanceof WeatherDay)) {
            return false;
        } else {
            final WeatherDay that = (WeatherDay) instance;

            // The scalar fields are compared first with ==. The lists are compared afterwards
            // through areEqual, which compares their elements in order.
            if (this.id != that.id) {
                return false;
            }

            if (this.date != that.date) {
                return false;
            }

            if (this.iconType != that.iconType) {
                return false;
            }

            if (this.minTemperature != that.minTemperature) {
                return false;
            }

            if (this.maxTemperature != that.maxTemperature) {
                return false;
            }

            if (this.apparentMinTemperature != that.apparentMinTemperature) {
                return false;
            }

            if (this.apparentMaxTemperature != that.apparentMaxTemperature) {
                return false;
            }

            if (!Intrinsics.areEqual(this.localized, that.localized)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.hours, that.hours)) {
                return false;
            }

            return true;
        }
    }

    public final int getIconType() {
        return this.iconType;
    }

    public final long getId() {
        return this.id;
    }

    @Override
    public int hashCode() {
        // Long.hashCode XORs the high and low 32 bits. For example, id 1 and date 0 give 1 and
        // then 31 * 1 + 0 = 31 before the ints are added.
        int result = Long.hashCode(this.id);
        result = 31 * result + Long.hashCode(this.date);
        result = 31 * result + this.iconType;
        result = 31 * result + this.minTemperature;
        result = 31 * result + this.maxTemperature;
        result = 31 * result + this.apparentMinTemperature;
        result = 31 * result + this.apparentMaxTemperature;
        // A list's hash depends on every element, so editing a nested hour or summary changes this
        // day's hash.
        result = 31 * result + this.localized.hashCode();
        result = 31 * result + this.hours.hashCode();
        return result;
    }

    public final List<WeatherDayLocalized> getLocalized() {
        return this.localized;
    }

    public final int getMaxTemperature() {
        return this.maxTemperature;
    }

    public final int getMinTemperature() {
        return this.minTemperature;
    }

    @Override
    public String toString() {
        long tmpId = this.id;
        long tmpDate = this.date;
        int tmpIconType = this.iconType;
        int tmpMinTemperature = this.minTemperature;
        int tmpMaxTemperature = this.maxTemperature;
        int tmpApparentMinTemperature = this.apparentMinTemperature;
        int tmpApparentMaxTemperature = this.apparentMaxTemperature;
        List<?> tmpLocalized = this.localized;
        List<?> tmpHours = this.hours;
        return "WeatherDay(id=" + tmpId + ", date=" + tmpDate + ", iconType=" + tmpIconType
                + ", minTemperature=" + tmpMinTemperature + ", maxTemperature=" + tmpMaxTemperature
                + ", apparentMinTemperature=" + tmpApparentMinTemperature + ", apparentMaxTemperature="
                + tmpApparentMaxTemperature + ", localized=" + tmpLocalized + ", hours=" + tmpHours + ')';
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeLong(this.id);
        dest.writeLong(this.date);
        dest.writeInt(this.iconType);
        dest.writeInt(this.minTemperature);
        dest.writeInt(this.maxTemperature);
        dest.writeInt(this.apparentMinTemperature);
        dest.writeInt(this.apparentMaxTemperature);
        List<WeatherDayLocalized> tmpLocalized = this.localized;
        // The count goes first so the reader knows how many WeatherDayLocalized records to read.
        dest.writeInt(tmpLocalized.size());
        Iterator<WeatherDayLocalized> it = tmpLocalized.iterator();

        while (it.hasNext()) {
            (it.next()).writeToParcel(dest, flags);
        }

        final List<WeatherHour> tmpHours = this.hours;
        // Written after every localized record, matching the point where createFromParcel reads
        // the hours count.
        dest.writeInt(tmpHours.size());
        final Iterator<WeatherHour> it1 = tmpHours.iterator();

        while (it1.hasNext()) {
            ((WeatherHour) it1.next()).writeToParcel(dest, flags);
        }
    }

    /**
     * Convenience constructor that starts both lists empty, with capacity 0, so the non-null
     * checks pass.
     */
    public WeatherDay(final long id, final long date, final int iconType, final int minTemperature,
                      final int maxTemperature, final int apparentMinTemperature, final int apparentMaxTemperature) {
        this(id, date, iconType, minTemperature, maxTemperature, apparentMinTemperature, apparentMaxTemperature,
                new ArrayList<>(0), new ArrayList<>(0));
    }

    /**
     * Also used by WeatherDay arrays and by any code that unparcels a WeatherDay.
     */
    public static final Parcelable.Creator<WeatherDay> CREATOR = new WeatherDay.ParcelCreator();
}
