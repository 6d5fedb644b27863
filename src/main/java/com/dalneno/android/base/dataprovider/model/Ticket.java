package com.dalneno.android.base.dataprovider.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Ticket {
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

    {
        this.localized = new ArrayList<>();
    }
}
