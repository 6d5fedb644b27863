/*
 * Model one language version of a news item: a language code, title and content text, plus the id
 * of the owning News. Gson fills the keyed fields from JSON, while newsId has no fixed key and has
 * a setter so callers can attach the entry to its parent afterwards. Its parcel form is five flat
 * values that News writes inline after a count, so the write order here and the read order in the
 * creator must match.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@SuppressLint("ParcelCreator")
public final class NewsLocalized implements Parcelable {
    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("language")
    private String language;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("content")
    private String content;
    /**
     * Part of equals and hashCode, so setting it on an entry already held in a hash-based
     * collection leaves that entry in the wrong bucket.
     */
    @Expose
    private long newsId;
    public static final Parcelable.Creator<NewsLocalized> CREATOR = new NewsLocalized.NewsLocalizedCreator();

    public final long getId() {
        return this.id;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getContent() {
        return this.content;
    }

    public final long getNewsId() {
        return this.newsId;
    }

    public final void setNewsId(long newsId) {
        this.newsId = newsId;
    }

    /**
     * language, title and content must be non-null; id and newsId accept any long, including 0.
     */
    public NewsLocalized(long id, String language, String title, String content, long newsId) {
        super();
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        this.id = id;
        this.language = language;
        this.title = title;
        this.content = content;
        this.newsId = newsId;
    }

    @Override
    public String toString() {
        return "NewsLocalized(id=" + this.id + ", language=" + this.language + ", title=" + this.title + ", content=" + this.content + ", newsId=" + this.newsId + ")";
    }

    @Override
    public int hashCode() {
        // Builds the hash in field order; for id 1 it starts at 1, and each step multiplies by 31
        // and adds the next field's hash.
        int result = Long.hashCode(this.id);
        result = result * 31 + this.language.hashCode();
        result = result * 31 + this.title.hashCode();
        result = result * 31 + this.content.hashCode();
        result = result * 31 + Long.hashCode(this.newsId);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NewsLocalized) {
                NewsLocalized localized = (NewsLocalized) o;
                // All five fields must match, including newsId, so the same text attached to
                // different news items compares unequal.
                if (this.id == localized.id && Intrinsics.areEqual(this.language, localized.language) && Intrinsics.areEqual(this.title, localized.title) && Intrinsics.areEqual(this.content, localized.content) && this.newsId == localized.newsId) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Writes no marker or length of its own, which lets News append several entries back to
        // back and read them by count.
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeLong(this.id);
        dest.writeString(this.language);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeLong(this.newsId);
    }

    public static final class NewsLocalizedCreator implements Parcelable.Creator<NewsLocalized> {
        @Override
        public final NewsLocalized createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            long id = parcel.readLong();
            String language = parcel.readString();
            String title = parcel.readString();
            String content = parcel.readString();
            // Read last, matching the final writeLong in writeToParcel; any other order would read
            // string data as a long.
            long newsId = parcel.readLong();
            return new NewsLocalized(id, language, title, content, newsId);
        }

        @Override
        public final NewsLocalized[] newArray(int size) {
            return new NewsLocalized[size];
        }
    }
}
