/*
 * Holds one language's name for a stage as read from JSON, together with the id of the stage it
 * belongs to.
 */
package com.dalneno.android.base.dataprovider.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class StageLocalized {
    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("language")
    private String language;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Carries no serialized name; setStageId links a name read from JSON to its stage.
     */
    private long stageId;

    public StageLocalized(long id, String language, String name, long stageId) {
        this.id = id;
        this.language = language;
        this.name = name;
        this.stageId = stageId;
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

    public final long getStageId() {
        return this.stageId;
    }

    public final void setStageId(long stageId) {
        this.stageId = stageId;
    }
}
