/*
 * Models one schedule entry: its time range and the ids of its stage, artist and optional category
 * as read from JSON. It also holds the resolved Stage, Artist and ScheduleCategory, a list of
 * secondary schedules, and the expanded, conflicting and toggle flags that callers set after
 * loading. It travels between screens as a Parcelable whose whole payload is one Gson JSON string,
 * so writeToParcel and CREATOR must stay a matched pair. Each constructor chains into the full
 * one, and the shorter ones give null objects, an empty secondary list and false flags.
 */
package com.dalneno.android.base.dataprovider.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Schedule implements android.os.Parcelable {
    /** Passed between screens (the "schedule" extra) as its JSON. */
    public static final android.os.Parcelable.Creator<Schedule> CREATOR = new android.os.Parcelable.Creator<Schedule>() {
        @Override
        public Schedule createFromParcel(android.os.Parcel source) {
            // Reads back the one string that writeToParcel wrote. Gson builds the object through
            // the private no-arg constructor, so any field absent from that JSON keeps the default
            // that constructor gives.
            return new com.google.gson.Gson().fromJson(source.readString(), Schedule.class);
        }

        @Override
        public Schedule[] newArray(int size) {
            return new Schedule[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // A Gson with default settings ignores @Expose, so every non-static, non-transient field
        // goes into the string, including the nested stage, artist, category and secondary
        // schedules. toggleDisplayed is transient, so it is dropped and reads back false.
        dest.writeString(new com.google.gson.Gson().toJson(this));
    }

    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("date_from")
    private long dateFrom;

    @Expose
    @SerializedName("date_to")
    private long dateTo;

    @Expose
    @SerializedName("stage_id")
    private long stageId;

    @Expose
    @SerializedName("artist_id")
    private long artistId;

    /**
     * Boxed so that an entry without a category holds null; the ScheduleCategory object itself is
     * held apart in category and set through setCategory.
     */
    @Expose
    @SerializedName("schedule_category_id")
    private Long categoryId;

    /**
     * Has no serialized name, so Gson uses the field name, and the value still rides along in the
     * parcel JSON.
     */
    private String reminderJobId;

    private Stage stage;

    private Artist artist;

    private ScheduleCategory category;

    private List<Schedule> secondarySchedules;

    /**
     * Chooses the icon in getExpandIconResId.
     */
    private boolean expanded;

    private boolean conflicting;

    /** Whether the row offers its expand toggle (set on each bind, inside the start window). */
    private transient boolean toggleDisplayed;

    public final boolean isToggleDisplayed() {
        return toggleDisplayed;
    }

    public final void setToggleDisplayed(boolean toggleDisplayed) {
        this.toggleDisplayed = toggleDisplayed;
    }

    /** The colour of the schedule's category; transparent without one. */
    public final int getCategoryColor() {
        return category != null ? category.getColor() : 0;
    }

    /** The icon of the expand toggle: collapse when expanded, expand otherwise. */
    public final int getExpandIconResId() {
        return expanded ? com.dalneno.android.R.drawable.ic_expand_less : com.dalneno.android.R.drawable.ic_expand_more;
    }

    public Schedule(long id, long dateFrom, long dateTo, long stageId, long artistId, Long categoryId,
            String reminderJobId, Stage stage, Artist artist, ScheduleCategory category,
            List<Schedule> secondarySchedules, boolean expanded, boolean conflicting) {
        this.id = id;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.stageId = stageId;
        this.artistId = artistId;
        this.categoryId = categoryId;
        this.reminderJobId = reminderJobId;
        this.stage = stage;
        this.artist = artist;
        this.category = category;
        this.secondarySchedules = secondarySchedules;
        this.expanded = expanded;
        this.conflicting = conflicting;
    }

    /** Kotlin's default-argument constructor: each set bit of mask takes the default of that parameter. */
    public Schedule(long id, long dateFrom, long dateTo, long stageId, long artistId, Long categoryId,
            String reminderJobId, Stage stage, Artist artist, ScheduleCategory category,
            List<Schedule> secondarySchedules, boolean expanded, boolean conflicting, int mask,
            DefaultConstructorMarker marker) {
        // Only bits 128 to 4096 are read, and the first seven arguments pass through whatever the
        // mask says. Example: mask 1024 | 2048 = 3072 gives a new empty secondary list and
        // expanded false, while stage, artist, category and conflicting come from the arguments.
        this(id, dateFrom, dateTo, stageId, artistId, categoryId, reminderJobId,
                (mask & 128) != 0 ? null : stage, (mask & 256) != 0 ? null : artist,
                (mask & 512) != 0 ? null : category,
                (mask & 1024) != 0 ? new ArrayList<>() : secondarySchedules,
                (mask & 2048) == 0 && expanded, (mask & 4096) == 0 && conflicting);
    }

    /** The row constructor. */
    public Schedule(long id, long dateFrom, long dateTo, long stageId, long artistId, Long categoryId,
            String reminderJobId) {
        // Starts with no resolved stage, artist or category, a new empty secondary list and both
        // flags false.
        this(id, dateFrom, dateTo, stageId, artistId, categoryId, reminderJobId, null, null, null,
                new ArrayList<>(), false, false);
    }

    /** Gson's: a schedule read from JSON (the server's, or the "schedule" extra) gets the defaults. */
    private Schedule() {
        // Example: JSON lacking schedule_category_id leaves categoryId null and secondarySchedules
        // empty, as this constructor set them before Gson overwrote the keys that are present.
        this(0L, 0L, 0L, 0L, 0L, null, null);
    }

    /** Kotlin's copy with defaults: each set bit of mask keeps that field of the source. */
    public static Schedule copyWithDefaults$default(Schedule source, long id, long dateFrom,
            long dateTo, long stageId, long artistId, Long categoryId, String reminderJobId,
            Stage stage, Artist artist, ScheduleCategory category, List<Schedule> secondarySchedules,
            boolean expanded, boolean conflicting, int mask, Object marker) {
        // Example: mask 2048 builds an entry from the given arguments but keeps source's expanded
        // value. With bit 1024 set, the copy holds the same list object as source, so adding to
        // one list changes both.
        return new Schedule((mask & 1) != 0 ? source.id : id, (mask & 2) != 0 ? source.dateFrom : dateFrom,
                (mask & 4) != 0 ? source.dateTo : dateTo, (mask & 8) != 0 ? source.stageId : stageId,
                (mask & 16) != 0 ? source.artistId : artistId,
                (mask & 32) != 0 ? source.categoryId : categoryId,
                (mask & 64) != 0 ? source.reminderJobId : reminderJobId,
                (mask & 128) != 0 ? source.stage : stage, (mask & 256) != 0 ? source.artist : artist,
                (mask & 512) != 0 ? source.category : category,
                (mask & 1024) != 0 ? source.secondarySchedules : secondarySchedules,
                (mask & 2048) != 0 ? source.expanded : expanded,
                (mask & 4096) != 0 ? source.conflicting : conflicting);
    }

    public final long getId() {
        return this.id;
    }

    public final long getDateFrom() {
        return this.dateFrom;
    }

    public final long getDateTo() {
        return this.dateTo;
    }

    public final long getStageId() {
        return this.stageId;
    }

    public final long getArtistId() {
        return this.artistId;
    }

    public final Long getCategoryId() {
        return this.categoryId;
    }

    public final String getReminderJobId() {
        return this.reminderJobId;
    }

    public final void setReminderJobId(String reminderJobId) {
        this.reminderJobId = reminderJobId;
    }

    public final Stage getStage() {
        return this.stage;
    }

    public final void setStage(Stage stage) {
        this.stage = stage;
    }

    public final Artist getArtist() {
        return this.artist;
    }

    public final void setArtist(Artist artist) {
        this.artist = artist;
    }

    public final ScheduleCategory getCategory() {
        return this.category;
    }

    public final void setCategory(ScheduleCategory category) {
        this.category = category;
    }

    public final List<Schedule> getSecondarySchedules() {
        // Returns the held list itself, so changes made by a caller show in this entry and in its
        // parcel JSON.
        return this.secondarySchedules;
    }

    public final void setSecondarySchedules(List<Schedule> secondarySchedules) {
        this.secondarySchedules = secondarySchedules;
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
