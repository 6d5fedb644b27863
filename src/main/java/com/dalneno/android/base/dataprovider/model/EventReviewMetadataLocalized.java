/*
 * Holds one localized entry: an id, a title, a comment hint, a language string and a second long,
 * eventReviewMetadataId. Gson fills the fields from JSON. writeToParcel and the nested Creator
 * carry them through an Android Parcel as a long, three strings and a long, in that order. The
 * three strings are checked for null at construction, and hashCode relies on that when it calls
 * their hashCode directly.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@SuppressLint("ParcelCreator")
public final class EventReviewMetadataLocalized implements Parcelable {
    public static final Parcelable.Creator<EventReviewMetadataLocalized> CREATOR = new Creator();
    @Expose
    @SerializedName("id")
    private long localizedId;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("comment_hint")
    private String commentHint;
    @Expose
    @SerializedName("language")
    private String language;
    @Expose
    private long eventReviewMetadataId;

    public EventReviewMetadataLocalized(long localizedId, String title, String commentHint, String language, long eventReviewMetadataId) {
        // All three strings must be non-null; a null value throws here before any field is set.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(commentHint, "commentHint");
        Intrinsics.checkNotNullParameter(language, "language");
        this.localizedId = localizedId;
        this.title = title;
        this.commentHint = commentHint;
        this.language = language;
        this.eventReviewMetadataId = eventReviewMetadataId;
    }

    public final long getLocalizedId() {
        return this.localizedId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getCommentHint() {
        return this.commentHint;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final long getEventReviewMetadataId() {
        return this.eventReviewMetadataId;
    }

    /**
     * The only setter. Changing the value changes equals and hashCode results, so an object
     * already stored as a hash key would no longer be found.
     */
    public final void setEventReviewMetadataId(long eventReviewMetadataId) {
        this.eventReviewMetadataId = eventReviewMetadataId;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeLong(this.localizedId);
        // Strings are written in field order and must be read back in the same order. Swapping two
        // writes would swap title, hint or language on the reading side.
        dest.writeString(this.title);
        dest.writeString(this.commentHint);
        dest.writeString(this.language);
        dest.writeLong(this.eventReviewMetadataId);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EventReviewMetadataLocalized)) {
            return false;
        } else {
            EventReviewMetadataLocalized localized = (EventReviewMetadataLocalized)other;
            if (this.localizedId != localized.localizedId) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, localized.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.commentHint, localized.commentHint)) {
                return false;
            } else if (!Intrinsics.areEqual(this.language, localized.language)) {
                return false;
            } else {
                // The final check compares eventReviewMetadataId, so two entries with equal texts
                // but different values here are unequal.
                return this.eventReviewMetadataId == localized.eventReviewMetadataId;
            }
        }
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain over all five fields in declaration order. The strings are hashed
        // directly because the constructor guarantees they are non-null.
        return (
                (
                        ((
                                Long.hashCode(this.localizedId) * 31
                                        + this.title.hashCode()) * 31
                                + this.commentHint.hashCode()) * 31
                                + this.language.hashCode()) * 31
                        + Long.hashCode(this.eventReviewMetadataId)
        );
    }

    @Override
    public String toString() {
        long id = this.localizedId;
        String title = this.title;
        String commentHint = this.commentHint;
        String language = this.language;
        long eventReviewMetadataId = this.eventReviewMetadataId;
        return "EventReviewMetadataLocalized(id=" + id + ", title=" + title + ", commentHint=" + commentHint + ", language=" + language + ", eventReviewMetadataId=" + eventReviewMetadataId + ")";
    }

    public static final class Creator implements Parcelable.Creator<EventReviewMetadataLocalized> {


        @Override
        public final EventReviewMetadataLocalized createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            long id = parcel.readLong();
            // Read order mirrors writeToParcel: id, title, commentHint, language, then
            // eventReviewMetadataId.
            String title = parcel.readString();
            String commentHint = parcel.readString();
            String language = parcel.readString();
            long eventReviewMetadataId = parcel.readLong();

            // Goes through the checked constructor, so a null string read from the parcel throws
            // here.
            return new EventReviewMetadataLocalized(
                    id,
                    title,
                    commentHint,
                    language,
                    eventReviewMetadataId
            );
        }

        @Override
        public final EventReviewMetadataLocalized[] newArray(int size) {
            // Parcel fills the returned array, whose slots start as null.
            return new EventReviewMetadataLocalized[size];
        }
    }
}
