/*
 * Holds one language's title and description for a product, with its own id and the id of the
 * product it belongs to. Gson fills the fields from JSON under the serialized names. The
 * Parcelable methods let the object pass between Android components: writeToParcel writes the five
 * fields in a fixed order, and the nested creator reads them back in that same order to call the
 * constructor. equals and hashCode use the same five fields, so two copies with identical values
 * match in sets and maps.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@SuppressLint("ParcelCreator")
public final class ProductLocalized implements Parcelable {
    /**
     * The JSON key "id" holds this localized entry's own id, kept separate from productId, which
     * links the text to its product.
     */
    @SerializedName("id")
    @Expose
    private long localizedId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("product_id")
    @Expose
    private long productId;

    public final long getLocalizedId() {
        return this.localizedId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final long getProductId() {
        return this.productId;
    }

    /**
     * title, description and language must be non-null; a null throws from the Kotlin check before
     * any field is set, which lets hashCode call their hashCode without null checks.
     */
    public ProductLocalized(long localizedId, String title, String description, String language, long productId) {
        super();
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(language, "language");
        this.localizedId = localizedId;
        this.title = title;
        this.description = description;
        this.language = language;
        this.productId = productId;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once; otherwise only another ProductLocalized whose
        // five fields are all equal matches.
        if (this != other) {
            if (other instanceof ProductLocalized) {
                ProductLocalized localized = (ProductLocalized)other;
                if (this.localizedId != localized.localizedId) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.title, localized.title)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.description, localized.description)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.language, localized.language)) {
                    return false;
                }

                return this.productId == localized.productId;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public String toString() {
        return "ProductLocalized(id=" + this.localizedId + ", title=" + this.title + ", description=" + this.description + ", language=" + this.language + ", productId=" + this.productId + ")";
    }

    @Override
    public int hashCode() {
        // Fields combine in declaration order with multiplier 31; for example, localizedId 1 gives
        // 1, then 1*31 plus the title hash, and so on through productId.
        int result = Long.hashCode(this.localizedId);
        result = result * 31 + this.title.hashCode();
        result = result * 31 + this.description.hashCode();
        result = result * 31 + this.language.hashCode();
        result = result * 31 + Long.hashCode(this.productId);
        return result;
    }

    @Override
    public final int describeContents(){
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The order long, string, string, string, long must match createFromParcel exactly, or
        // every later read picks up the wrong bytes.
        dest.writeLong(this.localizedId);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.language);
        dest.writeLong(this.productId);
    }

    public static final Parcelable.Creator<ProductLocalized> CREATOR = new ProductLocalized.ProductLocalizedCreator();

    public static final class ProductLocalizedCreator implements Parcelable.Creator<ProductLocalized> {
        @Override
        public final ProductLocalized createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Values are read in write order; a null string read here would fail the constructor's
            // non-null checks.
            return new ProductLocalized(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong());
        }

        @Override
        public final ProductLocalized[] newArray(int size) {
            return new ProductLocalized[size];
        }
    }
}
