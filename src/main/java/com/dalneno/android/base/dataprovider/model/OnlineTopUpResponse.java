/*
 * Model the server's answer to an online top-up: an RFID id, an amount, a currency, an integer
 * state, and an optional redirect URL and public data string, filled from JSON by Gson. Only
 * rfidId and currency must be non-null; redirectUrl and publicData may be null, and equals and
 * hashCode handle that case. Getters expose state, redirect URL, public data and amount. Parceling
 * writes the six fields in declaration order and the creator reads them back in that order, so a
 * null redirect URL or public data comes back as null.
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
public final class OnlineTopUpResponse implements Parcelable {
    /**
     * Holds no fields or methods here; it exists only as this static instance.
     */
    public static final OnlineTopUpResponse.OnlineTopUpResponseCompanion companion = new OnlineTopUpResponse.OnlineTopUpResponseCompanion(null);
    @Expose
    @SerializedName("rfid_id")
    private String rfidId;
    @Expose
    @SerializedName("amount")
    private int amount;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("state")
    private int state;
    @Expose
    @SerializedName("redirect_url")
    private String redirectUrl;
    @Expose
    @SerializedName("public_data")
    private String publicData;
    public static final Parcelable.Creator<OnlineTopUpResponse> CREATOR = new OnlineTopUpResponse.OnlineTopUpResponseCreator();

    public OnlineTopUpResponse() {
        // Mask 63 sets all six bits: rfidId and currency become empty strings, amount and state
        // become 0, and redirectUrl and publicData stay null.
        this(null, 0, null, 0, null, null, 63, null);
    }

    /**
     * redirectUrl and publicData are not checked, so either may be null.
     */
    public OnlineTopUpResponse(String rfidId, int amount, String currency, int state, String redirectUrl, String publicData) {
        super();
        Intrinsics.checkNotNullParameter(rfidId, "rfidId");
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.rfidId = rfidId;
        this.amount = amount;
        this.currency = currency;
        this.state = state;
        this.redirectUrl = redirectUrl;
        this.publicData = publicData;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public OnlineTopUpResponse(String rfidId, int amount, String currency, int state, String redirectUrl, String publicData, int mask, DefaultConstructorMarker marker) {
        // For mask 48, bits 16 and 32 are set, so only redirectUrl and publicData default to null
        // while the first four arguments pass through unchanged.
        this((mask & 1) != 0 ? "" : rfidId, (mask & 2) != 0 ? 0 : amount, (mask & 4) != 0 ? "" : currency,
                (mask & 8) != 0 ? 0 : state, (mask & 16) != 0 ? null : redirectUrl, (mask & 32) != 0 ? null : publicData);
    }

    public final int getState() {
        return this.state;
    }

    public final String getRedirectUrl() {
        return this.redirectUrl;
    }

    public final String getPublicData() {
        return this.publicData;
    }

    public final int getAmount() {
        return this.amount;
    }

    @Override
    public String toString() {
        return "OnlineTopUpResponse(rfidId=" + this.rfidId + ", amount=" + this.amount + ", currency=" + this.currency + ", state=" + this.state + ", redirectUrl=" + this.redirectUrl + ", publicData=" + this.publicData + ")";
    }

    @Override
    public int hashCode() {
        // Starts from rfidId rather than an int field because rfidId is the first property.
        int result = this.rfidId.hashCode();
        result = result * 31 + Integer.hashCode(this.amount);
        result = result * 31 + this.currency.hashCode();
        result = result * 31 + Integer.hashCode(this.state);
        // A null redirectUrl or publicData adds 0 instead of calling hashCode on null.
        result = result * 31 + (this.redirectUrl == null ? 0 : this.redirectUrl.hashCode());
        result = result * 31 + (this.publicData == null ? 0 : this.publicData.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof OnlineTopUpResponse) {
                OnlineTopUpResponse response = (OnlineTopUpResponse) o;
                // Intrinsics.areEqual treats two nulls as equal, so two responses without a
                // redirect URL still match on that field.
                if (Intrinsics.areEqual(this.rfidId, response.rfidId) && this.amount == response.amount && Intrinsics.areEqual(this.currency, response.currency) && this.state == response.state && Intrinsics.areEqual(this.redirectUrl, response.redirectUrl) && Intrinsics.areEqual(this.publicData, response.publicData)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.rfidId);
        dest.writeInt(this.amount);
        dest.writeString(this.currency);
        dest.writeInt(this.state);
        // Parcel.writeString accepts null and readString returns it as null, so the optional
        // fields need no presence flag.
        dest.writeString(this.redirectUrl);
        dest.writeString(this.publicData);
    }

    public static final class OnlineTopUpResponseCreator implements Parcelable.Creator<OnlineTopUpResponse> {
        @Override
        public final OnlineTopUpResponse createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String rfidId = parcel.readString();
            int amount = parcel.readInt();
            String currency = parcel.readString();
            int state = parcel.readInt();
            String redirectUrl = parcel.readString();
            String publicData = parcel.readString();
            // A null rfidId or currency read here makes the constructor throw, while nulls in the
            // last two slots are accepted.
            return new OnlineTopUpResponse(rfidId, amount, currency, state, redirectUrl, publicData);
        }

        @Override
        public final OnlineTopUpResponse[] newArray(int size) {
            return new OnlineTopUpResponse[size];
        }
    }

    public static final class OnlineTopUpResponseCompanion {
        public OnlineTopUpResponseCompanion() {
        }

        /**
         * Takes the marker only to select this overload and delegates to the no-argument
         * constructor.
         */
        public OnlineTopUpResponseCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
