/*
 * Holds an id, a table name, a time and a count as a Gson-mapped record that also implements
 * Parcelable. writeToParcel writes id, table, time and count in that order. ChangeMetadataCreator
 * reads them back in the same order and passes them to the constructor, which rejects a null
 * table. Equality and hashing cover all four fields.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@SuppressLint("ParcelCreator")
public final class ChangeMetadata implements Parcelable {
    public static final Parcelable.Creator<ChangeMetadata> CREATOR = new ChangeMetadataCreator();

    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("table")
    private String table;

    @Expose
    @SerializedName("time")
    private long time;

    @Expose
    @SerializedName("count")
    private int count;

    public ChangeMetadata(long id, String table, long time, int count) {
        // The table must be non-null; hashCode calls table.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(table, "table");
        this.id = id;
        this.table = table;
        this.time = time;
        this.count = count;
    }

    public final int getCount(){
        return this.count;
    }

    public final long getId(){
        return this.id;
    }

    public final String getTable(){
        return this.table;
    }

    public final long getTime(){
        return this.time;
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
        if (!(other instanceof ChangeMetadata)) {
            return false;
        }
        ChangeMetadata metadata = (ChangeMetadata) other;
        if (id != metadata.id) {
            return false;
        }
        if (!Intrinsics.areEqual(table, metadata.table)) {
            return false;
        }
        if (time != metadata.time) {
            return false;
        }
        return count == metadata.count;
    }

    @Override
    public int hashCode() {
        // Combines id, table, time and count with the multiply-by-31 scheme, wrapping on int
        // overflow; Long.hashCode folds each 64-bit value into an int by XOR of its upper and
        // lower halves.
        return ((Long.hashCode(id) * 31 + table.hashCode()) * 31 + Long.hashCode(time)) * 31 + count;
    }

    @Override
    public String toString() {
        return "ChangeMetadata(id=" + id + ", table=" + table + ", time=" + time + ", count=" + count + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Field order is the wire format: a long, a string, a long, then an int. Changing it here
        // without changing createFromParcel misreads every later field.
        dest.writeLong(this.id);
        dest.writeString(this.table);
        dest.writeLong(this.time);
        dest.writeInt(this.count);
    }

    public static final class ChangeMetadataCreator implements Creator<ChangeMetadata> {
        @Override
        public ChangeMetadata createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in the same order as writeToParcel; if the parcel holds a null string for
            // table, the constructor throws.
            return new ChangeMetadata(parcel.readLong(), parcel.readString(), parcel.readLong(), parcel.readInt());
        }

        @Override
        public ChangeMetadata[] newArray(int size) {
            return new ChangeMetadata[size];
        }
    }
}
