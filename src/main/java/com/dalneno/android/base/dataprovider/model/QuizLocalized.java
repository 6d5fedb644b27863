/*
 * Holds a quiz's title and content in one language, tied to its quiz through quizId. Gson fills
 * the five fields from JSON. Quiz parcels a list of these by calling writeToParcel on each entry
 * and reading them back through CREATOR, so the field order written here and read by the nested
 * creator must stay identical. equals and hashCode cover all five fields, which also makes Quiz
 * equality depend on them.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@SuppressLint("ParcelCreator")
public final class QuizLocalized implements Parcelable {
    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("language")
    @Expose
    private String language;
    /**
     * The owning quiz's id, settable after parsing; it is included in hashCode, so changing it
     * changes the hash.
     */
    @SerializedName("quiz_id")
    @Expose
    private long quizId;

    public final long getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final long getQuizId() {
        return this.quizId;
    }

    public final void setQuizId(long quizId) {
        this.quizId = quizId;
    }

    /**
     * title, content and language must be non-null; a null throws before any field is set.
     */
    public QuizLocalized(long id, String title, String content, String language, long quizId) {
        super();
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(language, "language");
        this.id = id;
        this.title = title;
        this.content = content;
        this.language = language;
        this.quizId = quizId;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; otherwise all five fields must match.
        if (this != other) {
            if (other instanceof QuizLocalized) {
                QuizLocalized localized = (QuizLocalized)other;
                if (this.id != localized.id) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.title, localized.title)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.content, localized.content)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.language, localized.language)) {
                    return false;
                }

                return this.quizId == localized.quizId;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public String toString() {
        return "QuizLocalized(id=" + this.id + ", title=" + this.title + ", content=" + this.content + ", language=" + this.language + ", quizId=" + this.quizId + ")";
    }

    @Override
    public int hashCode() {
        // Example: id 1 gives 1, then 1*31 = 31 plus the title hash, then times 31 plus the
        // content hash, then the language hash, and finally Long.hashCode of quizId.
        int result = Long.hashCode(this.id);
        result = result * 31 + this.title.hashCode();
        result = result * 31 + this.content.hashCode();
        result = result * 31 + this.language.hashCode();
        result = result * 31 + Long.hashCode(this.quizId);
        return result;
    }

    @Override
    public final int describeContents(){
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Written as long, three strings, long; createFromParcel must read in this same order.
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.language);
        dest.writeLong(this.quizId);
    }

    public static final Parcelable.Creator<QuizLocalized> CREATOR = new QuizLocalized.QuizLocalizedCreator();

    public static final class QuizLocalizedCreator implements Parcelable.Creator<QuizLocalized> {
        @Override
        public final QuizLocalized createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Values are read in write order; a null string would fail the constructor's checks.
            return new QuizLocalized(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong());
        }

        @Override
        public final QuizLocalized[] newArray(int size) {
            return new QuizLocalized[size];
        }
    }
}
