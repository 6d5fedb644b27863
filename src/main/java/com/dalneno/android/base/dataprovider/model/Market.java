/*
 * Models a market with a name, optional coordinates and map id, several URL strings and a list of
 * Product objects, read by Gson from JSON keys and passed between Android components as a
 * Parcelable. writeToParcel writes fields in a fixed order, with a presence flag before each
 * nullable number and a count before the products. MarketCreator.createFromParcel reads them back
 * in exactly that order and hands each product to Product's own parcel code. The products field
 * carries no Gson annotations, is public and also has a setter, so it can be filled after parsing;
 * the shorter constructor starts it empty. equals and hashCode cover all ten fields, product list
 * included.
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
public final class Market implements Parcelable {
   @Expose
   @SerializedName("id")
   private long id;
   @Expose
   @SerializedName("name")
   private String name;
   /**
    * Boxed Double so a missing coordinate can be null; the same holds for longitude and for mapId
    * as a boxed Long.
    */
   @Expose
   @SerializedName("latitude")
   private Double latitude;
   @Expose
   @SerializedName("longitude")
   private Double longitude;
   @Expose
   @SerializedName("image_url")
   private String imageUrl;
   @Expose
   @SerializedName("thumb_url")
   private String thumbUrl;
   @Expose
   @SerializedName("web_url")
   private String webUrl;
   @Expose
   @SerializedName("facebook_url")
   private String facebookUrl;
   @Expose
   @SerializedName("map_id")
   private Long mapId;
   /**
    * writeToParcel calls size() on this list, so it must hold a non-null list before the market is
    * parcelled.
    */
   public List<Product> products;
   public static final Parcelable.Creator<Market> CREATOR = new MarketCreator();

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      dest.writeLong(this.id);
      dest.writeString(this.name);
      // nullable values are preceded by a 0/1 presence flag
      Double latitude = this.latitude;
      if(latitude == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         dest.writeDouble(latitude);
      }

      Double longitude = this.longitude;
      if(longitude == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         dest.writeDouble(longitude);
      }

      // Strings need no presence flag because writeString encodes null itself.
      dest.writeString(this.imageUrl);
      dest.writeString(this.thumbUrl);
      dest.writeString(this.webUrl);
      dest.writeString(this.facebookUrl);
      Long mapId = this.mapId;
      if(mapId == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         dest.writeLong(mapId);
      }

      List<Product> products = this.products;
      // The count comes first so the reader knows how many Product records follow; each product
      // writes its own fields inline, so Product's parcel layout becomes part of this one.
      dest.writeInt(products.size());
      for(Product product : products) {
         product.writeToParcel(dest, flags);
      }
   }

   public final long getId() {
      return this.id;
   }

   public final String getName() {
      return this.name;
   }

   public final Double getLatitude() {
      return this.latitude;
   }

   public final Double getLongitude() {
      return this.longitude;
   }

   public final String getImageUrl() {
      return this.imageUrl;
   }

   public final String getThumbUrl() {
      return this.thumbUrl;
   }

   public final String getWebUrl() {
      return this.webUrl;
   }

   public final String getFacebookUrl() {
      return this.facebookUrl;
   }

   public final Long getMapId() {
      return this.mapId;
   }

   public final List<Product> getProducts() {
      return this.products;
   }

   public final void setProducts(List<Product> products) {
      this.products = products;
   }

   public Market(long id, String name, Double latitude, Double longitude, String imageUrl, String thumbUrl, String webUrl, String facebookUrl, Long mapId, List<Product> products) {
      this.id = id;
      this.name = name;
      this.latitude = latitude;
      this.longitude = longitude;
      this.imageUrl = imageUrl;
      this.thumbUrl = thumbUrl;
      this.webUrl = webUrl;
      this.facebookUrl = facebookUrl;
      this.mapId = mapId;
      this.products = products;
   }

   /**
    * Builds a market with no products; new ArrayList(0) gives a mutable empty list, so setProducts
    * is not needed before parcelling.
    */
   public Market(long id, String name, Double latitude, Double longitude, String imageUrl, String thumbUrl, String webUrl, String facebookUrl, Long mapId) {
      this(id, name, latitude, longitude, imageUrl, thumbUrl, webUrl, facebookUrl, mapId, new ArrayList<Product>(0));
   }

   @Override
   public int hashCode() {
      // Fields are combined in the same order that equals compares them, multiplying by 31 each
      // step; the nullable numbers and products add 0 when null.
      int result = Long.hashCode(this.id);
      result = result * 31 + this.name.hashCode();
      result = result * 31 + (this.latitude == null ? 0 : this.latitude.hashCode());
      result = result * 31 + (this.longitude == null ? 0 : this.longitude.hashCode());
      result = result * 31 + this.imageUrl.hashCode();
      result = result * 31 + this.thumbUrl.hashCode();
      result = result * 31 + this.webUrl.hashCode();
      result = result * 31 + this.facebookUrl.hashCode();
      result = result * 31 + (this.mapId == null ? 0 : this.mapId.hashCode());
      result = result * 31 + (this.products == null ? 0 : this.products.hashCode());
      return result;
   }

   @Override
   public String toString() {
      return "Market(id=" + this.id + ", name=" + this.name + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", imageUrl=" + this.imageUrl + ", thumbUrl=" + this.thumbUrl + ", webUrl=" + this.webUrl + ", facebookUrl=" + this.facebookUrl + ", mapId=" + this.mapId + ", products=" + this.products + ')';
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof Market)) {
         return false;
      } else {
         Market market = (Market)other;
         if(this.id != market.id) {
            return false;
         } else if(!Intrinsics.areEqual(this.name, market.name)) {
            return false;
         } else if(!Intrinsics.areEqual(this.latitude, market.latitude)) {
            return false;
         } else if(!Intrinsics.areEqual(this.longitude, market.longitude)) {
            return false;
         } else if(!Intrinsics.areEqual(this.imageUrl, market.imageUrl)) {
            return false;
         } else if(!Intrinsics.areEqual(this.thumbUrl, market.thumbUrl)) {
            return false;
         } else if(!Intrinsics.areEqual(this.webUrl, market.webUrl)) {
            return false;
         } else if(!Intrinsics.areEqual(this.facebookUrl, market.facebookUrl)) {
            return false;
         } else if(!Intrinsics.areEqual(this.mapId, market.mapId)) {
            return false;
         } else {
            // List equality compares element by element in order, so the same products in a
            // different order make two markets unequal.
            return Intrinsics.areEqual(this.products, market.products);
         }
      }
   }

   public static final class MarketCreator implements Parcelable.Creator<Market> {
      @Override
      public final Market createFromParcel(Parcel parcel) {
         long id = parcel.readLong();
         String name = parcel.readString();
         // A flag of 0 means null and no double follows; any other value means a double is next
         // and is read.
         Double latitude = parcel.readInt() == 0?null:Double.valueOf(parcel.readDouble());
         Double longitude = parcel.readInt() == 0?null:Double.valueOf(parcel.readDouble());
         String imageUrl = parcel.readString();
         String thumbUrl = parcel.readString();
         String webUrl = parcel.readString();
         String facebookUrl = parcel.readString();
         Long mapId = parcel.readInt() == 0?null:Long.valueOf(parcel.readLong());
         // The count written before the products; the loop below reads exactly that many Product
         // records.
         int size = parcel.readInt();
         ArrayList<Product> products = new ArrayList<>(size);
         for(int i = 0; i != size; ++i) {
            // Product.CREATOR consumes the bytes one Product.writeToParcel produced, leaving the
            // parcel at the next product or the end of this market.
            products.add(Product.CREATOR.createFromParcel(parcel));
         }

         return new Market(id, name, latitude, longitude, imageUrl, thumbUrl, webUrl, facebookUrl, mapId, products);
      }

      @Override
      public final Market[] newArray(int size) {
         // Returns an array of nulls for Parcel to fill when reading an array of markets.
         return new Market[size];
      }
   }
}
