/*
 * Describes a product with its image links, a dateFrom/dateTo pair and a list of per-language
 * details, filled by Gson from JSON or rebuilt from an Android Parcel. writeToParcel writes the
 * five scalar fields, then the localized list as a count followed by each ProductLocalized record.
 * ProductCreator reads that layout back in the same order. equals and hashCode compare all six
 * fields, and the list is compared element by element.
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
public final class Product implements Parcelable {
   @Expose
   @SerializedName("id")
   private long id;

   @Expose
   @SerializedName("image_url")
   private String imageUrl;

   @Expose
   @SerializedName("thumb_url")
   private String thumbUrl;

   /**
    * dateFrom and dateTo are plain longs read from the JSON keys date_from and date_to. Nothing
    * here checks how the two relate.
    */
   @Expose
   @SerializedName("date_from")
   private long dateFrom;

   @Expose
   @SerializedName("date_to")
   private long dateTo;

   @Expose
   @SerializedName("localized")
   private List<ProductLocalized> localized;

   public static final Parcelable.Creator<Product> CREATOR = new ProductCreator();

   public Product(long id,
                  String imageUrl,
                  String thumbUrl,
                  long dateFrom,
                  long dateTo,
                  List<ProductLocalized> localized) {
      super();
      this.id = id;
      this.imageUrl = imageUrl;
      this.thumbUrl = thumbUrl;
      this.dateFrom = dateFrom;
      this.dateTo = dateTo;
      this.localized = localized;
   }

   public final long getDateFrom() {
      return this.dateFrom;
   }

   public final long getDateTo() {
      return this.dateTo;
   }

   public final long getId() {
      return this.id;
   }

   public final String getImageUrl() {
      return this.imageUrl;
   }

   public int describeContents() {
      return 0;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof Product)) {
         return false;
      } else {
         if(this.id != ((Product) other).id) {
            return false;
         } else if(!Intrinsics.areEqual(this.imageUrl, ((Product) other).imageUrl)) {
            return false;
         } else if(!Intrinsics.areEqual(this.thumbUrl, ((Product) other).thumbUrl)) {
            return false;
         } else if(this.dateFrom != ((Product) other).dateFrom) {
            return false;
         } else if(this.dateTo != ((Product) other).dateTo) {
            return false;
         } else {
            // The list is compared last and element by element, so two products with the same
            // entries in a different order are not equal.
            return Intrinsics.areEqual(this.localized, ((Product) other).localized);
         }
      }
   }

   public final List<ProductLocalized> getLocalized() {
      return this.localized;
   }

   public final String getThumbUrl() {
      return this.thumbUrl;
   }

   public int hashCode() {
      // Null urls add 0 and an empty list hashes to 1. For id 5, both urls null, both dates 0 and
      // an empty list, the result is 4617605 * 31 + 1 = 143145756.
      return ((((Long.hashCode(this.id) * 31 + (this.imageUrl == null ? 0 : this.imageUrl.hashCode())) * 31 + (this.thumbUrl == null ? 0 : this.thumbUrl.hashCode())) * 31 + Long.hashCode(this.dateFrom)) * 31 + Long.hashCode(this.dateTo)) * 31 + this.localized.hashCode();
   }

   public String toString() {
      return "Product(id=" + this.id + ", imageUrl=" + this.imageUrl + ", thumbUrl=" + this.thumbUrl + ", dateFrom=" + this.dateFrom + ", dateTo=" + this.dateTo + ", localized=" + this.localized + ')';
   }

   public void writeToParcel(Parcel dest, int flags) {
      Intrinsics.checkNotNullParameter(dest, "dest");
      dest.writeLong(this.id);
      dest.writeString(this.imageUrl);
      dest.writeString(this.thumbUrl);
      dest.writeLong(this.dateFrom);
      dest.writeLong(this.dateTo);
      // The count written here tells ProductCreator how many ProductLocalized records to read
      // after the two dates.
      List localizedList = this.localized;
      dest.writeInt(localizedList.size());
      Iterator iterator = localizedList.iterator();

      while(iterator.hasNext()) {
         ((ProductLocalized)iterator.next()).writeToParcel(dest, flags);
      }

   }

   /**
    * Builds a product with no localized entries. It uses an empty list, which writeToParcel
    * records as count 0.
    */
   public Product(long id, String imageUrl, String thumbUrl, long dateFrom, long dateTo) {
      this(id, imageUrl, thumbUrl, dateFrom, dateTo, new ArrayList(0));
   }

   public static final class ProductCreator implements Creator<Product> {
      public Product createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // Each read takes the next value from the parcel, so these locals must be read in exactly
         // writeToParcel's order: the five scalars, then the count, then the nested records.
         long id = parcel.readLong();
         String imageUrl = parcel.readString();
         String thumbUrl = parcel.readString();
         long dateFrom = parcel.readLong();
         long dateTo = parcel.readLong();
         int localizedCount = parcel.readInt();
         ArrayList localizedList = new ArrayList(localizedCount);

         // A count of 0 leaves the list empty. The loop stops when i equals the count.
         for(int i = 0; i != localizedCount; ++i) {
            localizedList.add(ProductLocalized.CREATOR.createFromParcel(parcel));
         }

         return new Product(id, imageUrl, thumbUrl, dateFrom, dateTo, localizedList);
      }

      public Product[] newArray(int size) {
         return new Product[size];
      }
   }
}
