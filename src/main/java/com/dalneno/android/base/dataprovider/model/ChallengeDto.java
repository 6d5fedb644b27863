/*
 * Holds a value string and a signature string, which Gson maps from the "value" and "signature"
 * keys and which parcel as two strings in that order. Both fields are kept non-null by the
 * constructor checks and by setSignature. That lets hashCode call hashCode() on each field without
 * null guards. Only signature can change after construction; value is fixed once the object is
 * built.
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
public final class ChallengeDto implements Parcelable {

    @Expose()
    @SerializedName("value")
    private String value;

    @Expose()
    @SerializedName("signature")
    private String signature;

    public ChallengeDto() {
        // Mask 3 sets bits 1 and 2, so both fields take their default.
        this(null, null, 3, null);
    }

    public ChallengeDto(String value, String signature) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(signature, "signature");
        this.value = value;
        this.signature = signature;
    }

    // Each bit set in mask replaces the matching argument with its default (an empty string).
    public ChallengeDto(String value, String signature, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : value, (mask & 2) != 0 ? "" : signature);
    }

    public final String getValue() {
        return value;
    }

    public final void setSignature(String signature) {
        // Applies the same non-null rule as the constructor, and the label is the name the
        // exception message shows.
        Intrinsics.checkNotNullParameter(signature, "<set-?>");
        this.signature = signature;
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
        if (!(other instanceof ChallengeDto)) {
            return false;
        }
        ChallengeDto challengeDto = (ChallengeDto) other;
        boolean result = true;
        result = result && Intrinsics.areEqual(value, challengeDto.value);
        result = result && Intrinsics.areEqual(signature, challengeDto.signature);
        return result;
    }

    @Override
    public int hashCode() {
        // Folds value and then signature with a multiplier of 31, the same two fields equals
        // compares.
        int result = value.hashCode();
        result = result * 31 + signature.hashCode();
        return result;
    }

    @Override
    public String toString() {
        String value = this.value;
        String signature = this.signature;
        return "ChallengeDto(value=" + value + ", signature=" + signature + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // value is written before signature, and CREATOR reads two strings in that order, so
        // swapping the lines on either side would swap the fields.
        dest.writeString(this.value);
        dest.writeString(this.signature);
    }

    public static final Creator<ChallengeDto> CREATOR = new Creator() {
        public ChallengeDto createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the first string read becomes value, and a
            // null from the parcel fails the non-null check.
            return new ChallengeDto(parcel.readString(), parcel.readString());
        }

        public ChallengeDto[] newArray(int size) {
            return new ChallengeDto[size];
        }
    };
}
