/*
 * Holds one language's summary text for a forecast day, with its own id and the id of the day it
 * belongs to. id, language and summary come from JSON. weatherDayId has no @SerializedName, so
 * Gson derives its key from the field name, and it can also be set later through setWeatherDayId.
 * WeatherDay parcels a list of these by calling writeToParcel on each element and reading each one
 * back through CREATOR. Each record is id, language, summary, weatherDayId, in that order.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@SuppressLint("ParcelCreator")
public final class WeatherDayLocalized implements Parcelable {
    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("language")
    @Expose
    private String language;

    @SerializedName("summary")
    @Expose
    private String summary;

    /**
     * Links this summary to its WeatherDay by id. It takes part in equals and hashCode, so
     * changing it changes equality.
     */
    @Expose
    private long weatherDayId;

    /**
     * language and summary must be non-null, and each check throws with the parameter's name. The
     * two ids are primitives, so 0 is accepted.
     */
    public WeatherDayLocalized(final long id, final String language, final String summary, final long weatherDayId) {
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(summary, "summary");

        this.id = id;
        this.language = language;
        this.summary = summary;
        this.weatherDayId = weatherDayId;
    }

    public final long getId() {
        return this.id;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final long getWeatherDayId() {
        return this.weatherDayId;
    }

    public static final class ParcelCreator implements Parcelable.Creator<WeatherDayLocalized> {
        @Override
        public final WeatherDayLocalized createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads long, string, string, long, which is the order writeToParcel uses. A null
            // string read here fails the constructor's checks.
            return new WeatherDayLocalized(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readLong());
        }

        @Override
        public final WeatherDayLocalized[] newArray(final int size) {
            return new WeatherDayLocalized[size];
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

        if (!(instance instanceof WeatherDayLocalized)) {
            return false;
        } else {
            final WeatherDayLocalized that = (WeatherDayLocalized) instance;

            if (this.id != that.id) {
                return false;
            }

            // The strings are compared null-safely and the ids by value, so all four fields must
            // match for equality.
            if (!Intrinsics.areEqual(this.language, that.language)) {
                return false;
            } else if (!Intrinsics.areEqual(this.summary, that.summary)) {
                return false;
            } else {
                return this.weatherDayId == that.weatherDayId;
            }
        }
    }

    /**
     * Changing this value changes hashCode, so an instance already stored in a hash-based
     * collection would then sit under the wrong hash.
     */
    public final void setWeatherDayId(final long weatherDayId) {
        this.weatherDayId = weatherDayId;
    }

    @Override
    public int hashCode() {
        // Multiplies by 31 across id, language, summary and weatherDayId in that order.
        // Long.hashCode folds each 64-bit id into an int.
        int result = Long.hashCode(this.id);
        result = 31 * result + this.language.hashCode();
        result = 31 * result + this.summary.hashCode();
        result = 31 * result + Long.hashCode(this.weatherDayId);
        return result;
    }

    @Override
    public String toString() {
        final long tmpId = this.id;
        final String tmpLanguage = this.language;
        final String tmpSummary = this.summary;
        final long tmpWeatherDayId = this.weatherDayId;
        return "WeatherDayLocalized(id=" + tmpId + ", language=" + tmpLanguage + ", summary=" + tmpSummary
                + ", weatherDayId=" + tmpWeatherDayId + ')';
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Each record is a fixed sequence of four values. WeatherDay writes its localized list as
        // a count followed by these records back to back.
        dest.writeLong(this.id);
        dest.writeString(this.language);
        dest.writeString(this.summary);
        dest.writeLong(this.weatherDayId);
    }

    /**
     * WeatherDay.ParcelCreator calls this creator once for each localized record it reads.
     */
    public static final Parcelable.Creator<WeatherDayLocalized> CREATOR = new WeatherDayLocalized.ParcelCreator();
}
