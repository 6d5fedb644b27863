/*
 * Represents a review of an event as a Gson-mapped, Parcelable record: a numeric rank, a comment
 * and a time, with its own id and the id of a related metadata record. Rank, comment and time can
 * be changed through setters, while id and eventReviewMetadataId have none. writeToParcel writes
 * id, rank, comment, time and the metadata id in that order, and EventReviewCreator reads them
 * back in the same order.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@SuppressLint("ParcelCreator")
public final class EventReview implements Parcelable {
    public static final Parcelable.Creator<EventReview> CREATOR = new EventReviewCreator();

    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("rank")
    private double rank;

    @Expose
    @SerializedName("comment")
    private String comment;

    @Expose
    @SerializedName("time")
    private long time;

    @Expose
    @SerializedName("event_review_metadata_id")
    private long eventReviewMetadataId;

    public EventReview(long id, double rank, String comment, long time, long eventReviewMetadataId) {
        // The comment must be non-null; hashCode calls comment.hashCode() directly.
        Intrinsics.checkNotNullParameter(comment, "comment");
        this.id = id;
        this.rank = rank;
        this.comment = comment;
        this.time = time;
        this.eventReviewMetadataId = eventReviewMetadataId;
    }

    public final long getEventReviewMetadataId(){
        return this.eventReviewMetadataId;
    }

    public final long getId(){
        return this.id;
    }

    public final double getRank(){
        return this.rank;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventReview)) {
            return false;
        }
        EventReview review = (EventReview) other;
        if (id != review.id) {
            return false;
        }
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, in line
        // with Double.hashCode.
        if (Double.compare(rank, review.rank) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(comment, review.comment)) {
            return false;
        }
        if (time != review.time) {
            return false;
        }
        return eventReviewMetadataId == review.eventReviewMetadataId;
    }

    public final String getComment(){
        return this.comment;
    }

    public final long getTime(){
        return this.time;
    }

    public final void setComment(String comment){
        // Rejects null, and the message names the parameter "<set-?>".
        Intrinsics.checkNotNullParameter(comment, "<set-?>");
        this.comment = comment;
    }

    public final void setRank(double rank){
        this.rank = rank;
    }

    public final void setTime(long time){
        this.time = time;
    }

    @Override
    public int hashCode() {
        // Rank, comment and time have setters, so the hash changes when they are set; an instance
        // stored as a hash key must not be modified while stored.
        return (((Long.hashCode(id) * 31 + Double.hashCode(rank)) * 31 + comment.hashCode()) * 31 + Long.hashCode(time)) * 31
                + Long.hashCode(eventReviewMetadataId);
    }

    @Override
    public String toString() {
        return "EventReview(id=" + id + ", rank=" + rank + ", comment=" + comment + ", time=" + time
                + ", eventReviewMetadataId=" + eventReviewMetadataId + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The order here is the parcel layout: createFromParcel reads the same long, double,
        // string, long, long sequence.
        dest.writeLong(this.id);
        dest.writeDouble(this.rank);
        dest.writeString(this.comment);
        dest.writeLong(this.time);
        dest.writeLong(this.eventReviewMetadataId);
    }

    public static final class EventReviewCreator implements Creator<EventReview> {
        @Override
        public EventReview createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Left-to-right argument evaluation keeps the reads in write order; a null comment
            // read from the parcel makes the constructor throw.
            return new EventReview(parcel.readLong(), parcel.readDouble(), parcel.readString(), parcel.readLong(), parcel.readLong());
        }

        @Override
        public EventReview[] newArray(int size) {
            return new EventReview[size];
        }
    }
}
