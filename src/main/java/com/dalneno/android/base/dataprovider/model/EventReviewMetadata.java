/*
 * Holds an id, two boolean flags, an int order and a list of EventReviewMetadataLocalized entries,
 * filled by Gson from the JSON keys shown. writeToParcel writes the long id, the flags as ints,
 * the order, then a count and each entry. The nested Creator reads the same sequence back to
 * rebuild the object. Equality and hashing use every field, including the localized list in its
 * order.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@SuppressLint("ParcelCreator")
public final class EventReviewMetadata implements Parcelable {
    /**
     * Android finds this static field when unmarshalling. Its reads must follow writeToParcel
     * field for field.
     */
    public static final Parcelable.Creator<EventReviewMetadata> CREATOR = new Creator();
    @Expose
    @SerializedName("id")
    private long metadataId;
    @Expose
    @SerializedName("is_rank_enabled")
    private boolean isRankEnabled;
    @Expose
    @SerializedName("is_comment_enabled")
    private boolean isCommentEnabled;
    @Expose
    @SerializedName("order")
    private int order;
    /**
     * Never null: the four-argument constructor supplies an empty list and the full constructor
     * rejects null.
     */
    @Expose
    @SerializedName("localized")
    private List<EventReviewMetadataLocalized> localized;

    public EventReviewMetadata(long metadataId, boolean isRankEnabled, boolean isCommentEnabled, int order) {
        // Gives callers that have no localized entries an empty list of capacity 0.
        this(metadataId, isRankEnabled, isCommentEnabled, order, new ArrayList(0));
    }

    public EventReviewMetadata(long metadataId, boolean isRankEnabled, boolean isCommentEnabled, int order, List<EventReviewMetadataLocalized> localized) {
        Intrinsics.checkNotNullParameter(localized, "localized");
        this.metadataId = metadataId;
        this.isRankEnabled = isRankEnabled;
        this.isCommentEnabled = isCommentEnabled;
        this.order = order;
        this.localized = localized;
    }

    public final long getMetadataId() {
        return this.metadataId;
    }

    public final boolean isRankEnabled() {
        return this.isRankEnabled;
    }

    public final boolean isCommentEnabled() {
        return this.isCommentEnabled;
    }

    public final List<EventReviewMetadataLocalized> getLocalized() {
        return this.localized;
    }

    public final int getOrder() {
        return this.order;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeLong(this.metadataId);
        // Booleans go into the parcel as ints, 1 for true and 0 for false. createFromParcel maps
        // any nonzero value back to true.
        dest.writeInt(this.isRankEnabled ? 1 : 0);
        dest.writeInt(this.isCommentEnabled ? 1 : 0);
        dest.writeInt(this.order);
        List localized = this.localized;
        Iterator iterator = localized.iterator();
        // The count is written before the entries so the reader knows how many to rebuild. Entries
        // go out in the list's own order.
        dest.writeInt(this.localized.size());

        while (iterator.hasNext()) {
            EventReviewMetadataLocalized item = (EventReviewMetadataLocalized) iterator.next();
            item.writeToParcel(dest, flags);
        }

    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EventReviewMetadata)) {
            return false;
        } else {
            EventReviewMetadata metadata = (EventReviewMetadata)other;
            if (this.metadataId != metadata.metadataId) {
                return false;
            } else if (this.isRankEnabled != metadata.isRankEnabled) {
                return false;
            } else if (this.isCommentEnabled != metadata.isCommentEnabled) {
                return false;
            } else if (this.order != metadata.order) {
                return false;
            } else {
                // Compared last, after the cheaper primitive checks. List equality depends on
                // element order.
                return Intrinsics.areEqual(this.localized, metadata.localized);
            }
        }
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain over id, the two flags, order and the list, in field order. For
        // example, Boolean.hashCode contributes 1231 for true and 1237 for false.
        return (
        (
        (Long.hashCode(this.metadataId) * 31
                + Boolean.hashCode(this.isRankEnabled)) * 31
                + Boolean.hashCode(this.isCommentEnabled)) * 31
                + this.order) * 31
                + this.localized.hashCode();
    }

    @Override
    public String toString() {
        long id = this.metadataId;
        boolean rankEnabled = this.isRankEnabled;
        boolean commentEnabled = this.isCommentEnabled;
        int order = this.order;
        List localized = this.localized;
        return "EventReviewMetadata(id=" + id + ", isRankEnabled=" + rankEnabled + ", isCommentEnabled=" + commentEnabled + ", order=" + order + ", localized=" + localized + ")";
    }

    public static final class Creator implements Parcelable.Creator<EventReviewMetadata> {

        @Override
        public final EventReviewMetadata createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            long id = parcel.readLong();
            boolean isRankEnabled = parcel.readInt() != 0;

            boolean isCommentEnabled = parcel.readInt() != 0;

            int order = parcel.readInt();
            // Read only after order, because the count sits right behind the four scalar values in
            // the parcel.
            int localizedCount = parcel.readInt();
            List localized = new ArrayList(localizedCount);

            // Rebuilds exactly localizedCount entries, each consuming its own fields from the
            // parcel in sequence.
            for (int i = 0; i != localizedCount; ++i) {
                localized.add(EventReviewMetadataLocalized.CREATOR.createFromParcel(parcel));
            }

            return new EventReviewMetadata(id, isRankEnabled, isCommentEnabled, order, localized);
        }

        @Override
        public final EventReviewMetadata[] newArray(int size) {
            return new EventReviewMetadata[size];
        }
    }
}
