/*
 * Holds one accommodation record, which Gson reads from JSON through the @SerializedName keys and
 * which Android passes around as a Parcelable. Each record carries its bus line twice, as
 * busLineId and as a nested BusLine whose fields follow the scalar fields in the same parcel. The
 * masked constructor supplies the all-default values that the no-argument constructor uses.
 * equals, hashCode and toString each use all seven fields.
 */
package com.dalneno.android.shuttlebus.model.accommodation;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalneno.android.shuttlebus.model.bus.BusLine;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class Accommodation implements Parcelable {
    /**
     * Guest's creator also uses it to rebuild a nested accommodation from inside a Guest parcel.
     */
    public static final Parcelable.Creator<Accommodation> CREATOR = new AccommodationCreator();
    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("phone_number")
    private String phoneNumber;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("bus_line_id")
    private long busLineId;
    @Expose
    @SerializedName("bus_line")
    private BusLine busLine;

    /**
     * name, address, phoneNumber, email and busLine must be non-null; id and busLineId may be any
     * long.
     */
    public Accommodation(
        long id,
        String name,
        String address,
        String phoneNumber,
        String email,
        long busLineId,
        BusLine busLine
    ) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(busLine, "busLine");
        this.id = id;
        this.name = name;
        this.address = address;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.busLineId = busLineId;
        this.busLine = busLine;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public Accommodation(
        long id,
        String name,
        String address,
        String phoneNumber,
        String email,
        long busLineId,
        BusLine busLine,
        int mask,
        DefaultConstructorMarker marker
    ) {
        // Masked slots are replaced before the main constructor's null checks run, so nulls passed
        // for them never reach those checks. A masked busLine becomes a fresh BusLine built with
        // its own all-defaults mask 3, giving id 0 and name "".
        this(
            (mask & 1) != 0 ? 0L : id,
            (mask & 2) != 0 ? "" : name,
            (mask & 4) != 0 ? "" : address,
            (mask & 8) != 0 ? "" : phoneNumber,
            (mask & 0x10) != 0 ? "" : email,
            (mask & 0x20) != 0 ? 0L : busLineId,
            (mask & 0x40) != 0 ? new BusLine(0L, null, 3, null) : busLine
        );
    }

    public Accommodation() {
        // 127 is 0x7F, which covers all seven bits, so every placeholder here, including the null
        // busLine, is replaced by a default.
        this(0L, "", "", "", "", 0, null, 127, null);
    }

    public final String getAddress() {
        return address;
    }

    public final BusLine getBusLine() {
        return busLine;
    }

    public final String getEmail() {
        return email;
    }

    public final String getName() {
        return name;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeLong(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.address);
        parcel.writeString(this.phoneNumber);
        parcel.writeString(this.email);
        parcel.writeLong(this.busLineId);
        // The nested BusLine writes its fields inline with no type or null marker before them, so
        // the reader calls BusLine.CREATOR directly.
        this.busLine.writeToParcel(parcel, flags);
    }

    /**
     * busLineId and the nested BusLine are compared separately. Two records with the same
     * busLineId but BusLines of different names are therefore unequal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Accommodation)) {
            return false;
        } else {
            Accommodation accommodation = (Accommodation) other;
            if (this.id != accommodation.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, accommodation.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.address, accommodation.address)) {
                return false;
            } else if (!Intrinsics.areEqual(this.phoneNumber, accommodation.phoneNumber)) {
                return false;
            } else if (!Intrinsics.areEqual(this.email, accommodation.email)) {
                return false;
            } else if (this.busLineId != accommodation.busLineId) {
                return false;
            } else {
                return Intrinsics.areEqual(this.busLine, accommodation.busLine);
            }
        }
    }

    /**
     * Folds the same seven fields as equals, multiplying the running value by 31 before each
     * addition. For example, id 1 with empty strings, busLineId 0 and a default BusLine gives 31^6
     * = 887503681, because empty strings, zero longs and that BusLine all hash to 0.
     */
    public int hashCode() {
        return (((((
                Long.hashCode(this.id) * 31
                + this.name.hashCode()) * 31
                + this.address.hashCode()) * 31
                + this.phoneNumber.hashCode()) * 31
                + this.email.hashCode()) * 31
                + Long.hashCode(this.busLineId)) * 31
                + this.busLine.hashCode();
    }

    public String toString() {
        long id = this.id;
        String name = this.name;
        String address = this.address;
        String phoneNumber = this.phoneNumber;
        String email = this.email;
        long busLineId = this.busLineId;
        BusLine busLine = this.busLine;
        return "Accommodation(id=" +
                id +
                ", name=" +
                name +
                ", address=" +
                address +
                ", phoneNumber=" +
                phoneNumber +
                ", email=" +
                email +
                ", busLineId=" +
                busLineId +
                ", busLine=" +
                busLine +
                ")";
    }

    /**
     * Rebuilds an Accommodation from a parcel written by writeToParcel; the nested BusLine reads
     * its own id and name last.
     */
    public static final class AccommodationCreator implements Parcelable.Creator<Accommodation> {
        public final Accommodation createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads run in the listed order, which
            // matches writeToParcel.
            return new Accommodation(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                (BusLine) BusLine.CREATOR.createFromParcel(parcel)
            );
        }

        public final Accommodation[] newArray(int size) {
            return new Accommodation[size];
        }
    }
}
