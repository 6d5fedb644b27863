/*
 * Holds a schedule category's id, its colour as an int (read by Schedule.getCategoryColor) and its
 * texts per language, all read from JSON.
 */
package com.dalneno.android.base.dataprovider.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ScheduleCategory {
    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("color")
    private int color;

    @Expose
    @SerializedName("localized")
    private List<ScheduleCategoryLocalized> localized;

    public ScheduleCategory(long id, int color) {
        this.id = id;
        this.color = color;
    }

    public final long getId() {
        return this.id;
    }

    public final int getColor() {
        return this.color;
    }

    public final List<ScheduleCategoryLocalized> getLocalized() {
        return this.localized;
    }

    {
        // Gives instances made through the constructor an empty list; an instance built by Gson
        // gets localized from the JSON.
        this.localized = new ArrayList<>();
    }
}
