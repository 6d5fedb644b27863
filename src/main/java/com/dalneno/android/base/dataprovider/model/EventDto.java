/*
 * Describes an event as a Gson-mapped record that also implements Parcelable: names, dates,
 * coordinates, URLs, language and country settings, display flags and a list of per-language
 * entries. The constructor rejects null for every reference argument, which lets equals, hashCode
 * and toString use the fields without null checks. writeToParcel emits the scalar fields in
 * declaration order, with booleans as 0/1 ints, then the localized list as a count followed by
 * each EventLocalizedDto's own layout. EventDtoCreator reads the same sequence back and hands it
 * to the constructor.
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
public final class EventDto implements Parcelable {
    public static final Parcelable.Creator<EventDto> CREATOR = new EventDtoCreator();

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("identifier")
    private String identifier;

    @Expose
    @SerializedName("start_date")
    private long startDate;

    @Expose
    @SerializedName("end_date")
    private long endDate;

    @Expose
    @SerializedName("latitude")
    private double latitude;

    @Expose
    @SerializedName("longitude")
    private double longitude;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("languages")
    private String languages;

    @Expose
    @SerializedName("default_language")
    private String defaultLanguage;

    @Expose
    @SerializedName("countries")
    private String countries;

    @Expose
    @SerializedName("default_country")
    private String defaultCountry;

    @Expose
    @SerializedName("units")
    private String units;

    @Expose
    @SerializedName("timezone")
    private String timezone;

    @Expose
    @SerializedName("firebase_id")
    private String firebaseId;

    @Expose
    @SerializedName("contains_schedule")
    private boolean containsSchedule;

    @Expose
    @SerializedName("display_tickets_detail")
    private boolean displayTicketsDetail;

    @Expose
    @SerializedName("display_merchandise_detail")
    private boolean displayMerchandiseDetail;

    @Expose
    @SerializedName("modules")
    private String modules;

    /**
     * Per-language entries; the constructor requires a non-null list, which may be empty, and
     * writeToParcel writes its size ahead of the entries.
     */
    @Expose
    @SerializedName("localized")
    private List<EventLocalizedDto> localized;

    public EventDto(String name, String identifier, long startDate, long endDate, double latitude, double longitude,
            String url, String languages, String defaultLanguage, String countries, String defaultCountry,
            String units, String timezone, String firebaseId, boolean containsSchedule,
            boolean displayTicketsDetail, boolean displayMerchandiseDetail, String modules,
            List<EventLocalizedDto> localized) {
        // Each reference argument is checked and throws if null; the primitive arguments need no
        // check.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(languages, "languages");
        Intrinsics.checkNotNullParameter(defaultLanguage, "defaultLanguage");
        Intrinsics.checkNotNullParameter(countries, "countries");
        Intrinsics.checkNotNullParameter(defaultCountry, "defaultCountry");
        Intrinsics.checkNotNullParameter(units, "units");
        Intrinsics.checkNotNullParameter(timezone, "timezone");
        Intrinsics.checkNotNullParameter(firebaseId, "firebaseId");
        Intrinsics.checkNotNullParameter(modules, "modules");
        Intrinsics.checkNotNullParameter(localized, "localized");
        this.name = name;
        this.identifier = identifier;
        this.startDate = startDate;
        this.endDate = endDate;
        this.latitude = latitude;
        this.longitude = longitude;
        this.url = url;
        this.languages = languages;
        this.defaultLanguage = defaultLanguage;
        this.countries = countries;
        this.defaultCountry = defaultCountry;
        this.units = units;
        this.timezone = timezone;
        this.firebaseId = firebaseId;
        this.containsSchedule = containsSchedule;
        this.displayTicketsDetail = displayTicketsDetail;
        this.displayMerchandiseDetail = displayMerchandiseDetail;
        this.modules = modules;
        this.localized = localized;
    }

    public final boolean isContainsSchedule(){
        return this.containsSchedule;
    }

    public final String getCountries(){
        return this.countries;
    }

    public final String getDefaultCountry(){
        return this.defaultCountry;
    }

    public final String getDefaultLanguage(){
        return this.defaultLanguage;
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
        if (!(other instanceof EventDto)) {
            return false;
        }
        EventDto dto = (EventDto) other;
        if (!Intrinsics.areEqual(name, dto.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(identifier, dto.identifier)) {
            return false;
        }
        if (startDate != dto.startDate) {
            return false;
        }
        if (endDate != dto.endDate) {
            return false;
        }
        // Double.compare is used instead of == so that two NaN coordinates count as equal and 0.0
        // differs from -0.0, which keeps equals consistent with Double.hashCode.
        if (Double.compare(latitude, dto.latitude) != 0) {
            return false;
        }
        if (Double.compare(longitude, dto.longitude) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(url, dto.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(languages, dto.languages)) {
            return false;
        }
        if (!Intrinsics.areEqual(defaultLanguage, dto.defaultLanguage)) {
            return false;
        }
        if (!Intrinsics.areEqual(countries, dto.countries)) {
            return false;
        }
        if (!Intrinsics.areEqual(defaultCountry, dto.defaultCountry)) {
            return false;
        }
        if (!Intrinsics.areEqual(units, dto.units)) {
            return false;
        }
        if (!Intrinsics.areEqual(timezone, dto.timezone)) {
            return false;
        }
        if (!Intrinsics.areEqual(firebaseId, dto.firebaseId)) {
            return false;
        }
        if (containsSchedule != dto.containsSchedule) {
            return false;
        }
        if (displayTicketsDetail != dto.displayTicketsDetail) {
            return false;
        }
        if (displayMerchandiseDetail != dto.displayMerchandiseDetail) {
            return false;
        }
        if (!Intrinsics.areEqual(modules, dto.modules)) {
            return false;
        }
        // List equality compares the entries pairwise in order using EventLocalizedDto.equals.
        if (!Intrinsics.areEqual(localized, dto.localized)) {
            return false;
        }
        return true;
    }

    public final boolean isDisplayMerchandiseDetail(){
        return this.displayMerchandiseDetail;
    }

    public final boolean isDisplayTicketsDetail(){
        return this.displayTicketsDetail;
    }

    @Override
    public int hashCode() {
        // Folds all nineteen fields in declaration order: each step multiplies the running value
        // by 31 and adds the next field's hash, wrapping on int overflow. The list contributes
        // List.hashCode over its entries.
        return (((((((((((((((((name.hashCode() * 31 + identifier.hashCode()) * 31 + Long.hashCode(startDate)) * 31
                + Long.hashCode(endDate)) * 31 + Double.hashCode(latitude)) * 31 + Double.hashCode(longitude)) * 31
                + url.hashCode()) * 31 + languages.hashCode()) * 31 + defaultLanguage.hashCode()) * 31
                + countries.hashCode()) * 31 + defaultCountry.hashCode()) * 31 + units.hashCode()) * 31
                + timezone.hashCode()) * 31 + firebaseId.hashCode()) * 31 + Boolean.hashCode(containsSchedule)) * 31
                + Boolean.hashCode(displayTicketsDetail)) * 31 + Boolean.hashCode(displayMerchandiseDetail)) * 31
                + modules.hashCode()) * 31 + localized.hashCode();
    }

    public final String getLanguages(){
        return this.languages;
    }

    public final double getLatitude(){
        return this.latitude;
    }

    public final List<EventLocalizedDto> getLocalized(){
        return this.localized;
    }

    public final double getLongitude(){
        return this.longitude;
    }

    public final String getModules(){
        return this.modules;
    }

    public final String getUnits(){
        return this.units;
    }

    @Override
    public String toString() {
        return "EventDto(name=" + name + ", identifier=" + identifier + ", startDate=" + startDate + ", endDate="
                + endDate + ", latitude=" + latitude + ", longitude=" + longitude + ", url=" + url + ", languages="
                + languages + ", defaultLanguage=" + defaultLanguage + ", countries=" + countries
                + ", defaultCountry=" + defaultCountry + ", units=" + units + ", timezone=" + timezone
                + ", firebaseId=" + firebaseId + ", containsSchedule=" + containsSchedule + ", displayTicketsDetail="
                + displayTicketsDetail + ", displayMerchandiseDetail=" + displayMerchandiseDetail + ", modules="
                + modules + ", localized=" + localized + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Throws on a null parcel.
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The write order below is the parcel layout and must stay in step with EventDtoCreator; a
        // mismatch makes the reader misread values rather than reject them.
        dest.writeString(this.name);
        dest.writeString(this.identifier);
        dest.writeLong(this.startDate);
        dest.writeLong(this.endDate);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.url);
        dest.writeString(this.languages);
        dest.writeString(this.defaultLanguage);
        dest.writeString(this.countries);
        dest.writeString(this.defaultCountry);
        dest.writeString(this.units);
        dest.writeString(this.timezone);
        dest.writeString(this.firebaseId);
        // Booleans become ints, 1 for true and 0 for false.
        dest.writeInt(this.containsSchedule ? 1 : 0);
        dest.writeInt(this.displayTicketsDetail ? 1 : 0);
        dest.writeInt(this.displayMerchandiseDetail ? 1 : 0);
        dest.writeString(this.modules);
        List<EventLocalizedDto> localized = this.localized;
        // The size goes first so the reader knows how many nested entries follow; an empty list
        // writes only 0.
        dest.writeInt(localized.size());
        Iterator<EventLocalizedDto> iterator = localized.iterator();

        while(iterator.hasNext()) {
            EventLocalizedDto item = iterator.next();
            // Each entry appends its seven strings directly after the previous entry, with no
            // separator.
            item.writeToParcel(dest, flags);
        }
    }

    public static final class EventDtoCreator implements Creator<EventDto> {
        @Override
        public EventDto createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String name = parcel.readString();
            String identifier = parcel.readString();
            long startDate = parcel.readLong();
            long endDate = parcel.readLong();
            double latitude = parcel.readDouble();
            double longitude = parcel.readDouble();
            String url = parcel.readString();
            String languages = parcel.readString();
            String defaultLanguage = parcel.readString();
            String countries = parcel.readString();
            String defaultCountry = parcel.readString();
            String units = parcel.readString();
            String timezone = parcel.readString();
            String firebaseId = parcel.readString();
            // Any non-zero int reads as true.
            boolean containsSchedule = parcel.readInt() != 0;
            boolean displayTicketsDetail = parcel.readInt() != 0;
            boolean displayMerchandiseDetail = parcel.readInt() != 0;
            String modules = parcel.readString();
            // The element count written by writeToParcel; it also sets the initial capacity of the
            // ArrayList.
            int size = parcel.readInt();
            List<EventLocalizedDto> localized = new ArrayList<>(size);

            // Runs exactly size times; for example, a size of 2 reads two EventLocalizedDto
            // layouts back to back and leaves the parcel positioned after the second.
            for(int i = 0; i != size; ++i) {
                localized.add(EventLocalizedDto.CREATOR.createFromParcel(parcel));
            }

            // The constructor checks every string again, so a null read from the parcel throws
            // here.
            return new EventDto(name, identifier, startDate, endDate, latitude, longitude, url, languages, defaultLanguage, countries, defaultCountry, units, timezone, firebaseId, containsSchedule, displayTicketsDetail, displayMerchandiseDetail, modules, localized);
        }

        @Override
        public EventDto[] newArray(int size) {
            return new EventDto[size];
        }
    }
}
