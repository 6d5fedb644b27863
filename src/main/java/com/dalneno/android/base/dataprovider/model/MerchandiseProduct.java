/*
 * Model a merchandise product with a list of per-language entries, read from JSON through Gson
 * field annotations and passed between Android components as a Parcelable. The constructors reject
 * null strings and a null list, and equals, hashCode and toString cover all five fields.
 * writeToParcel writes the scalars, then a count, then each MerchandiseProductLocalized in list
 * order. The nested creator reads the same sequence back and rebuilds the list through
 * MerchandiseProductLocalized.CREATOR, so both sides must change together.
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
public final class MerchandiseProduct implements Parcelable {
    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("image_url")
    private String imageUrl;
    @Expose
    @SerializedName("thumb_url")
    private String thumbUrl;
    @Expose
    private long merchandiseCategoryId;
    @Expose
    @SerializedName("localized")
    private List<MerchandiseProductLocalized> localized;
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<MerchandiseProduct> CREATOR = new MerchandiseProduct.MerchandiseProductCreator();

    public final long getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getThumbUrl() {
        return this.thumbUrl;
    }

    public final long getMerchandiseCategoryId() {
        return this.merchandiseCategoryId;
    }

    /**
     * Returns the stored list itself, so edits through it change this product's equals and
     * hashCode.
     */
    public final List<MerchandiseProductLocalized> getLocalized() {
        return this.localized;
    }

    /**
     * This value takes part in equals and hashCode, so changing it while the object is in a
     * HashSet or is a HashMap key leaves it in the wrong bucket.
     */
    public final void setMerchandiseCategoryId(long merchandiseCategoryId) {
        this.merchandiseCategoryId = merchandiseCategoryId;
    }

    public MerchandiseProduct(long id, String imageUrl, String thumbUrl, long merchandiseCategoryId, List<MerchandiseProductLocalized> localized) {
        super();
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(thumbUrl, "thumbUrl");
        Intrinsics.checkNotNullParameter(localized, "localized");
        this.id = id;
        this.imageUrl = imageUrl;
        this.thumbUrl = thumbUrl;
        this.merchandiseCategoryId = merchandiseCategoryId;
        this.localized = localized;
    }

    public MerchandiseProduct(long id, String imageUrl, String thumbUrl, long merchandiseCategoryId) {
        // Starts with an empty ArrayList, which writeToParcel then writes as a count of 0.
        this(id, imageUrl, thumbUrl, merchandiseCategoryId, new ArrayList<>(0));
    }

    @Override
    public String toString() {
        return "MerchandiseProduct(id=" + this.id + ", imageUrl=" + this.imageUrl + ", thumbUrl=" + this.thumbUrl + ", merchandiseCategoryId=" + this.merchandiseCategoryId + ", localized=" + this.localized + ")";
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier hash chain: for id 1, Long.hashCode gives 1, so the next step
        // yields 31 plus the imageUrl hash, and so on, with int overflow wrapping.
        int result = Long.hashCode(this.id);
        result = result * 31 + this.imageUrl.hashCode();
        result = result * 31 + this.thumbUrl.hashCode();
        result = result * 31 + Long.hashCode(this.merchandiseCategoryId);
        result = result * 31 + this.localized.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MerchandiseProduct) {
                MerchandiseProduct product = (MerchandiseProduct) o;
                // The list comparison goes through List.equals, so the same entries in a different
                // order make two products unequal.
                if (this.id == product.id && Intrinsics.areEqual(this.imageUrl, product.imageUrl) && Intrinsics.areEqual(this.thumbUrl, product.thumbUrl) && this.merchandiseCategoryId == product.merchandiseCategoryId && Intrinsics.areEqual(this.localized, product.localized)) {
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
        dest.writeString(this.imageUrl);
        dest.writeString(this.thumbUrl);
        dest.writeLong(this.merchandiseCategoryId);
        List<MerchandiseProductLocalized> localized = this.localized;
        // The count goes first so the reader knows how many nested entries follow; with two
        // entries the parcel holds the four scalars, the int 2, then two
        // MerchandiseProductLocalized blocks.
        dest.writeInt(localized.size());
        Iterator<MerchandiseProductLocalized> iterator = localized.iterator();

        while(iterator.hasNext()) {
            MerchandiseProductLocalized item = iterator.next();
            // Each entry writes its own fields inline with no class name or marker, which is why
            // the reader calls MerchandiseProductLocalized.CREATOR directly.
            item.writeToParcel(dest, flags);
        }

    }

    public static final class MerchandiseProductCreator implements Parcelable.Creator<MerchandiseProduct> {
        @Override
        public final MerchandiseProduct createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            long id = parcel.readLong();
            String imageUrl = parcel.readString();
            String thumbUrl = parcel.readString();
            long merchandiseCategoryId = parcel.readLong();
            // Reads must mirror writeToParcel exactly; a negative count makes the ArrayList
            // constructor throw, and a count of 0 skips the loop.
            int localizedLen = parcel.readInt();
            List localized = new ArrayList(localizedLen);

            for(int i = 0; i != localizedLen; ++i) {
                MerchandiseProductLocalized in = MerchandiseProductLocalized.CREATOR.createFromParcel(parcel);
                localized.add(in);
            }

            // The parcel must hold non-null strings where writeToParcel wrote them, since the
            // constructor rejects nulls.
            return new MerchandiseProduct(id, imageUrl, thumbUrl, merchandiseCategoryId, localized);
        }

        @Override
        public final MerchandiseProduct[] newArray(int size) {
            return new MerchandiseProduct[size];
        }
    }
}
