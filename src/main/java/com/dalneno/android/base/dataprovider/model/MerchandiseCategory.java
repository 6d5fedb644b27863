/*
 * Describes a merchandise category with image, thumbnail and link URLs, a list of
 * MerchandiseCategoryLocalized entries and a list of MerchandiseProduct items, read by Gson from
 * JSON keys and passed between Android components as a Parcelable. writeToParcel writes the id and
 * three strings, then each list as a count followed by each item's own record, localized before
 * products. MerchandiseCategoryCreator reads everything back in that same order. There are no
 * setters, but the getters return the stored lists themselves rather than copies. equals and
 * hashCode cover all six fields.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ParcelCreator")
public final class MerchandiseCategory implements Parcelable {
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
   @SerializedName("url")
   private String url;
   /**
    * writeToParcel calls size() on both lists, so each must be non-null before the category is
    * parcelled.
    */
   @Expose
   @SerializedName("localized")
   private List<MerchandiseCategoryLocalized> localized;
   @Expose
   @SerializedName("products")
   private List<MerchandiseProduct> products;
   public static final Parcelable.Creator<MerchandiseCategory> CREATOR = new MerchandiseCategoryCreator();

   @Override
   public final int describeContents() {
      // Returns 0 because nothing written is a file descriptor.
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      // Strings go through writeString, which encodes null itself, so only the lists need explicit
      // counts.
      dest.writeLong(this.id);
      dest.writeString(this.imageUrl);
      dest.writeString(this.thumbUrl);
      dest.writeString(this.url);
      List<MerchandiseCategoryLocalized> localized = this.localized;
      // The count goes before the items so the reader knows where the localized entries end and
      // the products count begins.
      dest.writeInt(localized.size());
      for(MerchandiseCategoryLocalized item : localized) {
         item.writeToParcel(dest, flags);
      }

      // Products come after all localized entries; the reader consumes them in this order, so
      // swapping the two blocks here alone would misread the parcel.
      List<MerchandiseProduct> products = this.products;
      dest.writeInt(products.size());
      for(MerchandiseProduct product : products) {
         product.writeToParcel(dest, flags);
      }

   }

   public final long getId() {
      return this.id;
   }

   public final String getImageUrl() {
      return this.imageUrl;
   }

   public final String getThumbUrl() {
      return this.thumbUrl;
   }

   public final String getUrl() {
      return this.url;
   }

   public final List<MerchandiseCategoryLocalized> getLocalized() {
      return this.localized;
   }

   public final List<MerchandiseProduct> getProducts() {
      return this.products;
   }

   public MerchandiseCategory(long id, String imageUrl, String thumbUrl, String url, List<MerchandiseCategoryLocalized> localized, List<MerchandiseProduct> products) {
      this.id = id;
      this.imageUrl = imageUrl;
      this.thumbUrl = thumbUrl;
      this.url = url;
      this.localized = localized;
      this.products = products;
   }

   /**
    * Starts both lists as empty mutable lists, so a category built this way can be parcelled at
    * once.
    */
   public MerchandiseCategory(long id, String imageUrl, String thumbUrl, String url) {
      this(id, imageUrl, thumbUrl, url, new ArrayList<MerchandiseCategoryLocalized>(0), new ArrayList<MerchandiseProduct>(0));
   }

   @Override
   public int hashCode() {
      int result = Long.hashCode(this.id);
      // Equal to folding step by step: start from the id hash, then for each of imageUrl,
      // thumbUrl, url, localized and products multiply by 31 and add that field's hash;
      // List.hashCode depends on element order.
      result = ((((result * 31 + this.imageUrl.hashCode()) * 31 + this.thumbUrl.hashCode()) * 31 + this.url.hashCode()) * 31 + this.localized.hashCode()) * 31 + this.products.hashCode();
      return result;
   }

   @Override
   public String toString() {
      return "MerchandiseCategory(id=" + this.id + ", imageUrl=" + this.imageUrl + ", thumbUrl=" + this.thumbUrl + ", url=" + this.url + ", localized=" + this.localized + ", products=" + this.products + ')';
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof MerchandiseCategory)) {
         return false;
      } else {
         MerchandiseCategory category = (MerchandiseCategory)other;
         if(this.id != category.id) {
            return false;
         } else if(!Intrinsics.areEqual(this.imageUrl, category.imageUrl)) {
            return false;
         } else if(!Intrinsics.areEqual(this.thumbUrl, category.thumbUrl)) {
            return false;
         } else if(!Intrinsics.areEqual(this.url, category.url)) {
            return false;
         } else if(!Intrinsics.areEqual(this.localized, category.localized)) {
            return false;
         } else {
            // List equality is element by element in order, so both lists must match in content
            // and in order.
            return Intrinsics.areEqual(this.products, category.products);
         }
      }
   }

   public static final class MerchandiseCategoryCreator implements Parcelable.Creator<MerchandiseCategory> {
      @Override
      public final MerchandiseCategory createFromParcel(Parcel parcel) {
         long id = parcel.readLong();
         String imageUrl = parcel.readString();
         String thumbUrl = parcel.readString();
         String url = parcel.readString();
         int localizedSize = parcel.readInt();
         ArrayList<MerchandiseCategoryLocalized> localized = new ArrayList<>(localizedSize);
         // Runs exactly localizedSize times, each MerchandiseCategoryLocalized.CREATOR call taking
         // one entry's bytes.
         for(int i = 0; i != localizedSize; ++i) {
            localized.add(MerchandiseCategoryLocalized.CREATOR.createFromParcel(parcel));
         }

         int productsSize = parcel.readInt();
         ArrayList<MerchandiseProduct> products = new ArrayList<>(productsSize);
         for(int i = 0; i != productsSize; ++i) {
            // Same pattern for products: MerchandiseProduct.CREATOR reads one item's record per
            // pass.
            products.add(MerchandiseProduct.CREATOR.createFromParcel(parcel));
         }

         return new MerchandiseCategory(id, imageUrl, thumbUrl, url, localized, products);
      }

      @Override
      public final MerchandiseCategory[] newArray(int size) {
         // Returns an array of nulls for Parcel to fill when reading arrays.
         return new MerchandiseCategory[size];
      }
   }
}
