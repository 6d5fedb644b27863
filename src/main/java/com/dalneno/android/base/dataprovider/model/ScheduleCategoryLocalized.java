/*
 * Holds one language's title for a schedule category, as read from JSON, plus the id of the
 * category it belongs to, which only the constructor and setScheduleCategoryId set from code.
 */
package com.dalneno.android.base.dataprovider.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ScheduleCategoryLocalized {
    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("language")
    private String language;

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * Carries no serialized name; setScheduleCategoryId ties a text read from JSON to its parent
     * category's id.
     */
    private long scheduleCategoryId;

    public ScheduleCategoryLocalized(long id, String language, String title, long scheduleCategoryId) {
        this.id = id;
        this.language = language;
        this.title = title;
        this.scheduleCategoryId = scheduleCategoryId;
    }

    public final long getId() {
        return this.id;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final String getTitle() {
        return this.title;
    }

    public final long getScheduleCategoryId() {
        return this.scheduleCategoryId;
    }

    public final void setScheduleCategoryId(long scheduleCategoryId) {
        this.scheduleCategoryId = scheduleCategoryId;
    }
}
