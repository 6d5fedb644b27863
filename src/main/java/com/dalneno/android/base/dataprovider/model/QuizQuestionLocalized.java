/*
 * Holds one language's text for a quiz question. Gson fills it from the JSON keys id, content,
 * language and quiz_question_id, and it travels between components as a Parcelable. writeToParcel
 * writes its four fields in a fixed order, and QuizQuestionLocalizedCreator reads them back in
 * that same order. That fixed order lets QuizQuestion embed these records inline in its own
 * parcel. equals, hashCode and toString cover all four fields.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@SuppressLint("ParcelCreator")
public final class QuizQuestionLocalized implements Parcelable {

    @SerializedName(value = "id")
    @Expose
    private long localizedId;

    @SerializedName(value = "content")
    @Expose
    private String content;

    @SerializedName(value = "language")
    @Expose
    private String language;

    /**
     * Id of the owning question. It is the only field with a setter, so it can be assigned after
     * the record is built.
     */
    @SerializedName(value = "quiz_question_id")
    @Expose
    private long quizQuestionId;

    public final String getContent() {
        return this.content;
    }

    public final long getLocalizedId() {
        return this.localizedId;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final long getQuizQuestionId() {
        return this.quizQuestionId;
    }

    /**
     * Changes a field that equals and hashCode use, so set it before the record goes into any
     * hash-based collection.
     */
    public final void setQuizQuestionId(long quizQuestionId) {
        this.quizQuestionId = quizQuestionId;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The order is long, string, string, long, with content before language. Because both
        // middle values are strings, swapping their writes without swapping the reads would
        // silently exchange the two values instead of failing.
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeLong(this.localizedId);
        dest.writeString(this.content);
        dest.writeString(this.language);
        dest.writeLong(this.quizQuestionId);
    }

    @Override
    public final int describeContents() {
        // Zero, because the record holds no file descriptors.
        return 0;
    }

    /**
     * Used by QuizQuestionCreator to read each embedded text record in turn.
     */
    public static final Parcelable.Creator<QuizQuestionLocalized> CREATOR = new QuizQuestionLocalized.QuizQuestionLocalizedCreator();

    /**
     * content and language must be non-null or the check throws. This also keeps hashCode from
     * failing when it calls hashCode on them.
     */
    public QuizQuestionLocalized(long localizedId, String content, String language, long quizQuestionId) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(language, "language");
        this.localizedId = localizedId;
        this.content = content;
        this.language = language;
        this.quizQuestionId = quizQuestionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof QuizQuestionLocalized)) {
            return false;
        } else {
            QuizQuestionLocalized localized = (QuizQuestionLocalized) other;
            if (this.localizedId != localized.localizedId) {
                return false;
            } else if (!Intrinsics.areEqual(this.content, localized.content)) {
                return false;
            } else if (!Intrinsics.areEqual(this.language, localized.language)) {
                return false;
            } else {
                return this.quizQuestionId == localized.quizQuestionId;
            }
        }
    }

    @Override
    public int hashCode() {
        int hash = Long.hashCode(this.localizedId);
        // Chains the four fields in the order equals compares them, multiplying by 31 at each
        // step. Records that are equal under equals therefore always hash alike.
        return ((((hash * 31 + this.content.hashCode()) * 31 + this.language.hashCode()) * 31) + Long.hashCode(this.quizQuestionId));
    }

    @Override
    public String toString() {
        return "QuizQuestionLocalized(id=" + this.localizedId + ", content=" + this.content + ", language=" + this.language + ", quizQuestionId=" + this.quizQuestionId + ")";
    }

    public static final class QuizQuestionLocalizedCreator implements Parcelable.Creator<QuizQuestionLocalized> {
        @Override
        public final QuizQuestionLocalized createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads happen in the written order:
            // id, content, language, question id. The first readString becomes content.
            return new QuizQuestionLocalized(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readLong());
        }

        @Override
        public final QuizQuestionLocalized[] newArray(int size) {
            // The framework calls this when it unparcels an array of these records.
            return new QuizQuestionLocalized[size];
        }
    }
}
