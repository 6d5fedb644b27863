package com.dalneno.android.base.dataprovider.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The reply of the schedule call: the festival's schedules with the stages and schedule
 * categories they point at (by stage_id and schedule_category_id).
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

    public final List<Schedule> getSchedules() {
        return schedules;
    }

    public final List<Stage> getStages() {
        return stages;
    }

    public final List<ScheduleCategory> getCategories() {
        return categories;
    }
}
