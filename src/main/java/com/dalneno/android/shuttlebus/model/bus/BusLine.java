/*
 * Holds a bus line's id and name, which Gson fills from the id and name keys and which travel in a
 * parcel as a long followed by a string. Accommodation embeds a BusLine and writes and reads it
 * inline through writeToParcel and CREATOR. The masked constructor supplies the zero id and empty
 * name that the no-argument constructor uses.
 */
package com.dalneno.android.shuttlebus.model.bus;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class BusLine implements Parcelable {
    public static final Parcelable.Creator<BusLine> CREATOR = new BusLineCreator();
    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("name")
    private String name;

    public BusLine(long id, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public BusLine(long id, String name, int mask, DefaultConstructorMarker marker) {
        // Mask 3 sets both bits and gives id 0 and name "". Mask 2 alone keeps the passed id and
        // replaces only the name.
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? "" : name);
    }

    public BusLine() {
        this(0L, "", 3, null);
    }

    public final String getName() {
        return name;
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
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BusLine)) {
            return false;
        } else {
            BusLine line = (BusLine) other;
            if (this.id != line.id) {
                return false;
            } else {
                // A name mismatch alone makes two lines unequal, even when their ids match.
                return Intrinsics.areEqual(this.name, line.name);
            }
        }
    }

    public int hashCode() {
        // For example, id 2 with name "" gives 2 * 31 + 0 = 62.
        return Long.hashCode(this.id) * 31 + this.name.hashCode();
    }

    public String toString() {
        long id = this.id;
        String name = this.name;
        return "BusLine(id=" + id + ", name=" + name + ")";
    }

    public static final class BusLineCreator implements Parcelable.Creator<BusLine> {
        public final BusLine createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads id before name, the order writeToParcel writes them.
            return new BusLine(parcel.readLong(), parcel.readString());
        }

        public final BusLine[] newArray(int size) {
            return new BusLine[size];
        }
    }
}
