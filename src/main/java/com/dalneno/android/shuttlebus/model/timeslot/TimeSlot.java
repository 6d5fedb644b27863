/*
 * Holds one bookable time slot as Gson reads it: ids, direction, reservation limits, its bus line,
 * its departures and its reservations, plus an isChecked flag. A few getters expose fields, and
 * setChecked is the only mutator. As a Parcelable it writes the scalars, then the nested BusLine,
 * then each list as a count followed by its elements. The Parcel constructor must read in exactly
 * that order through the BusLine, TimeSlotDeparture and Reservation CREATORs.
 */
package com.dalneno.android.shuttlebus.model.timeslot;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalneno.android.shuttlebus.model.bus.BusLine;
import com.dalneno.android.shuttlebus.model.reservation.Reservation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TimeSlot implements Parcelable {

    public static final Companion Companion = new Companion();

    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("direction")
    private int direction;

    @Expose
    @SerializedName("max_reservations")
    private int maxReservations;

    @Expose
    @SerializedName("time_slot_group_id")
    private long timeSlotGroupId;

    @Expose
    @SerializedName("bus_line_id")
    private long busLineId;

    @Expose
    @SerializedName("bus_line")
    private BusLine busLine;

    @Expose
    @SerializedName("time_slot_departures")
    private List<TimeSlotDeparture> timeSlotDepartures;

    /**
     * Taken straight from available_reservations. Nothing here derives it from maxReservations or
     * from the reservations list.
     */
    @Expose
    @SerializedName("available_reservations")
    private int availableReservations;

    @Expose
    @SerializedName("reservations")
    private List<Reservation> reservations;

    public boolean isChecked;

    public TimeSlot(long id, int direction, int maxReservations, long timeSlotGroupId, long busLineId,
                    BusLine busLine, List<TimeSlotDeparture> timeSlotDepartures,
                    int availableReservations, List<Reservation> reservations,
                    boolean isChecked) {
        this.id = id;
        this.direction = direction;
        this.maxReservations = maxReservations;
        this.timeSlotGroupId = timeSlotGroupId;
        this.busLineId = busLineId;
        this.busLine = busLine;
        this.timeSlotDepartures = timeSlotDepartures;
        this.availableReservations = availableReservations;
        this.reservations = reservations;
        this.isChecked = isChecked;
    }

    /**
     * The defaults give direction 1, a new BusLine and empty lists. hashCode and writeToParcel
     * dereference busLine and both lists, so they find non-null values.
     */
    public TimeSlot() {
        this(0, 1, 0, 0, 0, new BusLine(), new ArrayList<>(),
                0, new ArrayList<>(), false);
    }

    public int getAvailableReservations() {
        return this.availableReservations;
    }

    public int getDirection() {
        return this.direction;
    }

    public long getId() {
        return this.id;
    }

    public List<TimeSlotDeparture> getTimeSlotDepartures() {
        return this.timeSlotDepartures;
    }

    public boolean isChecked() {
        return this.isChecked;
    }

    /**
     * Changing the flag changes equals and hashCode. A TimeSlot held in a HashSet or used as a
     * HashMap key must not be toggled while it is there.
     */
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TimeSlot)) {
            return false;
        }
        TimeSlot other = (TimeSlot) o;
        return this.id == other.id
                && this.direction == other.direction
                && this.maxReservations == other.maxReservations
                && this.timeSlotGroupId == other.timeSlotGroupId
                && this.busLineId == other.busLineId
                && Objects.equals(this.busLine, other.busLine)
                && Objects.equals(this.timeSlotDepartures, other.timeSlotDepartures)
                && this.availableReservations == other.availableReservations
                && Objects.equals(this.reservations, other.reservations)
                && this.isChecked == other.isChecked;
    }

    @Override
    public int hashCode() {
        // Ints are added as they are and longs go through Long.hashCode. For example, id 2 and
        // direction 1 give 31*2+1 = 63 after the second step.
        int result = Long.hashCode(this.id);
        result = 31 * result + this.direction;
        result = 31 * result + this.maxReservations;
        result = 31 * result + Long.hashCode(this.timeSlotGroupId);
        result = 31 * result + Long.hashCode(this.busLineId);
        result = 31 * result + this.busLine.hashCode();
        result = 31 * result + this.timeSlotDepartures.hashCode();
        result = 31 * result + this.availableReservations;
        result = 31 * result + this.reservations.hashCode();
        // Boolean.hashCode yields 1231 for true and 1237 for false, so toggling isChecked always
        // changes the final hash.
        result = 31 * result + Boolean.hashCode(this.isChecked);
        return result;
    }

    @Override
    public String toString() {
        return "TimeSlot(id=" + this.id + ", direction=" + this.direction + ", maxReservations="
                + this.maxReservations + ", timeSlotGroupId=" + this.timeSlotGroupId + ", busLineId="
                + this.busLineId + ", busLine=" + this.busLine + ", timeSlotDepartures=" + this.timeSlotDepartures
                + ", availableReservations=" + this.availableReservations + ", reservations=" + this.reservations
                + ", isChecked=" + this.isChecked + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeInt(this.direction);
        dest.writeInt(this.maxReservations);
        dest.writeLong(this.timeSlotGroupId);
        dest.writeLong(this.busLineId);
        // BusLine writes itself inline here, and its bytes must match what BusLine.CREATOR reads
        // back in the constructor.
        this.busLine.writeToParcel(dest, flags);
        // Each list is written as a count followed by its elements. For example, two departures
        // write int 2 and then each departure's own fields, and the reader loops exactly that many
        // times.
        dest.writeInt(this.timeSlotDepartures.size());
        for (TimeSlotDeparture timeSlotDeparture : this.timeSlotDepartures) {
            timeSlotDeparture.writeToParcel(dest, flags);
        }
        dest.writeInt(this.availableReservations);
        dest.writeInt(this.reservations.size());
        for (Reservation reservation : this.reservations) {
            reservation.writeToParcel(dest, flags);
        }
        // Stored as int 1 or 0, and read back as true for any non-zero value.
        dest.writeInt(this.isChecked ? 1 : 0);
    }

    protected TimeSlot(Parcel in) {
        this.id = in.readLong();
        this.direction = in.readInt();
        this.maxReservations = in.readInt();
        this.timeSlotGroupId = in.readLong();
        this.busLineId = in.readLong();
        this.busLine = BusLine.CREATOR.createFromParcel(in);
        int timeSlotDeparturesSize = in.readInt();
        this.timeSlotDepartures = new ArrayList<>(timeSlotDeparturesSize);
        // The count read just before sizes the ArrayList and bounds this loop, so its position in
        // the stream must match the writer's.
        for (int i = 0; i != timeSlotDeparturesSize; ++i) {
            this.timeSlotDepartures.add(TimeSlotDeparture.CREATOR.createFromParcel(in));
        }
        this.availableReservations = in.readInt();
        int reservationSize = in.readInt();
        this.reservations = new ArrayList<>(reservationSize);
        for (int i = 0; i != reservationSize; ++i) {
            this.reservations.add(Reservation.CREATOR.createFromParcel(in));
        }
        this.isChecked = in.readInt() != 0;
    }

    public static final Creator<TimeSlot> CREATOR = new Creator<TimeSlot>() {
        @Override
        public TimeSlot createFromParcel(Parcel source) {
            return new TimeSlot(source);
        }

        @Override
        public TimeSlot[] newArray(int size) {
            return new TimeSlot[size];
        }
    };

    /**
     * Holds no members. The static Companion field is its one instance.
     */
    public static final class Companion {
        public Companion() {
        }
    }
}
