/*
 * Holds one departure of a time slot as Gson reads it: id, start and end times,
 * max_update_date_time, the owning time_slot_id and an accommodation_id. Only start, end and
 * accommodation id have getters, but every field takes part in equals, hashCode, toString and the
 * parcel. The parcel stores longs in field order, wraps the nullable end time in a presence flag,
 * and the Parcel constructor reads them back in that same order.
 */
package com.dalneno.android.shuttlebus.model.timeslot;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TimeSlotDeparture implements Parcelable {

    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("start_date_time")
    private long startDateTime;

    /**
     * The only boxed field. It stays null when no end time is given, and getEndDateTime passes
     * that null on, so callers must check it before unboxing.
     */
    @Expose
    @SerializedName("end_date_time")
    private Long endDateTime;

    @Expose
    @SerializedName("max_update_date_time")
    private long maxUpdateDateTime;

    @Expose
    @SerializedName("time_slot_id")
    private long timeSlotId;

    @Expose
    @SerializedName("accommodation_id")
    private long accommodationId;

    public TimeSlotDeparture(long id, long startDateTime, Long endDateTime,
                             long maxUpdateDateTime, long timeSlotId, long accommodationId) {
        this.id = id;
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
        this.maxUpdateDateTime = maxUpdateDateTime;
        this.timeSlotId = timeSlotId;
        this.accommodationId = accommodationId;
    }

    /**
     * Unlike startDateTime, which defaults to 0, the end time defaults to null, which is the case
     * the parcel flag marks.
     */
    public TimeSlotDeparture() {
        this(0, 0, null, 0, 0, 0);
    }

    public long getAccommodationId() {
        return this.accommodationId;
    }

    public Long getEndDateTime() {
        return this.endDateTime;
    }

    public long getStartDateTime() {
        return this.startDateTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TimeSlotDeparture)) {
            return false;
        }
        TimeSlotDeparture other = (TimeSlotDeparture) o;
        return this.id == other.id
                && this.startDateTime == other.startDateTime
                && Objects.equals(this.endDateTime, other.endDateTime)
                && this.maxUpdateDateTime == other.maxUpdateDateTime
                && this.timeSlotId == other.timeSlotId
                && this.accommodationId == other.accommodationId;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(this.id);
        result = 31 * result + Long.hashCode(this.startDateTime);
        // A null end time adds 0 to the hash. For example, id 3, start 10 and a null end give
        // 31*(31*3+10)+0 = 3193 after three steps.
        result = 31 * result + (this.endDateTime == null ? 0 : this.endDateTime.hashCode());
        result = 31 * result + Long.hashCode(this.maxUpdateDateTime);
        result = 31 * result + Long.hashCode(this.timeSlotId);
        result = 31 * result + Long.hashCode(this.accommodationId);
        return result;
    }

    @Override
    public String toString() {
        return "TimeSlotDeparture(id=" + this.id + ", startDateTime=" + this.startDateTime + ", endDateTime="
                + this.endDateTime + ", maxUpdateDateTime=" + this.maxUpdateDateTime + ", timeSlotId="
                + this.timeSlotId + ", accommodationId=" + this.accommodationId + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.startDateTime);
        // Writes int 0 for null, or int 1 followed by the long. For example, end 500 writes 1 and
        // 500, so a null end makes the parcel one long shorter.
        if (this.endDateTime == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeLong(this.endDateTime);
        }
        dest.writeLong(this.maxUpdateDateTime);
        dest.writeLong(this.timeSlotId);
        dest.writeLong(this.accommodationId);
    }

    protected TimeSlotDeparture(Parcel in) {
        this.id = in.readLong();
        this.startDateTime = in.readLong();
        int endDateTimeValuePresent = in.readInt();
        // Only a non-zero flag is followed by a long. Reading a long regardless would misalign
        // maxUpdateDateTime and every field after it.
        this.endDateTime = endDateTimeValuePresent == 0 ? null : in.readLong();
        this.maxUpdateDateTime = in.readLong();
        this.timeSlotId = in.readLong();
        this.accommodationId = in.readLong();
    }

    public static final Creator<TimeSlotDeparture> CREATOR = new Creator<TimeSlotDeparture>() {
        @Override
        public TimeSlotDeparture createFromParcel(Parcel source) {
            return new TimeSlotDeparture(source);
        }

        @Override
        public TimeSlotDeparture[] newArray(int size) {
            return new TimeSlotDeparture[size];
        }
    };
}
