/*
 * Holds one language's entry for an event, Gson-mapped and Parcelable: a language code, several
 * URLs and a name. The six-argument constructor sets the language and URL fields, while name is
 * set only by its initializer, by Gson, or by the creator after construction. writeToParcel writes
 * the six constructor fields and then the name. EventLocalizedDtoCreator passes the first six
 * strings to the constructor and assigns the seventh to name. equals and hashCode cover the six
 * constructor fields but not name.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@SuppressLint("ParcelCreator")
public final class EventLocalizedDto implements Parcelable {
    public static final Parcelable.Creator<EventLocalizedDto> CREATOR = new EventLocalizedDtoCreator();

    @Expose
    @SerializedName("language")
    private String language;

    @Expose
    @SerializedName("home_url")
    private String homeUrl;

    @Expose
    @SerializedName("home_image_url")
    private String homeImageUrl;

    @Expose
    @SerializedName("cashless_url")
    private String cashlessUrl;

    @Expose
    @SerializedName("merchandise_url")
    private String merchandiseUrl;

    @Expose
    @SerializedName("tickets_url")
    private String ticketsUrl;

    /**
     * Starts as an empty string because no constructor takes a name; only parcel reading or Gson's
     * direct field assignment changes it.
     */
    @Expose
    @SerializedName("name")
    private String name = "";

    public EventLocalizedDto() {
        // Mask 63 is 0x3F, which sets all six bits, so every constructor field becomes an empty
        // string.
        this(null, null, null, null, null, null, 63, null);
    }

    public final String getName(){
        return this.name;
    }

    public final String getHomeImageUrl(){
        return this.homeImageUrl;
    }

    public final String getHomeUrl(){
        return this.homeUrl;
    }

    public final String getLanguage(){
        return this.language;
    }

    public final String getMerchandiseUrl(){
        return this.merchandiseUrl;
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
        if (!(other instanceof EventLocalizedDto)) {
            return false;
        }
        EventLocalizedDto dto = (EventLocalizedDto) other;
        // Name is not compared, so two entries that differ only by name are equal.
        if (!Intrinsics.areEqual(language, dto.language)) {
            return false;
        }
        if (!Intrinsics.areEqual(homeUrl, dto.homeUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(homeImageUrl, dto.homeImageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(cashlessUrl, dto.cashlessUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(merchandiseUrl, dto.merchandiseUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(ticketsUrl, dto.ticketsUrl)) {
            return false;
        }
        return true;
    }

    public final String getTicketsUrl(){
        return this.ticketsUrl;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, which keeps hashing consistent with
        // equality regardless of name.
        return ((((language.hashCode() * 31 + homeUrl.hashCode()) * 31 + homeImageUrl.hashCode()) * 31
                + cashlessUrl.hashCode()) * 31 + merchandiseUrl.hashCode()) * 31 + ticketsUrl.hashCode();
    }

    @Override
    public String toString() {
        return "EventLocalizedDto(language=" + language + ", homeUrl=" + homeUrl + ", homeImageUrl=" + homeImageUrl
                + ", cashlessUrl=" + cashlessUrl + ", merchandiseUrl=" + merchandiseUrl + ", ticketsUrl=" + ticketsUrl
                + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Seven strings are written in the order createFromParcel reads them. Since every field is
        // a string, a reordering would not fail; it would silently swap values. EventDto nests
        // this layout inside its own parcel.
        dest.writeString(this.language);
        dest.writeString(this.homeUrl);
        dest.writeString(this.homeImageUrl);
        dest.writeString(this.cashlessUrl);
        dest.writeString(this.merchandiseUrl);
        dest.writeString(this.ticketsUrl);
        // Name goes last, after the six constructor fields, because the creator reads it only
        // after building the object.
        dest.writeString(this.name);
    }

    public EventLocalizedDto(String language, String homeUrl, String homeImageUrl, String cashlessUrl,
            String merchandiseUrl, String ticketsUrl) {
        // Every argument must be non-null; hashCode calls hashCode on each of them.
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(homeUrl, "homeUrl");
        Intrinsics.checkNotNullParameter(homeImageUrl, "homeImageUrl");
        Intrinsics.checkNotNullParameter(cashlessUrl, "cashlessUrl");
        Intrinsics.checkNotNullParameter(merchandiseUrl, "merchandiseUrl");
        Intrinsics.checkNotNullParameter(ticketsUrl, "ticketsUrl");
        this.language = language;
        this.homeUrl = homeUrl;
        this.homeImageUrl = homeImageUrl;
        this.cashlessUrl = cashlessUrl;
        this.merchandiseUrl = merchandiseUrl;
        this.ticketsUrl = ticketsUrl;
    }

    // Arguments whose bit is set in mask are replaced by an empty string.
    public EventLocalizedDto(String language, String homeUrl, String homeImageUrl, String cashlessUrl,
            String merchandiseUrl, String ticketsUrl, int mask, DefaultConstructorMarker marker) {
        // For example, mask 0x21 replaces language (bit 1) and ticketsUrl (bit 0x20) with empty
        // strings and keeps the other four arguments.
        this((mask & 1) != 0 ? "" : language, (mask & 2) != 0 ? "" : homeUrl, (mask & 4) != 0 ? "" : homeImageUrl,
                (mask & 8) != 0 ? "" : cashlessUrl, (mask & 0x10) != 0 ? "" : merchandiseUrl,
                (mask & 0x20) != 0 ? "" : ticketsUrl);
    }

    public static final class EventLocalizedDtoCreator implements Creator<EventLocalizedDto> {
        @Override
        public EventLocalizedDto createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the arguments left to right, so the first six strings fill the
            // constructor in write order.
            EventLocalizedDto dto = new EventLocalizedDto(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            // The seventh string is assigned straight to the private field, which the nested
            // creator may access; unlike the constructor fields, it gets no null check.
            dto.name = parcel.readString();
            return dto;
        }

        @Override
        public EventLocalizedDto[] newArray(int size) {
            return new EventLocalizedDto[size];
        }
    }
}
