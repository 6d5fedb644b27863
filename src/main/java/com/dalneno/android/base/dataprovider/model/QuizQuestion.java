/*
 * Models one quiz question that Gson fills from the JSON keys id, order, quiz_id, localized and
 * answers, and that Android passes between components as a Parcelable. writeToParcel writes the
 * three scalars, then each nested list as a count followed by its elements, and each element
 * writes itself. QuizQuestionCreator reads the same sequence back and rebuilds both lists through
 * the element CREATOR fields. equals, hashCode and toString cover all five fields, so two
 * questions are equal only when their texts and answers also match element by element.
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
public final class QuizQuestion implements Parcelable {

    @SerializedName(value = "id")
    @Expose
    private long questionId;

    @SerializedName(value = "order")
    @Expose
    private int order;

    @SerializedName(value = "quiz_id")
    @Expose
    private long quizId;

    @SerializedName(value = "localized")
    @Expose
    private List<QuizQuestionLocalized> localizedTexts;

    @SerializedName(value = "answers")
    @Expose
    private List<QuizAnswer> answers;

    public final List<QuizAnswer> getAnswers() {
        return this.answers;
    }

    public final long getQuestionId() {
        return this.questionId;
    }

    public final List<QuizQuestionLocalized> getLocalizedTexts() {
        return this.localizedTexts;
    }

    public final int getOrder() {
        return this.order;
    }

    public final long getQuizId() {
        return this.quizId;
    }

    /**
     * The only mutator in the class. quizId takes part in equals and hashCode, so changing it
     * while the question sits in a hash-based set or map leaves it under the old hash.
     */
    public final void setQuizId(long quizId) {
        this.quizId = quizId;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeLong(this.questionId);
        dest.writeInt(this.order);
        dest.writeLong(this.quizId);
        List list = this.localizedTexts;
        dest.writeInt(list.size());
        Iterator localizedIterator = list.iterator();

        while (localizedIterator.hasNext()) {
            QuizQuestionLocalized localizedText = (QuizQuestionLocalized) localizedIterator.next();
            localizedText.writeToParcel(dest, flags);
        }

        list = this.answers;
        dest.writeInt(list.size());
        Iterator answerIterator = list.iterator();

        while (answerIterator.hasNext()) {
            QuizAnswer answer = (QuizAnswer) answerIterator.next();
            answer.writeToParcel(dest, flags);
        }

    }

    @Override
    public final int describeContents() {
        // Returns zero because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<QuizQuestion> CREATOR = new QuizQuestion.QuizQuestionCreator();

    /**
     * Both lists are stored by reference. A null list makes the Intrinsics check throw before any
     * field is assigned.
     */
    public QuizQuestion(long questionId, int order, long quizId, List<QuizQuestionLocalized> localized, List<QuizAnswer> answers) {
        Intrinsics.checkNotNullParameter(localized, "localized");
        Intrinsics.checkNotNullParameter(answers, "answers");
        this.questionId = questionId;
        this.order = order;
        this.quizId = quizId;
        this.localizedTexts = localized;
        this.answers = answers;
    }

    /**
     * Starts both lists as empty ArrayLists rather than null, which keeps the non-null rule that
     * writeToParcel and hashCode depend on.
     */
    public QuizQuestion(long questionId, int order, long quizId) {
        this(questionId, order, quizId, new ArrayList<>(0), new ArrayList<>(0));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof QuizQuestion)) {
            return false;
        } else {
            QuizQuestion question = (QuizQuestion) other;
            if (this.questionId != question.questionId) {
                return false;
            } else if (this.order != question.order) {
                return false;
            } else if (this.quizId != question.quizId) {
                return false;
            } else if (!Intrinsics.areEqual(this.localizedTexts, question.localizedTexts)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.answers, question.answers);
            }
        }
    }

    @Override
    public int hashCode() {
        // Chains the same five fields that equals compares, multiplying by 31 at each step, so
        // equal questions always get equal hashes. Long.hashCode folds each 64-bit id into an int.
        int hash = Long.hashCode(this.questionId);
        return ((((hash * 31 + this.order) * 31 + Long.hashCode(this.quizId)) * 31 + this.localizedTexts.hashCode()) * 31) + this.answers.hashCode();
    }

    @Override
    public String toString() {
        return "QuizQuestion(id=" + this.questionId + ", order=" + this.order + ", quizId=" + this.quizId + ", localized=" + this.localizedTexts + ", answers=" + this.answers + ")";
    }

    public static final class QuizQuestionCreator implements Parcelable.Creator<QuizQuestion> {
        @Override
        public final QuizQuestion createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            long questionId = parcel.readLong();
            int order = parcel.readInt();
            long quizId = parcel.readLong();
            int sizeLocalized = parcel.readInt();
            // Sized to the count just read, so the loop fills it without resizing. A count of 0
            // gives an empty list, and the loop body never runs.
            List localizedTexts = new ArrayList(sizeLocalized);

            // Each pass lets QuizQuestionLocalized.CREATOR consume exactly one record. After the
            // last pass the parcel sits at the answer count.
            for (int i = 0; i != sizeLocalized; ++i) {
                Object localizedText = QuizQuestionLocalized.CREATOR.createFromParcel(parcel);
                localizedTexts.add(localizedText);
            }

            // Read only after every localized record has been consumed, in the same place
            // writeToParcel wrote it.
            int sizeAnswers = parcel.readInt();
            List answers = new ArrayList(sizeAnswers);

            for (int j = 0; j != sizeAnswers; ++j) {
                Object answer = QuizAnswer.CREATOR.createFromParcel(parcel);
                answers.add(answer);
            }

            return new QuizQuestion(questionId, order, quizId, localizedTexts, answers);
        }

        @Override
        public final QuizQuestion[] newArray(int size) {
            // The framework calls this when it unparcels an array of questions.
            return new QuizQuestion[size];
        }
    }
}
