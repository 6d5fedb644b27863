/*
 * Holds one language's summary text for a forecast hour, with its own id and the id of the hour it
 * belongs to. id, language and summary come from JSON. weatherHourId has no @SerializedName, so
 * Gson derives its key from the field name, and setWeatherHourId can also assign it later.
 * WeatherHour parcels its list of these by calling writeToParcel on each element and reading each
 * one back through CREATOR. Each record is id, language, summary, weatherHourId.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@SuppressLint("ParcelCreator")
public final class WeatherHourLocalized implements Parcelable {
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
     * Links this summary to its WeatherHour by id. It is part of equals and hashCode, so setting
     * it changes equality.
     */
    @Expose
    private long weatherHourId;

    /**
     * language and summary must be non-null, and each check throws with the parameter's name. The
     * ids are primitives, so 0 is allowed.
     */
    public WeatherHourLocalized(final long id, final String language, final String summary, final long weatherHourId) {
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(summary, "summary");

        this.id = id;
        this.language = language;
        this.summary = summary;
        this.weatherHourId = weatherHourId;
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

    public final long getWeatherHourId() {
        return this.weatherHourId;
    }

    public static final class ParcelCreator implements Parcelable.Creator<WeatherHourLocalized> {
        @Override
        public final WeatherHourLocalized createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads long, string, string, long, the same order writeToParcel uses. A null string
            // read here fails the constructor's non-null checks.
            return new WeatherHourLocalized(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readLong());
        }

        @Override
        public final WeatherHourLocalized[] newArray(final int size) {
            return new WeatherHourLocalized[size];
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

        if (!(instance instanceof WeatherHourLocalized)) {
            return false;
        } else {
            final WeatherHourLocalized that = (WeatherHourLocalized) instance;

            if (this.id != that.id) {
                return false;
            }

            // The strings are compared null-safely and the ids by value, so all four fields must
            // match.
            if (!Intrinsics.areEqual(this.language, that.language)) {
                return false;
            } else if (!Intrinsics.areEqual(this.summary, that.summary)) {
                return false;
            } else {
                return this.weatherHourId == that.weatherHourId;
            }
        }
    }

    /**
     * Changing this value changes hashCode, so an instance already held in a hash-based collection
     * would end up under the wrong hash.
     */
    public final void setWeatherHourId(final long weatherHourId) {
        this.weatherHourId = weatherHourId;
    }

    @Override
    public int hashCode() {
        // Multiplies by 31 across id, language, summary and weatherHourId. Long.hashCode folds
        // each 64-bit id into an int.
        int result = Long.hashCode(this.id);
        result = 31 * result + this.language.hashCode();
        result = 31 * result + this.summary.hashCode();
        result = 31 * result + Long.hashCode(this.weatherHourId);
        return result;
    }

    @Override
    public String toString() {
        long tmpId = this.id;
        String tmpLanguage = this.language;
        String tmpSummary = this.summary;
        long tmpWeatherHourId = this.weatherHourId;
        return "WeatherHourLocalized(id=" + tmpId + ", language=" + tmpLanguage + ", summary=" + tmpSummary + ", weatherHourId=" + tmpWeatherHourId + ')';
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // A fixed four-value record. WeatherHour writes its localized list as a count followed by
        // these records back to back.
        dest.writeLong(this.id);
        dest.writeString(this.language);
        dest.writeString(this.summary);
        dest.writeLong(this.weatherHourId);
    }

    /**
     * WeatherHour.ParcelCreator calls this creator once for each localized record it reads.
     */
    public static final Parcelable.Creator<WeatherHourLocalized> CREATOR = new WeatherHourLocalized.ParcelCreator();
}
