/*
 * Holds a ticket's id, its image and thumbnail URLs and its texts per language, read from JSON and
 * passed as a Parcelable. The parcel holds the three plain fields and then the list of
 * TicketLocalized. Each list entry is written by its own writeToParcel and rebuilt through
 * TicketLocalized.CREATOR.
 */
package com.dalneno.android.base.dataprovider.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Ticket implements Parcelable {
    public static final Parcelable.Creator<Ticket> CREATOR = new Parcelable.Creator<Ticket>() {
        @Override
        public Ticket createFromParcel(Parcel parcel) {
            Ticket ticket = new Ticket(parcel.readLong(), parcel.readString(), parcel.readString());
            // Fills the list that the instance initializer created for this new ticket, reading
            // the entries in the order writeTypedList wrote them.
            parcel.readTypedList(ticket.localized, TicketLocalized.CREATOR);
            return ticket;
        }

        @Override
        public Ticket[] newArray(int size) {
            return new Ticket[size];
        }
    };

    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    @Expose
    @SerializedName("thumb_url")
    private String thumbUrl;

    @Expose
    @SerializedName("localized")
    private List<TicketLocalized> localized;

    public Ticket(long id, String imageUrl, String thumbUrl) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.thumbUrl = thumbUrl;
    }

    public final long getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getThumbUrl() {
        return this.thumbUrl;
    }

    public final List<TicketLocalized> getLocalized() {
        return this.localized;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.imageUrl);
        dest.writeString(this.thumbUrl);
        // Must come after the three plain fields, since createFromParcel reads the list last.
        dest.writeTypedList(this.localized);
    }

    {
        this.localized = new ArrayList<>();
    }
}
