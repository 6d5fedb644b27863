/*
 * Holds one shuttle-bus guest, which Gson reads from JSON and which Android passes around as a
 * Parcelable, together with its nested Accommodation (holding a BusLine) and its reserved time
 * slot ids. writeToParcel writes a fixed sequence and GuestCreator reads it back in the same
 * order: the accommodation goes inline, and the slot list goes as a count followed by that many
 * longs. orderId, barcode and reservationsSummary may be null, and the other references are
 * null-checked by the main constructor. Only the slot ids and reservationsSummary can change after
 * construction.
 */
package com.dalneno.android.shuttlebus.model.guest;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalneno.android.shuttlebus.model.accommodation.Accommodation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class Guest implements Parcelable {
    /**
     * Reads the values that writeToParcel writes, so the two must stay in step field by field.
     */
    public static final Parcelable.Creator<Guest> CREATOR = new GuestCreator();
    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("uuid")
    private String uuid;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("order_id")
    private String orderId;
    @Expose
    @SerializedName("barcode")
    private String barcode;
    @Expose
    @SerializedName("accommodation_id")
    private long accommodationId;
    @Expose
    @SerializedName("accommodation")
    private Accommodation accommodation;
    /**
     * The constructor, setter and getter all pass this list reference through as it is, so the
     * caller and the Guest share the list.
     */
    @Expose
    @SerializedName("reserved_time_slot_ids")
    private List<Long> reservedTimeSlotIds;
    @Expose
    @SerializedName("reservations_summary")
    private String reservationsSummary;

    /**
     * uuid, name, email, accommodation and reservedTimeSlotIds must be non-null; orderId, barcode
     * and reservationsSummary may be null.
     */
    public Guest(
        long id,
        String uuid,
        String name,
        String email,
        String orderId,
        String barcode,
        long accommodationId,
        Accommodation accommodation,
        List<Long> reservedTimeSlotIds,
        String reservationsSummary
    ) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(accommodation, "accommodation");
        Intrinsics.checkNotNullParameter(reservedTimeSlotIds, "reservedTimeSlotIds");
        this.id = id;
        this.uuid = uuid;
        this.name = name;
        this.email = email;
        this.orderId = orderId;
        this.barcode = barcode;
        this.accommodationId = accommodationId;
        this.accommodation = accommodation;
        this.reservedTimeSlotIds = reservedTimeSlotIds;
        this.reservationsSummary = reservationsSummary;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public Guest(
        long id,
        String uuid,
        String name,
        String email,
        String orderId,
        String barcode,
        long accommodationId,
        Accommodation accommodation,
        List<Long> reservedTimeSlotIds,
        String reservationsSummary,
        int mask,
        DefaultConstructorMarker marker
    ) {
        // Masked required strings become "" and masked optional strings become null. Each masked
        // reference gets a new object, so no two defaulted Guests share an Accommodation or a slot
        // list.
        this(
            (mask & 1) != 0 ? 0L : id,
            (mask & 2) != 0 ? "" : uuid,
            (mask & 4) != 0 ? "" : name,
            (mask & 8) != 0 ? "" : email,
            (mask & 0x10) != 0 ? null : orderId,
            (mask & 0x20) != 0 ? null : barcode,
            (mask & 0x40) != 0 ? 0L : accommodationId,
            (mask & 0x80) != 0 ? new Accommodation(0L, null, null, null, null, 0L, null, 127, null) : accommodation,
            (mask & 0x100) != 0 ? new ArrayList<Long>() : reservedTimeSlotIds,
            (mask & 0x200) != 0 ? null : reservationsSummary
        );
    }

    public Guest() {
        // 1023 is 0x3FF, which covers all ten bits, so every placeholder here, including the null
        // accommodation and null list, is replaced before the main constructor's checks.
        this(0L, "", "", "", null, null, 0, null, null, null, 1023, null);
    }

    public final Accommodation getAccommodation() {
        return accommodation;
    }

    public final long getId() {
        return this.id;
    }

    public final long getAccommodationId() {
        return accommodationId;
    }

    public final String getBarcode() {
        return barcode;
    }

    public final String getEmail() {
        return email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeLong(this.id);
        parcel.writeString(this.uuid);
        parcel.writeString(this.name);
        parcel.writeString(this.email);
        parcel.writeString(this.orderId);
        parcel.writeString(this.barcode);
        parcel.writeLong(this.accommodationId);
        this.accommodation.writeToParcel(parcel, flags);
        List<Long> slotIds = this.reservedTimeSlotIds;
        Parcel target = parcel;
        // The count goes first so the reader knows how many longs follow; for example, slots [5,
        // 9] write 2, 5, 9, and an empty list writes only 0.
        target.writeInt(slotIds.size());

        Long slotId;
        // The long is written in the loop's update clause, after next() has assigned it, so each
        // element is written exactly once, in list order.
        for (Iterator<Long> iterator = slotIds.iterator(); iterator.hasNext(); target.writeLong(slotId)) {
            slotId = iterator.next();
        }

        parcel.writeString(this.reservationsSummary);
    }

    /**
     * Slot lists are compared element by element in order, so two Guests holding [1, 2] and [2, 1]
     * are unequal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Guest)) {
            return false;
        } else {
            Guest guest = (Guest) other;
            if (this.id != guest.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.uuid, guest.uuid)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, guest.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.email, guest.email)) {
                return false;
            } else if (!Intrinsics.areEqual(this.orderId, guest.orderId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.barcode, guest.barcode)) {
                return false;
            } else if (this.accommodationId != guest.accommodationId) {
                return false;
            } else if (!Intrinsics.areEqual(this.accommodation, guest.accommodation)) {
                return false;
            } else if (!Intrinsics.areEqual(this.reservedTimeSlotIds, guest.reservedTimeSlotIds)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.reservationsSummary, guest.reservationsSummary);
            }
        }
    }

    /**
     * Folds the same ten fields as equals, multiplying by 31 between them and counting a null
     * optional string as 0. acc and part are reused as scratch values between steps.
     */
    public int hashCode() {
        int acc = Long.hashCode(this.id) * 31;
        int part = this.uuid.hashCode();
        acc = (acc + part) * 31;
        part = this.name.hashCode();
        part = (acc + part) * 31;
        int emailHash = this.email.hashCode();
        int hash = (part + emailHash) * 31;
        String value = this.orderId;
        // Reset here because acc next holds the barcode term, which stays 0 when barcode is null.
        acc = 0;
        if (value != null) {
            part = value.hashCode();
        } else {
            part = 0;
        }

        hash = (hash + part) * 31;
        value = this.barcode;
        if (value != null) {
            acc = value.hashCode();
        }

        // Adds the barcode, accommodationId, accommodation and slot-list terms, then multiplies by
        // 31 once more for the last field. An all-default Guest gives 31 here, since every term is
        // 0 except the empty list, whose hash is 1.
        hash = ((((hash + acc) * 31 + Long.hashCode(this.accommodationId)) * 31 + this.accommodation.hashCode()) * 31 + this.reservedTimeSlotIds.hashCode())
            * 31;
        value = this.reservationsSummary;
        // When reservationsSummary is null, the running value is returned unchanged, so that field
        // adds 0.
        part = hash;
        if (value != null) {
            part = hash + value.hashCode();
        }

        return part;
    }

    public final String getName() {
        return name;
    }

    public final String getOrderId() {
        return orderId;
    }

    public final String getReservationsSummary() {
        return reservationsSummary;
    }

    public final List<Long> getReservedTimeSlotIds() {
        return reservedTimeSlotIds;
    }

    public final String getUuid() {
        return uuid;
    }

    public final void setReservationsSummary(String reservationsSummary) {
        // Accepts null, the same as the constructor allows for this field.
        this.reservationsSummary = reservationsSummary;
    }

    public final void setReservedTimeSlotIds(List<Long> reservedTimeSlotIds) {
        // Rejects null, keeping the non-null rule the constructor set for the slot list.
        Intrinsics.checkNotNullParameter(reservedTimeSlotIds, "<set-?>");
        this.reservedTimeSlotIds = reservedTimeSlotIds;
    }

    public String toString() {
        long id = this.id;
        String uuid = this.uuid;
        String name = this.name;
        String email = this.email;
        String orderId = this.orderId;
        String barcode = this.barcode;
        long accommodationId = this.accommodationId;
        Accommodation accommodation = this.accommodation;
        List<Long> reservedTimeSlotIds = this.reservedTimeSlotIds;
        String reservationsSummary = this.reservationsSummary;
        return "Guest(id=" +
                id +
                ", uuid=" +
                uuid +
                ", name=" +
                name +
                ", email=" +
                email +
                ", orderId=" +
                orderId +
                ", barcode=" +
                barcode +
                ", accommodationId=" +
                accommodationId +
                ", accommodation=" +
                accommodation +
                ", reservedTimeSlotIds=" +
                reservedTimeSlotIds +
                ", reservationsSummary=" +
                reservationsSummary +
                ")";
    }

    public static final class GuestCreator implements Parcelable.Creator<Guest> {
        /**
         * Reads each value into a local in writeToParcel's order, so the read sequence stays
         * explicit before the constructor call.
         */
        public final Guest createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            long id = parcel.readLong();
            String uuid = parcel.readString();
            String name = parcel.readString();
            String email = parcel.readString();
            String orderId = parcel.readString();
            String barcode = parcel.readString();
            long accommodationId = parcel.readLong();
            Parcelable.Creator<Accommodation> accommodationCreator = Accommodation.CREATOR;
            Accommodation accommodation = accommodationCreator.createFromParcel(parcel);
            int count = parcel.readInt();
            // Sized to the stored count, and the loop reads exactly count longs; for a count of 0
            // nothing is read and reservationsSummary follows directly.
            Collection<Long> slotIds = new ArrayList<>(count);

            for (int index = 0; index != count; ++index) {
                slotIds.add(parcel.readLong());
            }

            // Read last, after all the slot ids, matching its place at the end of writeToParcel.
            String reservationsSummary = parcel.readString();
            return new Guest(
                id,
                uuid,
                name,
                email,
                orderId,
                barcode,
                accommodationId,
                accommodation,
                (List<Long>) slotIds,
                reservationsSummary
            );
        }

        public final Guest[] newArray(int size) {
            return new Guest[size];
        }
    }
}
