/*
 * Stores one language's name, content, genre and country texts for an artist, keyed by its own id
 * and the owning artist's id. Gson reads it from JSON, and it travels as a Parcelable, most often
 * as one of the items Artist writes after a count in its own parcel. All five strings are required
 * by the constructor, and hashCode relies on that.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@SuppressLint("ParcelCreator")
public final class ArtistLocalized implements Parcelable {
    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("language")
    private String language;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("genre")
    private String genre;
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    private long artistId;
    /**
     * Android looks up this public static field to rebuild instances; the nested Creator does the
     * reading.
     */
    public static final Parcelable.Creator<ArtistLocalized> CREATOR = new Creator();

    public final long getId() {
        return this.id;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final String getName() {
        return this.name;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getGenre() {
        return this.genre;
    }

    public final String getCountry() {
        return this.country;
    }

    public final long getArtistId() {
        return this.artistId;
    }

    /**
     * The only mutable field; setting it changes both equals and hashCode results, so it should
     * not be changed while the instance sits in a hash-based collection.
     */
    public final void setArtistId(long artistId) {
        this.artistId = artistId;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Layout: id, the five strings in declaration order, then artistId, which must match the
        // Creator's read order.
        dest.writeLong(this.id);
        dest.writeString(this.language);
        dest.writeString(this.name);
        dest.writeString(this.content);
        dest.writeString(this.genre);
        dest.writeString(this.country);
        dest.writeLong(this.artistId);
    }

    @Override
    public String toString() {
        long id = this.id;
        String language = this.language;
        String name = this.name;
        String content = this.content;
        String genre = this.genre;
        String country = this.country;
        long artistId = this.artistId;
        StringBuilder builder = (new StringBuilder()).append("ArtistLocalized(id=").append(id).append(", language=").append(language).append(", name=").append(name).append(", content=").append(content).append(", genre=").append(genre).append(", country=").append(country).append(", artistId=");
        return builder.append(artistId).append(")").toString();
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(this.id);
        // Calls hashCode on each string directly, so it depends on the constructor's non-null
        // checks.
        result = result * 31 + this.language.hashCode();
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.content.hashCode();
        result = result * 31 + this.genre.hashCode();
        result = result * 31 + this.country.hashCode();
        result = result * 31 + Long.hashCode(this.artistId);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ArtistLocalized) {
                ArtistLocalized localized = (ArtistLocalized)other;
                // The id, the artist id and all five texts must match; any difference, including
                // language, makes the two unequal.
                if (this.id == localized.id && Intrinsics.areEqual(this.language, localized.language) && Intrinsics.areEqual(this.name, localized.name) && Intrinsics.areEqual(this.content, localized.content) && Intrinsics.areEqual(this.genre, localized.genre) && Intrinsics.areEqual(this.country, localized.country) && this.artistId == localized.artistId) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public ArtistLocalized(long id, String language, String name, String content, String genre, String country, long artistId) {
        super();
        // Each string must be non-null or the Kotlin intrinsic throws a NullPointerException
        // naming it. A null string read from a parcel therefore fails here.
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(genre, "genre");
        Intrinsics.checkNotNullParameter(country, "country");
        this.id = id;
        this.language = language;
        this.name = name;
        this.content = content;
        this.genre = genre;
        this.country = country;
        this.artistId = artistId;
    }

    public static final class Creator implements Parcelable.Creator<ArtistLocalized> {
        @Override
        public final ArtistLocalized createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the arguments left to right, so the two longs and five strings are
            // read in the order writeToParcel wrote them.
            return new ArtistLocalized(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong());
        }

        @Override
        public final ArtistLocalized[] newArray(int size) {
            return new ArtistLocalized[size];
        }
    }
}
