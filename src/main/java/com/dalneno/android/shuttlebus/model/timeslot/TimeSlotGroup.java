/*
 * Named group of time slots, read by Gson from the keys id, name and time_slots; it is the element
 * type of the list the time slots deserializer builds. As a Parcelable it writes id, name, the
 * slot count and then each TimeSlot in full. A group therefore carries its slots' departures and
 * reservations nested inside it.
 */
package com.dalneno.android.shuttlebus.model.timeslot;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TimeSlotGroup implements Parcelable {

    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("time_slots")
    private List<TimeSlot> timeSlots;

    public TimeSlotGroup(long id, String name, List<TimeSlot> timeSlots) {
        this.id = id;
        this.name = name;
        this.timeSlots = timeSlots;
    }

    public TimeSlotGroup() {
        // Uses an empty name and an empty list as defaults, so hashCode and writeToParcel, which
        // dereference both, have values to use.
        this(0, "", new ArrayList<>());
    }

    public String getName() {
        return this.name;
    }

    public List<TimeSlot> getTimeSlots() {
        return this.timeSlots;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TimeSlotGroup)) {
            return false;
        }
        TimeSlotGroup other = (TimeSlotGroup) o;
        return this.id == other.id
                && Objects.equals(this.name, other.name)
                && Objects.equals(this.timeSlots, other.timeSlots);
    }

    @Override
    public int hashCode() {
        // For example, id 1, name A and no slots give 1, then 31*1+65 = 96, then 31*96+1 = 2977,
        // since an empty list hashes to 1.
        int result = Long.hashCode(this.id);
        result = 31 * result + this.name.hashCode();
        result = 31 * result + this.timeSlots.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TimeSlotGroup(id=" + this.id + ", name=" + this.name + ", timeSlots=" + this.timeSlots + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        // The slot count comes first so the Parcel constructor knows how many TimeSlot records to
        // read.
        dest.writeInt(this.timeSlots.size());
        for (TimeSlot timeSlot : this.timeSlots) {
            timeSlot.writeToParcel(dest, flags);
        }
    }

    protected TimeSlotGroup(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        int timeSlotsSize = in.readInt();
        this.timeSlots = new ArrayList<>(timeSlotsSize);
        for (int i = 0; i != timeSlotsSize; ++i) {
            // Each TimeSlot reads its own nested BusLine, departures and reservations, so the
            // stream must hold them exactly as TimeSlot.writeToParcel laid them out.
            this.timeSlots.add(TimeSlot.CREATOR.createFromParcel(in));
        }
    }

    public static final Creator<TimeSlotGroup> CREATOR = new Creator<TimeSlotGroup>() {
        @Override
        public TimeSlotGroup createFromParcel(Parcel source) {
            return new TimeSlotGroup(source);
        }

        @Override
        public TimeSlotGroup[] newArray(int size) {
            return new TimeSlotGroup[size];
        }
    };
}
