/*
 * Carries a single url string, which Gson reads from the "url" key and which passes between
 * Android components as a Parcelable. The url is kept non-null: the public constructor checks it,
 * and the no-arg constructor supplies the default through the mask constructor. hashCode relies on
 * that by calling url.hashCode() directly. writeToParcel writes only the string, and CREATOR reads
 * it back.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@SuppressLint("ParcelCreator")
public final class CashlessUrlDto implements Parcelable {

    @Expose()
    @SerializedName("url")
    private String url;

    public CashlessUrlDto() {
        // Mask 1 sets the only bit, so url takes its default.
        this(null, 1, null);
    }

    public CashlessUrlDto(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    // Bit 1 of mask replaces url with its default (an empty string).
    public CashlessUrlDto(String url, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : url);
    }

    public final String getUrl() {
        return url;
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
        if (!(other instanceof CashlessUrlDto)) {
            return false;
        }
        CashlessUrlDto cashlessDto = (CashlessUrlDto) other;
        boolean result = true;
        result = result && Intrinsics.areEqual(url, cashlessDto.url);
        return result;
    }

    @Override
    public int hashCode() {
        // There is no null guard here, because every constructor path stores a non-null url.
        int result = url.hashCode();
        return result;
    }

    @Override
    public String toString() {
        String url = this.url;
        return "CashlessUrlDto(url=" + url + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The string is the whole parcel payload; CREATOR reads exactly one string back.
        dest.writeString(this.url);
    }

    public static final Creator<CashlessUrlDto> CREATOR = new Creator() {
        public CashlessUrlDto createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A null string from the parcel fails the constructor's non-null check.
            return new CashlessUrlDto(parcel.readString());
        }

        public CashlessUrlDto[] newArray(int size) {
            return new CashlessUrlDto[size];
        }
    };
}
