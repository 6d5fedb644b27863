/*
 * Holds a stage's id, its image and thumbnail URLs, its map position as latitude and longitude
 * doubles, and its names per language, all read from JSON. Schedule entries point at a stage
 * through their stage id.
 */
package com.dalneno.android.base.dataprovider.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Stage {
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
    @SerializedName("latitude")
    private double latitude;

    @Expose
    @SerializedName("longitude")
    private double longitude;

    @Expose
    @SerializedName("localized")
    private List<StageLocalized> localized;

    public Stage(long id, String imageUrl, String thumbUrl, double latitude, double longitude) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.thumbUrl = thumbUrl;
        this.latitude = latitude;
        this.longitude = longitude;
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

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final List<StageLocalized> getLocalized() {
        return this.localized;
    }

    {
        // Constructed instances start with an empty names list; an instance built by Gson gets
        // localized from the JSON instead.
        this.localized = new ArrayList<>();
    }
}
