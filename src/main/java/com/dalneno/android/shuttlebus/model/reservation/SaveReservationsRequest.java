/*
 * Request body that pairs a user's uuid, sent under the JSON key uuid, with the time slot ids to
 * reserve under time_slot_ids. It is also Parcelable. writeToParcel writes the string, then the
 * list size, then each id, and the Parcel constructor reads them back in that same order.
 */
package com.dalneno.android.shuttlebus.model.reservation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SaveReservationsRequest implements Parcelable {

    @Expose
    @SerializedName("uuid")
    private String userUuid;

    @Expose
    @SerializedName("time_slot_ids")
    private List<Long> timeSlotIds;

    public SaveReservationsRequest(String userUuid, List<Long> timeSlotIds) {
        this.userUuid = userUuid;
        this.timeSlotIds = timeSlotIds;
    }

    /**
     * Uses an empty string and an empty list as defaults, so hashCode and writeToParcel, which
     * dereference both fields, have non-null values.
     */
    public SaveReservationsRequest() {
        this("", new ArrayList<>());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SaveReservationsRequest)) {
            return false;
        }
        SaveReservationsRequest other = (SaveReservationsRequest) o;
        return Objects.equals(userUuid, other.userUuid)
                && Objects.equals(timeSlotIds, other.timeSlotIds);
    }

    @Override
    public int hashCode() {
        // The result is the uuid hash times 31 plus the list hash. The list hash depends on
        // element order, so the same ids in a different order give a different result.
        return userUuid.hashCode() * 31 + timeSlotIds.hashCode();
    }

    @Override
    public String toString() {
        return "SaveReservationsRequest(userUuid=" + userUuid + ", timeSlotIds=" + timeSlotIds + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userUuid);
        // writeLong unboxes each Long, so the list must hold no null elements. For example, ids
        // [5, 7] write int 2, then 5, then 7.
        dest.writeInt(timeSlotIds.size());
        for (Long timeSlotId : timeSlotIds) {
            dest.writeLong(timeSlotId);
        }
    }

    protected SaveReservationsRequest(Parcel in) {
        userUuid = in.readString();
        int timeSlotIdsSize = in.readInt();
        timeSlotIds = new ArrayList<>(timeSlotIdsSize);
        for (int i = 0; i != timeSlotIdsSize; ++i) {
            timeSlotIds.add(in.readLong());
        }
    }

    public static final Creator<SaveReservationsRequest> CREATOR = new Creator<SaveReservationsRequest>() {
        @Override
        public SaveReservationsRequest createFromParcel(Parcel source) {
            return new SaveReservationsRequest(source);
        }

        @Override
        public SaveReservationsRequest[] newArray(int size) {
            return new SaveReservationsRequest[size];
        }
    };
}
