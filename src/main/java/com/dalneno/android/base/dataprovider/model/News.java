/*
 * Model a news item with a long date, a link, image and thumbnail URLs, and a list of
 * NewsLocalized entries holding per-language text. Gson maps JSON keys onto the annotated fields,
 * and the constructors require non-null strings and a non-null list. Parceling writes the five
 * scalars, then the list size, then each entry's fields inline. NewsCreator reads the same
 * sequence and hands each entry to NewsLocalized.CREATOR. equals, hashCode and toString cover all
 * six fields, comparing the list element by element in order.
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
public final class News implements Parcelable {
    @Expose
    @SerializedName("id")
    private long id;
    /**
     * Kept as a long with no unit or conversion in this class; it is parceled and compared as a
     * raw number.
     */
    @Expose
    @SerializedName("date")
    private long date;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("image_url")
    private String imageUrl;
    @Expose
    @SerializedName("thumb_url")
    private String thumbUrl;
    /**
     * There is no setter, but getLocalized returns this list itself, so changes made through it
     * alter equals and hashCode.
     */
    @Expose
    @SerializedName("localized")
    private List<NewsLocalized> localized;
    public static final Parcelable.Creator<News> CREATOR = new News.NewsCreator();

    public final long getId() {
        return this.id;
    }

    public final long getDate() {
        return this.date;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getThumbUrl() {
        return this.thumbUrl;
    }

    public final List<NewsLocalized> getLocalized() {
        return this.localized;
    }

    public News(long id, long date, String url, String imageUrl, String thumbUrl, List<NewsLocalized> localized) {
        super();
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(thumbUrl, "thumbUrl");
        Intrinsics.checkNotNullParameter(localized, "localized");
        this.id = id;
        this.date = date;
        this.url = url;
        this.imageUrl = imageUrl;
        this.thumbUrl = thumbUrl;
        this.localized = localized;
    }

    public News(long id, long date, String url, String imageUrl, String thumbUrl) {
        // Supplies an empty list, so a News built this way writes a count of 0 and reads back with
        // an empty list.
        this(id, date, url, imageUrl, thumbUrl, new ArrayList<>(0));
    }

    @Override
    public String toString() {
        return "News(id=" + this.id + ", date=" + this.date + ", url=" + this.url + ", imageUrl=" + this.imageUrl + ", thumbUrl=" + this.thumbUrl + ", localized=" + this.localized + ")";
    }

    @Override
    public int hashCode() {
        // For id 3 and date 0 the result is 3, then 3 * 31 + 0 = 93 before the url hash is added;
        // the arithmetic wraps on int overflow.
        int result = Long.hashCode(this.id);
        result = result * 31 + Long.hashCode(this.date);
        result = result * 31 + this.url.hashCode();
        result = result * 31 + this.imageUrl.hashCode();
        result = result * 31 + this.thumbUrl.hashCode();
        result = result * 31 + this.localized.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof News) {
                News news = (News) o;
                // Two items holding the same localized entries in a different order compare
                // unequal, because List.equals depends on order.
                if (this.id == news.id && this.date == news.date && Intrinsics.areEqual(this.url, news.url) && Intrinsics.areEqual(this.imageUrl, news.imageUrl) && Intrinsics.areEqual(this.thumbUrl, news.thumbUrl) && Intrinsics.areEqual(this.localized, news.localized)) {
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
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeLong(this.id);
        dest.writeLong(this.date);
        dest.writeString(this.url);
        dest.writeString(this.imageUrl);
        dest.writeString(this.thumbUrl);
        List<NewsLocalized> localized = this.localized;
        // The size prefix is the only thing that tells NewsCreator how many NewsLocalized blocks
        // follow.
        dest.writeInt(localized.size());
        Iterator<NewsLocalized> iterator = localized.iterator();

        while(iterator.hasNext()) {
            NewsLocalized item = iterator.next();
            item.writeToParcel(dest, flags);
        }

    }

    public static final class NewsCreator implements Parcelable.Creator<News> {
        @Override
        public final News createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            long id = parcel.readLong();
            long date = parcel.readLong();
            String url = parcel.readString();
            // Same order as the write side: id, date, url, image, thumb, then the count.
            String image = parcel.readString();
            String thumb = parcel.readString();
            int localizedLen = parcel.readInt();
            List localized = new ArrayList(localizedLen);

            // A count of 0 skips the loop and gives an empty list; a negative count has already
            // thrown in the ArrayList constructor above.
            for(int i = 0; i != localizedLen; ++i) {
                NewsLocalized in = NewsLocalized.CREATOR.createFromParcel(parcel);
                localized.add(in);
            }

            return new News(id, date, url, image, thumb, localized);
        }

        @Override
        public final News[] newArray(int size) {
            return new News[size];
        }
    }
}
