/*
 * Holds one language's title and body text for a quiz result. Gson fills it from the keys id,
 * title, content, language and quiz_result_id, and it travels as a Parcelable. writeToParcel
 * writes the five fields in a fixed order, and QuizResultLocalizedCreator reads them back in that
 * order. That fixed order lets QuizResult embed these records inline after its count. equals,
 * hashCode and toString cover every field.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@SuppressLint("ParcelCreator")
public final class QuizResultLocalized implements Parcelable {
    @SerializedName(value = "id")
    @Expose
    private long localizedId;

    @SerializedName(value = "title")
    @Expose
    private String title;

    @SerializedName(value = "content")
    @Expose
    private String content;

    @SerializedName(value = "language")
    @Expose
    private String language;

    /**
     * Id of the owning result. It can be reassigned through setQuizResultId after construction.
     */
    @SerializedName(value = "quiz_result_id")
    @Expose
    private long quizResultId;

    public final String getContent() {
        return this.content;
    }

    public final long getLocalizedId() {
        return this.localizedId;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final long getQuizResultId() {
        return this.quizResultId;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * quizResultId takes part in equals and hashCode, so change it before the record goes into
     * hash-based collections.
     */
    public final void setQuizResultId(long quizResultId) {
        this.quizResultId = quizResultId;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The order is long id, then three strings (title, content, language), then long id. Three
        // strings in a row means that moving any one write without moving its read silently
        // exchanges texts rather than failing.
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeLong(this.localizedId);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.language);
        dest.writeLong(this.quizResultId);
    }

    @Override
    public final int describeContents() {
        // Zero, because the record holds no file descriptors.
        return 0;
    }

    /**
     * Used by QuizResultCreator to read each embedded record.
     */
    public static final Parcelable.Creator<QuizResultLocalized> CREATOR = new QuizResultLocalized.QuizResultLocalizedCreator();

    /**
     * title, content and language must be non-null or the check throws. hashCode relies on this
     * when it calls hashCode on all three.
     */
    public QuizResultLocalized(long localizedId, String title, String content, String language, long quizResultId) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(language, "language");
        this.localizedId = localizedId;
        this.title = title;
        this.content = content;
        this.language = language;
        this.quizResultId = quizResultId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof QuizResultLocalized)) {
            return false;
        } else {
            QuizResultLocalized localized = (QuizResultLocalized) other;
            if (this.localizedId != localized.localizedId) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, localized.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.content, localized.content)) {
                return false;
            } else if (!Intrinsics.areEqual(this.language, localized.language)) {
                return false;
            } else {
                return this.quizResultId == localized.quizResultId;
            }
        }
    }

    @Override
    public int hashCode() {
        int hash = Long.hashCode(this.localizedId);
        // Chains the five fields with the multiplier 31, in the order equals compares them, so
        // records that are equal hash alike.
        return ((((((hash * 31 + this.title.hashCode()) * 31 + this.content.hashCode()) * 31 + this.language.hashCode()) * 31) + Long.hashCode(this.quizResultId)));
    }

    @Override
    public String toString() {
        return "QuizResultLocalized(id=" + this.localizedId + ", title=" + this.title + ", content=" + this.content + ", language=" + this.language + ", quizResultId=" + this.quizResultId + ")";
    }

    public static final class QuizResultLocalizedCreator implements Parcelable.Creator<QuizResultLocalized> {
        @Override
        public final QuizResultLocalized createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments evaluate left to right, so the three readString calls yield title, content
            // and language in that order, matching writeToParcel.
            return new QuizResultLocalized(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong());
        }

        @Override
        public final QuizResultLocalized[] newArray(int size) {
            // The framework calls this when it unparcels an array of these records.
            return new QuizResultLocalized[size];
        }
    }
}
