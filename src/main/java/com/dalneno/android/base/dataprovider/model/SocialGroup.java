package com.dalneno.android.base.dataprovider.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SocialGroup {
    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    @Expose
    @SerializedName("thumb_url")
    private String thumbUrl;

    public SocialGroup(long id, String name, String imageUrl, String thumbUrl) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.thumbUrl = thumbUrl;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getThumbUrl() {
        return this.thumbUrl;
    }
}
