/*
 * Holds the text of one quiz answer in one language, linked back to its answer by quizAnswerId.
 * Gson fills all four fields from JSON. The writeToParcel method and the nested creator move the
 * object between Android components by writing and reading id, content, language and quizAnswerId
 * in that fixed order. equals and hashCode use the same four fields.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@SuppressLint("ParcelCreator")
public final class QuizAnswerLocalized implements Parcelable {
    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("language")
    @Expose
    private String language;
    /**
     * The id of the owning answer; it is the only field with a setter, so it can be reassigned
     * after parsing, which changes the hash.
     */
    @SerializedName("quiz_answer_id")
    @Expose
    private long quizAnswerId;

    public final long getId() {
        return this.id;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final long getQuizAnswerId() {
        return this.quizAnswerId;
    }

    public final void setQuizAnswerId(long quizAnswerId) {
        this.quizAnswerId = quizAnswerId;
    }

    /**
     * content and language must be non-null; a null throws before any field is assigned, so
     * hashCode can call their hashCode safely.
     */
    public QuizAnswerLocalized(long id, String content, String language, long quizAnswerId) {
        super();
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(language, "language");
        this.id = id;
        this.content = content;
        this.language = language;
        this.quizAnswerId = quizAnswerId;
    }

    @Override
    public boolean equals(Object other) {
        // Only another QuizAnswerLocalized with equal id, content, language and quizAnswerId
        // matches; the same reference returns true at once.
        if (this != other) {
            if (other instanceof QuizAnswerLocalized) {
                QuizAnswerLocalized localized = (QuizAnswerLocalized)other;
                if (this.id != localized.id) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.content, localized.content)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.language, localized.language)) {
                    return false;
                }

                return this.quizAnswerId == localized.quizAnswerId;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public String toString() {
        return "QuizAnswerLocalized(id=" + this.id + ", content=" + this.content + ", language=" + this.language + ", quizAnswerId=" + this.quizAnswerId + ")";
    }

    @Override
    public int hashCode() {
        // Example: id 4 gives 4, then 4*31 = 124 plus the content hash, then that sum times 31
        // plus the language hash, and finally Long.hashCode of quizAnswerId.
        int result = Long.hashCode(this.id);
        result = result * 31 + this.content.hashCode();
        result = result * 31 + this.language.hashCode();
        result = result * 31 + Long.hashCode(this.quizAnswerId);
        return result;
    }

    @Override
    public final int describeContents(){
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The order long, string, string, long must stay identical to the read in
        // createFromParcel.
        dest.writeLong(this.id);
        dest.writeString(this.content);
        dest.writeString(this.language);
        dest.writeLong(this.quizAnswerId);
    }

    public static final Parcelable.Creator<QuizAnswerLocalized> CREATOR = new QuizAnswerLocalized.QuizAnswerLocalizedCreator();

    public static final class QuizAnswerLocalizedCreator implements Parcelable.Creator<QuizAnswerLocalized> {
        @Override
        public final QuizAnswerLocalized createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are read in write order; a null string here fails the constructor's
            // checks.
            return new QuizAnswerLocalized(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readLong());
        }

        @Override
        public final QuizAnswerLocalized[] newArray(int size) {
            return new QuizAnswerLocalized[size];
        }
    }
}
