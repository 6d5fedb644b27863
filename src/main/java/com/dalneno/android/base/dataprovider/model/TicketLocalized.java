package com.dalneno.android.base.dataprovider.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TicketLocalized {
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
}
