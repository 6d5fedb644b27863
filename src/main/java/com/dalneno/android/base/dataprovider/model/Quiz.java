/*
 * Models a quiz with image and thumbnail URLs, a completion flag and three child lists:
 * per-language texts, questions and results. Gson fills the annotated fields from JSON, while the
 * completion flag has no annotation and is changed locally through setCompleted. For parceling,
 * the scalars are written first, then each list as its size followed by each element's own
 * writeToParcel output. QuizCreator mirrors this by reading a count and calling the matching
 * element creator that many times. equals and hashCode cover every field including the lists, so a
 * change in any child element changes how the quiz compares and hashes.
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
public final class Quiz implements Parcelable {
    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("thumb_url")
    @Expose
    private String thumbUrl;
    public boolean isCompleted;
    @SerializedName("localized")
    @Expose
    private List<QuizLocalized> localized;
    @SerializedName("questions")
    @Expose
    private List<QuizQuestion> questions;
    @SerializedName("results")
    @Expose
    private List<QuizResult> results;

    public final long getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getThumbUrl() {
        return this.thumbUrl;
    }

    public final boolean isCompleted() {
        return this.isCompleted;
    }

    public final void setCompleted(boolean completed) {
        this.isCompleted = completed;
    }

    public final List<QuizLocalized> getLocalized() {
        return this.localized;
    }

    public final List<QuizQuestion> getQuestions() {
        return this.questions;
    }

    public final List<QuizResult> getResults() {
        return this.results;
    }

    /**
     * Every string and list argument must be non-null; the lists are stored as passed, so later
     * changes made through the caller's reference show through the getters.
     */
    public Quiz(long id, String imageUrl, String thumbUrl, boolean isCompleted, List<QuizLocalized> localized, List<QuizQuestion> questions, List<QuizResult> results) {
        super();
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(thumbUrl, "thumbUrl");
        Intrinsics.checkNotNullParameter(localized, "localized");
        Intrinsics.checkNotNullParameter(questions, "questions");
        Intrinsics.checkNotNullParameter(results, "results");
        this.id = id;
        this.imageUrl = imageUrl;
        this.thumbUrl = thumbUrl;
        this.isCompleted = isCompleted;
        this.localized = localized;
        this.questions = questions;
        this.results = results;
    }

    /**
     * Gives each list a new empty ArrayList, which keeps the non-null rule for the lists.
     */
    public Quiz(long id, String imageUrl, String thumbUrl, boolean isCompleted) {
        this(id, imageUrl, thumbUrl, isCompleted, new ArrayList<QuizLocalized>(0), new ArrayList<QuizQuestion>(0), new ArrayList<QuizResult>(0));
    }

    @Override
    public boolean equals(Object other) {
        // Lists compare element by element in order, so the same questions in a different order
        // make two quizzes unequal.
        if (this != other) {
            if (other instanceof Quiz) {
                Quiz quiz = (Quiz)other;
                if (this.id != quiz.id) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.imageUrl, quiz.imageUrl)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.thumbUrl, quiz.thumbUrl)) {
                    return false;
                }

                if (this.isCompleted != quiz.isCompleted) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.localized, quiz.localized)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.questions, quiz.questions)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.results, quiz.results)) {
                    return false;
                }

                return true;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public String toString() {
        return "Quiz(id=" + this.id + ", imageUrl=" + this.imageUrl + ", thumbUrl=" + this.thumbUrl + ", isCompleted=" + this.isCompleted + ", localized=" + this.localized + ", questions=" + this.questions + ", results=" + this.results + ")";
    }

    @Override
    public int hashCode() {
        // Uses 31 as the multiplier; Boolean.hashCode gives 1231 for true and 1237 for false, so
        // for id 2 the chain starts 2, then 2*31 plus the imageUrl hash, and so on through
        // results.
        int result = Long.hashCode(this.id);
        result = result * 31 + this.imageUrl.hashCode();
        result = result * 31 + this.thumbUrl.hashCode();
        result = result * 31 + Boolean.hashCode(this.isCompleted);
        result = result * 31 + this.localized.hashCode();
        result = result * 31 + this.questions.hashCode();
        result = result * 31 + this.results.hashCode();
        return result;
    }

    @Override
    public final int describeContents(){
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeLong(this.id);
        dest.writeString(this.imageUrl);
        dest.writeString(this.thumbUrl);
        // The boolean is stored as the int 1 or 0, and the reader turns any non-zero value into
        // true.
        dest.writeInt(this.isCompleted ? 1 : 0);
        // Each list is prefixed with its size; two localized entries write 2 followed by two
        // QuizLocalized records, and an empty list writes only 0.
        dest.writeInt(this.localized.size());
        Iterator<QuizLocalized> localizedIterator = this.localized.iterator();

        while (localizedIterator.hasNext()) {
            QuizLocalized localizedItem = localizedIterator.next();
            localizedItem.writeToParcel(dest, flags);
        }

        dest.writeInt(this.questions.size());
        Iterator<QuizQuestion> questionIterator = this.questions.iterator();

        while(questionIterator.hasNext()) {
            QuizQuestion question = questionIterator.next();
            question.writeToParcel(dest, flags);
        }

        dest.writeInt(this.results.size());
        Iterator<QuizResult> resultIterator = this.results.iterator();

        while(resultIterator.hasNext()) {
            QuizResult result = resultIterator.next();
            result.writeToParcel(dest, flags);
        }

    }

    public static final Parcelable.Creator<Quiz> CREATOR = new Quiz.QuizCreator();

    public static final class QuizCreator implements Parcelable.Creator<Quiz> {
        @Override
        public final Quiz createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            long id = parcel.readLong();
            String imageUrl = parcel.readString();
            String thumbUrl = parcel.readString();
            boolean isCompleted = parcel.readInt() != 0;
            // The count sizes the ArrayList and bounds the loop, so it must be read before its
            // elements; the three lists come back in the written order of localized, questions,
            // results.
            int count = parcel.readInt();
            List<QuizLocalized> localized = new ArrayList<>(count);

            int index;
            // The loop stops when index equals count, so a count of 0 reads no elements.
            for(index = 0; index != count; ++index) {
                localized.add(QuizLocalized.CREATOR.createFromParcel(parcel));
            }

            count = parcel.readInt();
            List<QuizQuestion> questions = new ArrayList<>(count);

            for(index = 0; index != count; ++index) {
                questions.add(QuizQuestion.CREATOR.createFromParcel(parcel));
            }

            count = parcel.readInt();
            List<QuizResult> results = new ArrayList<>(count);

            for(index = 0; index != count; ++index) {
                results.add(QuizResult.CREATOR.createFromParcel(parcel));
            }

            // The strings read above must be non-null, or the constructor's checks throw.
            return new Quiz(id, imageUrl, thumbUrl, isCompleted, localized, questions, results);
        }

        @Override
        public final Quiz[] newArray(int size) {
            return new Quiz[size];
        }
    }
}
