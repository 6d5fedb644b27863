/*
 * Holds one language's texts for a ticket, read from JSON: its name, description, link and price
 * as a string. It also holds the owning ticket's id. Ticket writes and reads a list of these in
 * its own parcel.
 */
package com.dalneno.android.base.dataprovider.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TicketLocalized implements Parcelable {
    public static final Parcelable.Creator<TicketLocalized> CREATOR = new Parcelable.Creator<TicketLocalized>() {
        @Override
        public TicketLocalized createFromParcel(Parcel parcel) {
            // Reads in writeToParcel's order: id, then language, name, description, url and price,
            // then ticketId. The five string reads must stay in that sequence.
            return new TicketLocalized(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong());
        }

        @Override
        public TicketLocalized[] newArray(int size) {
            return new TicketLocalized[size];
        }
    };

    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("language")
    private String language;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("price")
    private String price;

    /**
     * Has no serialized name; setTicketId ties a text read from JSON to its ticket, and the parcel
     * carries the value across.
     */
    private long ticketId;

    public TicketLocalized(long id, String language, String name, String description, String url, String price, long ticketId) {
        this.id = id;
        this.language = language;
        this.name = name;
        this.description = description;
        this.url = url;
        this.price = price;
        this.ticketId = ticketId;
    }

    public final long getId() {
        return this.id;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final String getName() {
        return this.name;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getPrice() {
        return this.price;
    }

    public final long getTicketId() {
        return this.ticketId;
    }

    public final void setTicketId(long ticketId) {
        this.ticketId = ticketId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Two longs frame five strings. Any change here must be mirrored in createFromParcel, as
        // the parcel holds values without names.
        dest.writeLong(this.id);
        dest.writeString(this.language);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.url);
        dest.writeString(this.price);
        dest.writeLong(this.ticketId);
    }
}
