/*
 * Model one language variant of a merchandise product: language, name, description, url, price as
 * a string, plus the id of its owning product. Gson fills the annotated fields from JSON, while
 * merchandiseProductId has no fixed key and can be set afterwards. Instances parcel their seven
 * fields as a flat sequence, which MerchandiseProduct writes inside its own parcel after a count,
 * so this write order and the creator's read order must stay identical. equals and hashCode cover
 * all seven fields.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@SuppressLint("ParcelCreator")
public final class MerchandiseProductLocalized implements Parcelable {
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
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("url")
    private String url;
    /**
     * Held as text, not a number, so any parsing or formatting of the price happens outside this
     * class.
     */
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    private long merchandiseProductId;
    public static final Parcelable.Creator<MerchandiseProductLocalized> CREATOR = new MerchandiseProductLocalized.MerchandiseProductLocalizedCreator();

    public final long getId() {
        return this.id;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final String getName() {
        return this.name;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getPrice() {
        return this.price;
    }

    public final long getMerchandiseProductId() {
        return this.merchandiseProductId;
    }

    /**
     * Changes equals and hashCode, so set it before the object goes into a hash-based collection.
     */
    public final void setMerchandiseProductId(long merchandiseProductId) {
        this.merchandiseProductId = merchandiseProductId;
    }

    /**
     * Every string argument must be non-null; Intrinsics.checkNotNullParameter throws otherwise,
     * naming the parameter in its message.
     */
    public MerchandiseProductLocalized(long id, String language, String name, String description, String url, String price, long merchandiseProductId) {
        super();
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(price, "price");
        this.id = id;
        this.language = language;
        this.name = name;
        this.description = description;
        this.url = url;
        this.price = price;
        this.merchandiseProductId = merchandiseProductId;
    }

    @Override
    public String toString() {
        return "MerchandiseProductLocalized(id=" + this.id + ", language=" + this.language + ", name=" + this.name + ", description=" + this.description + ", url=" + this.url + ", price=" + this.price + ", merchandiseProductId=" + this.merchandiseProductId + ")";
    }

    @Override
    public int hashCode() {
        // For id 7 and merchandiseProductId 0 the chain starts at 7, multiplies by 31 and adds
        // each string hash in field order, and ends by adding Long.hashCode(0), which is 0.
        int result = Long.hashCode(this.id);
        result = result * 31 + this.language.hashCode();
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.description.hashCode();
        result = result * 31 + this.url.hashCode();
        result = result * 31 + this.price.hashCode();
        result = result * 31 + Long.hashCode(this.merchandiseProductId);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MerchandiseProductLocalized) {
                MerchandiseProductLocalized localized = (MerchandiseProductLocalized) o;
                // Fields are compared in declaration order, and the && chain stops at the first
                // difference.
                if (this.id == localized.id && Intrinsics.areEqual(this.language, localized.language) && Intrinsics.areEqual(this.name, localized.name) && Intrinsics.areEqual(this.description, localized.description) && Intrinsics.areEqual(this.url, localized.url) && Intrinsics.areEqual(this.price, localized.price) && this.merchandiseProductId == localized.merchandiseProductId) {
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
        // MerchandiseProduct calls this once per list entry on the same Parcel, so each write
        // follows the previous entry directly with no length or type marker.
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeLong(this.id);
        dest.writeString(this.language);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.url);
        dest.writeString(this.price);
        dest.writeLong(this.merchandiseProductId);
    }

    public static final class MerchandiseProductLocalizedCreator implements Parcelable.Creator<MerchandiseProductLocalized> {
        @Override
        public final MerchandiseProductLocalized createFromParcel(Parcel parcel) {
            // Reads the seven values in the order writeToParcel wrote them; reading one out of
            // order would shift every later value and mix strings with longs.
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            long id = parcel.readLong();
            String language = parcel.readString();
            String name = parcel.readString();
            String description = parcel.readString();
            String url = parcel.readString();
            String price = parcel.readString();
            long merchandiseProductId = parcel.readLong();
            // A string read as null, which only a parcel not written by writeToParcel could hold,
            // makes this constructor throw.
            return new MerchandiseProductLocalized(id, language, name, description, url, price, merchandiseProductId);
        }

        @Override
        public final MerchandiseProductLocalized[] newArray(int size) {
            // Allocates an array of nulls of the given size, as Parcelable array support requires.
            return new MerchandiseProductLocalized[size];
        }
    }
}
