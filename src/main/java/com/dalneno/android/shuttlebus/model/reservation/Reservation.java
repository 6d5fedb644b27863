/*
 * Holds one reservation as Gson reads it from the keys id, guest_id, time_slot_id,
 * verification_time and guest, and carries it between Android components as a Parcelable. equals,
 * hashCode and toString cover all five fields. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, and the nested Guest is written and read through its own
 * parcel code.
 */
package com.dalneno.android.shuttlebus.model.reservation;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalneno.android.shuttlebus.model.guest.Guest;

import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Reservation implements Parcelable {

    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("guest_id")
    private long guestId;

    @Expose
    @SerializedName("time_slot_id")
    private long timeSlotId;

    /**
     * Boxed so it can be null when no verification time is set. equals, hashCode and the parcel
     * format each handle the null case.
     */
    @Expose
    @SerializedName("verification_time")
    private Long verificationTime;

    @Expose
    @SerializedName("guest")
    private Guest guest;

    public Reservation(long id, long guestId, long timeSlotId, Long verificationTime, Guest guest) {
        this.id = id;
        this.guestId = guestId;
        this.timeSlotId = timeSlotId;
        this.verificationTime = verificationTime;
        this.guest = guest;
    }

    /**
     * Defaults to zero ids, no verification time and an empty Guest. This gives hashCode and
     * writeToParcel, which call into guest directly, a non-null guest to use.
     */
    public Reservation() {
        this(0, 0, 0, null, new Guest());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Reservation)) {
            return false;
        }
        Reservation other = (Reservation) o;
        return this.id == other.id
                && this.guestId == other.guestId
                && this.timeSlotId == other.timeSlotId
                && Objects.equals(this.verificationTime, other.verificationTime)
                && Objects.equals(this.guest, other.guest);
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(this.id);
        result = 31 * result + Long.hashCode(this.guestId);
        result = 31 * result + Long.hashCode(this.timeSlotId);
        // A null verificationTime adds 0. For example, id 1, guestId 2, timeSlotId 3 and a null
        // time give 31*(31*(31*1+2)+3)+0 = 31806 before the guest step.
        result = 31 * result + (this.verificationTime == null ? 0 : this.verificationTime.hashCode());
        result = 31 * result + this.guest.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Reservation(id=" + this.id + ", guestid=" + this.guestId + ", timeSlotId=" + this.timeSlotId
                + ", verificationTime=" + this.verificationTime + ", guest=" + this.guest + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.guestId);
        dest.writeLong(this.timeSlotId);
        // A presence flag comes before the value. Null writes only int 0, while 42 writes int 1
        // and then long 42, so the reader can tell the two apart.
        if (this.verificationTime == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeLong(this.verificationTime);
        }
        guest.writeToParcel(dest, flags);
    }

    protected Reservation(Parcel in) {
        this.id = in.readLong();
        this.guestId = in.readLong();
        this.timeSlotId = in.readLong();
        int verificationTimeExists = in.readInt();
        // Only a non-zero flag is followed by a long. Reading a long regardless would shift the
        // Guest read that follows.
        this.verificationTime = verificationTimeExists == 0 ? null : in.readLong();
        this.guest = Guest.CREATOR.createFromParcel(in);
    }

    public static final Creator<Reservation> CREATOR = new Creator<Reservation>() {
        @Override
        public Reservation createFromParcel(Parcel source) {
            return new Reservation(source);
        }

        @Override
        public Reservation[] newArray(int size) {
            return new Reservation[size];
        }
    };
}
