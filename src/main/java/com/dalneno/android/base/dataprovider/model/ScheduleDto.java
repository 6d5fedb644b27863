package com.dalneno.android.base.dataprovider.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The reply of the schedule call: the festival's schedules with the stages, schedule categories
 * and artists (with their texts) they point at (by stage_id, schedule_category_id and artist_id).
 */
public final class ScheduleDto {
    @Expose
    @SerializedName("schedules")
    private List<Schedule> schedules = new ArrayList<>();

    @Expose
    @SerializedName("stages")
    private List<Stage> stages = new ArrayList<>();

    @Expose
    @SerializedName("schedule_categories")
    private List<ScheduleCategory> categories = new ArrayList<>();

    @Expose
    @SerializedName("artists")
    private List<Artist> artists = new ArrayList<>();

    public final List<Schedule> getSchedules() {
        return schedules;
    }

    public final List<Stage> getStages() {
        return stages;
    }

    public final List<ScheduleCategory> getCategories() {
        return categories;
    }

    public final List<Artist> getArtists() {
        return artists;
    }
}
