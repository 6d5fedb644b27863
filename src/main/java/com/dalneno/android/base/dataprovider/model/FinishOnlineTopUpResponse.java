/*
 * Holds an int amount and a currency string, filled by Gson from the amount and currency JSON
 * keys. It is carried through an Android Parcel as an int followed by a string.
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
public final class FinishOnlineTopUpResponse implements Parcelable {
    /**
     * Android finds this static field when unmarshalling. It reads the int and string in the
     * written order.
     */
    public static final Parcelable.Creator<FinishOnlineTopUpResponse> CREATOR = new Creator();

    @Expose
    @SerializedName("amount")
    private int amount;

    /**
     * Never null: the constructor rejects null and the default constructor supplies an empty
     * string.
     */
    @Expose
    @SerializedName("currency")
    private String currency;

    public final int getAmount() {
        return this.amount;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public FinishOnlineTopUpResponse() {
        // Mask 3 sets both bits, so amount defaults to 0 and currency to an empty string.
        this(0, (String)null, 3, (DefaultConstructorMarker)null);
    }

    public FinishOnlineTopUpResponse(int amount, String currency) {
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.amount = amount;
        this.currency = currency;
    }

    // Each set bit of the mask replaces the matching argument with its default value.
    public FinishOnlineTopUpResponse(int amount, String currency, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : amount, (mask & 2) != 0 ? "" : currency);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The int goes first, then the string. createFromParcel reads them in that same order.
        dest.writeInt(this.amount);
        dest.writeString(this.currency);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FinishOnlineTopUpResponse)) {
            return false;
        } else {
            FinishOnlineTopUpResponse response = (FinishOnlineTopUpResponse)other;
            if (this.amount != response.amount) {
                return false;
            } else {
                return Intrinsics.areEqual(this.currency, response.currency);
            }
        }
    }

    @Override
    public int hashCode() {
        // Amount times 31 plus the currency hash. For an amount of 2 the result is 62 plus the
        // currency's hash.
        return this.amount * 31 + this.currency.hashCode();
    }

    @Override
    public String toString() {
        int amount = this.amount;
        String currency = this.currency;
        return "FinishOnlineTopUpResponse(amount=" + amount + ", currency=" + currency + ")";
    }

    public static final class Creator implements Parcelable.Creator<FinishOnlineTopUpResponse> {
        @Override
        public final FinishOnlineTopUpResponse createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            // Java evaluates arguments left to right, so readInt runs before readString, matching
            // the write order. The constructor throws if the string read back is null.
            return new FinishOnlineTopUpResponse(parcel.readInt(), parcel.readString());
        }

        @Override
        public final FinishOnlineTopUpResponse[] newArray(int size) {
            return new FinishOnlineTopUpResponse[size];
        }
    }
}
