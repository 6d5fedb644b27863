/*
 * Wraps the redirect URL returned when an online top-up starts; Gson reads it from the
 * "redirect_url" JSON key, and the class can be passed as an Android Parcelable. The no-argument
 * constructor goes through the mask constructor, which supplies the default URL.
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
public final class InitOnlineTopUpResponse implements Parcelable {

    public static final Creator<InitOnlineTopUpResponse> CREATOR = new ParcelCreator();

    @Expose
    @SerializedName("redirect_url")
    private String redirectUrl;

    /**
     * The URL must not be null; the check throws otherwise, which lets hashCode call
     * redirectUrl.hashCode() without a guard.
     */
    public InitOnlineTopUpResponse(String redirectUrl) {

        Intrinsics.checkNotNullParameter(redirectUrl, "redirectUrl");
        this.redirectUrl = redirectUrl;
    }

    public final String getRedirectUrl() {
        return this.redirectUrl;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        } else if (!(other instanceof InitOnlineTopUpResponse)) {
            return false;
        } else {
            InitOnlineTopUpResponse response = (InitOnlineTopUpResponse) other;
            return Intrinsics.areEqual(this.redirectUrl, response.redirectUrl);
        }

    }

    @Override
    public int hashCode() {
        return this.redirectUrl.hashCode();
    }

    @Override
    public String toString() {
        return "InitOnlineTopUpResponse(redirectUrl=" + this.redirectUrl + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {

        Intrinsics.checkNotNullParameter(dest, "dest");
        // The parcel holds only this string. createFromParcel reads it back and passes it through
        // the same null check.
        dest.writeString(this.redirectUrl);

    }

    public InitOnlineTopUpResponse() {
        // Mask 1 sets the only bit, so the null passed here is never used.
        this((String) null, 1, (DefaultConstructorMarker) null);
    }

    // A set bit 1 in mask replaces the redirect URL with an empty string.
    public InitOnlineTopUpResponse(String redirectUrl, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : redirectUrl);
    }

    public static final class ParcelCreator implements Creator<InitOnlineTopUpResponse> {

        @Override
        public final InitOnlineTopUpResponse createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new InitOnlineTopUpResponse(parcel.readString());
        }

        @Override
        public final InitOnlineTopUpResponse[] newArray(int size) {
            return new InitOnlineTopUpResponse[size];
        }
    }
}
