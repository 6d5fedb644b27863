/*
 * Carries a success flag and an error string as a record that Gson can read from JSON and that can
 * be passed in a Parcel. writeToParcel stores the flag as an int and then the error.
 * ChangeResponseCreator reads them back in that order and passes them to the constructor.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@SuppressLint("ParcelCreator")
public final class ChangeResponse implements Parcelable {
    public static final Parcelable.Creator<ChangeResponse> CREATOR = new ChangeResponseCreator();

    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("error")
    private String error;

    public ChangeResponse(boolean success, String error) {
        // The error must be non-null even on success; hashCode calls error.hashCode() directly.
        Intrinsics.checkNotNullParameter(error, "error");
        this.success = success;
        this.error = error;
    }

    public final boolean isSuccess(){
        return this.success;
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
        if (!(other instanceof ChangeResponse)) {
            return false;
        }
        ChangeResponse response = (ChangeResponse) other;
        if (success != response.success) {
            return false;
        }
        if (!Intrinsics.areEqual(error, response.error)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: success true with an error whose hash is 5 gives 1231 * 31 + 5 = 38166, since
        // Boolean.hashCode(true) is 1231.
        return Boolean.hashCode(success) * 31 + error.hashCode();
    }

    @Override
    public String toString() {
        return "ChangeResponse(isSuccess=" + success + ", error=" + error + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // True is stored as the int 1 and false as 0.
        dest.writeInt(this.success ? 1 : 0);
        dest.writeString(this.error);
    }

    public static final class ChangeResponseCreator implements Creator<ChangeResponse> {
        @Override
        public ChangeResponse createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Any non-zero int reads back as true.
            return new ChangeResponse(parcel.readInt() != 0, parcel.readString());
        }

        @Override
        public ChangeResponse[] newArray(int size) {
            return new ChangeResponse[size];
        }
    }
}
