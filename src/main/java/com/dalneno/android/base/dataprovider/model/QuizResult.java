/*
 * Describes one possible quiz outcome: an id, an image URL and a thumbnail URL, the minimum number
 * of correct answers it requires, the owning quiz id and its texts per language. Gson fills it
 * from the JSON keys named on each field. It travels between components as a Parcelable.
 * writeToParcel writes the five scalars and then the localized list as a count followed by each
 * QuizResultLocalized record. QuizResultCreator reads that exact sequence back. equals, hashCode
 * and toString include all six fields, the list included.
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
public final class QuizResult implements Parcelable {

    @SerializedName(value = "id")
    @Expose
    private long resultId;

    @SerializedName(value = "image_url")
    @Expose
    private String imageUrl;

    @SerializedName(value = "thumb_url")
    @Expose
    private String thumbUrl;

    @SerializedName(value = "min_correct_answers")
    @Expose
    private int minCorrectAnswers;

    @SerializedName(value = "quiz_id")
    @Expose
    private long quizId;

    @SerializedName(value = "localized")
    @Expose
    private List<QuizResultLocalized> localizedResults;

    public final long getResultId() {
        return this.resultId;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final List<QuizResultLocalized> getLocalizedResults() {
        return this.localizedResults;
    }

    public final int getMinCorrectAnswers() {
        return this.minCorrectAnswers;
    }

    public final long getQuizId() {
        return this.quizId;
    }

    public final String getThumbUrl() {
        return this.thumbUrl;
    }

    /**
     * quizId is part of equals and hashCode, so update it before the result is placed in a
     * hash-based set or map.
     */
    public final void setQuizId(long quizId) {
        this.quizId = quizId;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeLong(this.resultId);
        dest.writeString(this.imageUrl);
        dest.writeString(this.thumbUrl);
        dest.writeInt(this.minCorrectAnswers);
        dest.writeLong(this.quizId);
        List list = this.localizedResults;
        dest.writeInt(list.size());
        Iterator localizedIterator = list.iterator();

        // Each record writes its own fields inline, directly after the count, with no separator
        // between records.
        while (localizedIterator.hasNext()) {
            QuizResultLocalized localizedResult = (QuizResultLocalized) localizedIterator.next();
            localizedResult.writeToParcel(dest, flags);
        }

    }

    @Override
    public final int describeContents() {
        // Zero, because no file descriptors are written.
        return 0;
    }

    /**
     * Android finds this static field by name when it rebuilds a result from a parcel.
     */
    public static final Parcelable.Creator<QuizResult> CREATOR = new QuizResult.QuizResultCreator();

    /**
     * imageUrl, thumbUrl and localized must all be non-null or the check throws. The list is
     * stored by reference.
     */
    public QuizResult(long resultId, String imageUrl, String thumbUrl, int minCorrectAnswers, long quizId, List<QuizResultLocalized> localized) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(thumbUrl, "thumbUrl");
        Intrinsics.checkNotNullParameter(localized, "localized");
        this.resultId = resultId;
        this.imageUrl = imageUrl;
        this.thumbUrl = thumbUrl;
        this.minCorrectAnswers = minCorrectAnswers;
        this.quizId = quizId;
        this.localizedResults = localized;
    }

    /**
     * Supplies an empty list, keeping the non-null rule that writeToParcel and hashCode rely on.
     */
    public QuizResult(long resultId, String imageUrl, String thumbUrl, int minCorrectAnswers, long quizId) {
        this(resultId, imageUrl, thumbUrl, minCorrectAnswers, quizId, new ArrayList<>(0));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof QuizResult)) {
            return false;
        } else {
            QuizResult result = (QuizResult) other;
            if (this.resultId != result.resultId) {
                return false;
            } else if (!Intrinsics.areEqual(this.imageUrl, result.imageUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.thumbUrl, result.thumbUrl)) {
                return false;
            } else if (this.minCorrectAnswers != result.minCorrectAnswers) {
                return false;
            } else if (this.quizId != result.quizId) {
                return false;
            } else {
                return Intrinsics.areEqual(this.localizedResults, result.localizedResults);
            }
        }
    }

    @Override
    public int hashCode() {
        int hash = Long.hashCode(this.resultId);
        // Multiplies by 31 between the six fields in the order equals checks them, so equal
        // results always produce equal hashes.
        return ((((((hash * 31 + this.imageUrl.hashCode()) * 31 + this.thumbUrl.hashCode()) * 31 + this.minCorrectAnswers) * 31 + Long.hashCode(this.quizId)) * 31) + this.localizedResults.hashCode());
    }

    @Override
    public String toString() {
        return "QuizResult(id=" + this.resultId + ", imageUrl=" + this.imageUrl + ", thumbUrl=" + this.thumbUrl + ", minCorrectAnswers=" + this.minCorrectAnswers + ", quizId=" + this.quizId + ", localized=" + this.localizedResults + ")";
    }

    public static final class QuizResultCreator implements Parcelable.Creator<QuizResult> {
        @Override
        public final QuizResult createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            long resultId = parcel.readLong();
            String imageUrl = parcel.readString();
            String thumbUrl = parcel.readString();
            int minCorrectAnswers = parcel.readInt();
            long quizId = parcel.readLong();
            int sizeLocalizedResults = parcel.readInt();
            // Presized to the count read just before it. A count of 0 leaves the list empty and
            // skips the loop.
            List localizedResults = new ArrayList(sizeLocalizedResults);

            // Each pass consumes exactly one localized record. The list is the last item in this
            // object's parcel data.
            for (int i = 0; i != sizeLocalizedResults; ++i) {
                Object localizedResult = QuizResultLocalized.CREATOR.createFromParcel(parcel);
                localizedResults.add(localizedResult);
            }

            // Values read from the parcel go through the same constructor checks as a direct
            // construction, including the non-null checks on both URL strings.
            return new QuizResult(resultId, imageUrl, thumbUrl, minCorrectAnswers, quizId, localizedResults);
        }

        @Override
        public final QuizResult[] newArray(int size) {
            // The framework calls this when it unparcels an array of results.
            return new QuizResult[size];
        }
    }
}
