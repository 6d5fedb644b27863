/*
 * Model the request body for an online top-up: a tag type and counter, an RFID id, tag data, an
 * integer amount and a currency code, mapped to JSON keys through Gson annotations. Callers can
 * build it empty, with all six values, or through the mask constructor, which replaces chosen
 * arguments with 0 or an empty string. All three constructors end in the six-argument one, which
 * rejects null strings. The parcel form is the six fields in declaration order, read back in the
 * same order by the creator.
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
public final class OnlineTopUpRequest implements Parcelable {
    @Expose
    @SerializedName("tag_type")
    private int tagType;
    @Expose
    @SerializedName("rfid_id")
    private String rfidId;
    @Expose
    @SerializedName("counter")
    private int counter;
    @Expose
    @SerializedName("tag_data")
    private String tagData;
    @Expose
    @SerializedName("amount")
    private int amount;
    @Expose
    @SerializedName("currency")
    private String currency;
    public static final Parcelable.Creator<OnlineTopUpRequest> CREATOR = new OnlineTopUpRequest.OnlineTopUpRequestCreator();

    public OnlineTopUpRequest() {
        // Mask 63 is 0b111111 and sets all six bits, so every field takes its default: the ints
        // become 0 and the strings empty, and the nulls passed here are never stored.
        this(0, null, 0, null, 0, null, 63, null);
    }

    public OnlineTopUpRequest(int tagType, String rfidId, int counter, String tagData, int amount, String currency) {
        super();
        Intrinsics.checkNotNullParameter(rfidId, "rfidId");
        Intrinsics.checkNotNullParameter(tagData, "tagData");
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.tagType = tagType;
        this.rfidId = rfidId;
        this.counter = counter;
        this.tagData = tagData;
        this.amount = amount;
        this.currency = currency;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public OnlineTopUpRequest(int tagType, String rfidId, int counter, String tagData, int amount, String currency, int mask, DefaultConstructorMarker marker) {
        // For mask 5, bits 1 and 4 are set, so tagType and counter become 0 while the other four
        // arguments pass through.
        this((mask & 1) != 0 ? 0 : tagType, (mask & 2) != 0 ? "" : rfidId, (mask & 4) != 0 ? 0 : counter,
                (mask & 8) != 0 ? "" : tagData, (mask & 16) != 0 ? 0 : amount, (mask & 32) != 0 ? "" : currency);
    }

    @Override
    public String toString() {
        return "OnlineTopUpRequest(tagType=" + this.tagType + ", rfidId=" + this.rfidId + ", counter=" + this.counter + ", tagData=" + this.tagData + ", amount=" + this.amount + ", currency=" + this.currency + ")";
    }

    @Override
    public int hashCode() {
        // For tagType 1 the chain starts at Integer.hashCode(1), which is 1, then multiplies by 31
        // and adds the rfidId hash, continuing in field order.
        int result = Integer.hashCode(this.tagType);
        result = result * 31 + this.rfidId.hashCode();
        result = result * 31 + Integer.hashCode(this.counter);
        result = result * 31 + this.tagData.hashCode();
        result = result * 31 + Integer.hashCode(this.amount);
        result = result * 31 + this.currency.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof OnlineTopUpRequest) {
                OnlineTopUpRequest request = (OnlineTopUpRequest) o;
                // Ints are compared with == and strings with Intrinsics.areEqual, all six in
                // declaration order.
                if (this.tagType == request.tagType && Intrinsics.areEqual(this.rfidId, request.rfidId) && this.counter == request.counter && Intrinsics.areEqual(this.tagData, request.tagData) && this.amount == request.amount && Intrinsics.areEqual(this.currency, request.currency)) {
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
        // Ints and strings alternate here, so the creator must call the matching readInt and
        // readString in exactly this order.
        dest.writeInt(this.tagType);
        dest.writeString(this.rfidId);
        dest.writeInt(this.counter);
        dest.writeString(this.tagData);
        dest.writeInt(this.amount);
        dest.writeString(this.currency);
    }

    public static final class OnlineTopUpRequestCreator implements Parcelable.Creator<OnlineTopUpRequest> {
        @Override
        public final OnlineTopUpRequest createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int tagType = parcel.readInt();
            String rfidId = parcel.readString();
            int counter = parcel.readInt();
            String tagData = parcel.readString();
            int amount = parcel.readInt();
            String currency = parcel.readString();
            // A null string in any of the three string slots makes this constructor throw.
            return new OnlineTopUpRequest(tagType, rfidId, counter, tagData, amount, currency);
        }

        @Override
        public final OnlineTopUpRequest[] newArray(int size) {
            // Returns an array of nulls, as Parcelable array support requires.
            return new OnlineTopUpRequest[size];
        }
    }
}
