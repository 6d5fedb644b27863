/*
 * Describes one answer option of a quiz question: whether it is correct, its order value, the id
 * of the question it belongs to, and its per-language texts. Gson fills the annotated fields from
 * JSON. isAnswered is a local flag without a JSON annotation, toggled through setAnswered, and
 * quizQuestionId can also be reassigned after parsing. writeToParcel writes the scalar fields and
 * then the localized list as a count followed by each entry, and QuizAnswerCreator reads them back
 * in exactly that order. equals and hashCode use all six fields.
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
public final class QuizAnswer implements Parcelable {
    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("is_correct")
    @Expose
    private boolean isCorrect;
    /**
     * A plain int with no range check; it enters hashCode directly as its own value.
     */
    @SerializedName("order")
    @Expose
    private int order;
    /**
     * Public and settable directly or through setAnswered; it has no Gson annotation but is
     * compared in equals and written to the parcel, so two answers that differ only here are
     * unequal.
     */
    public boolean isAnswered;
    @SerializedName("quiz_question_id")
    @Expose
    private long quizQuestionId;
    @SerializedName("localized")
    @Expose
    private List<QuizAnswerLocalized> localized;

    public final long getId() {
        return this.id;
    }

    public final boolean isCorrect() {
        return this.isCorrect;
    }

    public final int getOrder() {
        return this.order;
    }

    public final boolean isAnswered() {
        return this.isAnswered;
    }

    public final void setAnswered(boolean answered) {
        this.isAnswered = answered;
    }

    public final long getQuizQuestionId() {
        return this.quizQuestionId;
    }

    /**
     * Because quizQuestionId is part of hashCode, changing it while the answer is in a HashSet or
     * is a HashMap key leaves the answer filed under its old hash.
     */
    public final void setQuizQuestionId(long quizQuestionId) {
        this.quizQuestionId = quizQuestionId;
    }

    public final List<QuizAnswerLocalized> getLocalized() {
        return this.localized;
    }

    /**
     * Only the list is checked for null, and it is kept as passed rather than copied.
     */
    public QuizAnswer(long id, boolean isCorrect, int order, boolean isAnswered, long quizQuestionId, List<QuizAnswerLocalized> localized) {
        super();
        Intrinsics.checkNotNullParameter(localized, "localized");
        this.id = id;
        this.isCorrect = isCorrect;
        this.order = order;
        this.isAnswered = isAnswered;
        this.quizQuestionId = quizQuestionId;
        this.localized = localized;
    }

    /**
     * Fills localized with a new empty list.
     */
    public QuizAnswer(long id, boolean isCorrect, int order, boolean isAnswered, long quizQuestionId) {
        this(id, isCorrect, order, isAnswered, quizQuestionId, new ArrayList<QuizAnswerLocalized>(0));
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; otherwise each of the six fields must match, and
        // the localized list compares element by element.
        if (this != other) {
            if (other instanceof QuizAnswer) {
                QuizAnswer answer = (QuizAnswer)other;
                if (this.id != answer.id) {
                    return false;
                }

                if (this.isCorrect != answer.isCorrect) {
                    return false;
                }

                if (this.order != answer.order) {
                    return false;
                }

                if (this.isAnswered != answer.isAnswered) {
                    return false;
                }

                if (this.quizQuestionId != answer.quizQuestionId) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.localized, answer.localized)) {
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
        return "QuizAnswer(id=" + this.id + ", isCorrect=" + this.isCorrect + ", order=" + this.order + ", isAnswered=" + this.isAnswered + ", quizQuestionId=" + this.quizQuestionId + ", localized=" + this.localized + ")";
    }

    @Override
    public int hashCode() {
        // Example: id 3, correct and order 1 give 3, then 3*31+1231 = 1324, then 1324*31+1 =
        // 41045, before the remaining three fields are mixed in.
        int result = Long.hashCode(this.id);
        result = result * 31 + Boolean.hashCode(this.isCorrect);
        result = result * 31 + this.order;
        result = result * 31 + Boolean.hashCode(this.isAnswered);
        result = result * 31 + Long.hashCode(this.quizQuestionId);
        result = result * 31 + this.localized.hashCode();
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
        // Both booleans go out as the int 1 or 0; the reader treats any non-zero value as true.
        dest.writeInt(this.isCorrect ? 1 : 0);
        dest.writeInt(this.order);
        dest.writeInt(this.isAnswered ? 1 : 0);
        dest.writeLong(this.quizQuestionId);
        // The size comes first so the reader knows how many QuizAnswerLocalized records follow.
        dest.writeInt(this.localized.size());
        Iterator<QuizAnswerLocalized> iterator = this.localized.iterator();

        while(iterator.hasNext()) {
            QuizAnswerLocalized localizedItem = iterator.next();
            localizedItem.writeToParcel(dest, flags);
        }

    }

    public static final Parcelable.Creator<QuizAnswer> CREATOR = new QuizAnswer.QuizAnswerCreator();

    public static final class QuizAnswerCreator implements Parcelable.Creator<QuizAnswer> {
        @Override
        public final QuizAnswer createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in write order: a long, three ints, a long, then the counted list.
            long id = parcel.readLong();
            boolean isCorrect = parcel.readInt() != 0;
            int order = parcel.readInt();
            boolean isAnswered = parcel.readInt() != 0;
            long quizQuestionId = parcel.readLong();
            int count = parcel.readInt();
            List<QuizAnswerLocalized> localized = new ArrayList<>(count);

            for(int index = 0; index != count; ++index) {
                localized.add(QuizAnswerLocalized.CREATOR.createFromParcel(parcel));
            }

            return new QuizAnswer(id, isCorrect, order, isAnswered, quizQuestionId, localized);
        }

        @Override
        public final QuizAnswer[] newArray(int size) {
            return new QuizAnswer[size];
        }
    }
}
