/*
 * Links one market and one product by id, optionally carrying the full Market and Product objects,
 * as read by Gson and passed between Android components as a Parcelable. The three ids are always
 * written; market and product each follow a presence flag and, when present, are written as nested
 * records by their own writeToParcel. MarketProductCreator reads them back in the same order
 * through Market.CREATOR and Product.CREATOR. Every field except id has a setter, so links and
 * nested objects can be replaced after construction. equals and hashCode include the nested
 * objects, so their own equality decides a match.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ParcelCreator")
public final class MarketProduct implements Parcelable {
   @Expose
   @SerializedName("id")
   private long id;
   @Expose
   @SerializedName("market_id")
   private long marketId;
   @Expose
   @SerializedName("product_id")
   private long productId;
   /**
    * Nothing keeps marketId equal to the id of this nested market; setMarketId and setMarket
    * change them separately, and the same holds for productId and product.
    */
   @Expose
   @SerializedName("market")
   private Market market;
   @Expose
   @SerializedName("product")
   private Product product;
   public static final Parcelable.Creator<MarketProduct> CREATOR = new MarketProductCreator();

   @Override
   public final int describeContents() {
      // Returns 0 because no field holds a file descriptor.
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      // The layout is three longs, then market, then product; createFromParcel reads in this
      // order.
      dest.writeLong(this.id);
      dest.writeLong(this.marketId);
      dest.writeLong(this.productId);
      // nullable values are preceded by a 0/1 presence flag
      Market market = this.market;
      if(market == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         // The nested market writes all of its own fields, its product list included, so the whole
         // market is copied into this parcel.
         market.writeToParcel(dest, flags);
      }

      Product product = this.product;
      if(product == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         product.writeToParcel(dest, flags);
      }

   }

   public final long getId() {
      return this.id;
   }

   public final long getMarketId() {
      return this.marketId;
   }

   public final void setMarketId(long marketId) {
      this.marketId = marketId;
   }

   public final long getProductId() {
      return this.productId;
   }

   public final void setProductId(long productId) {
      this.productId = productId;
   }

   public final Market getMarket() {
      return this.market;
   }

   public final void setMarket(Market market) {
      this.market = market;
   }

   public final Product getProduct() {
      return this.product;
   }

   public final void setProduct(Product product) {
      this.product = product;
   }

   public MarketProduct(long id, long marketId, long productId, Market market, Product product) {
      this.id = id;
      this.marketId = marketId;
      this.productId = productId;
      this.market = market;
      this.product = product;
   }

   /**
    * Builds a link by ids only; market and product start as null and are parcelled as flag 0.
    */
   public MarketProduct(long id, long marketId, long productId) {
      this(id, marketId, productId, null, null);
   }

   @Override
   public int hashCode() {
      int result = Long.hashCode(this.id);
      result = result * 31 + Long.hashCode(this.marketId);
      result = result * 31 + Long.hashCode(this.productId);
      Market market = this.market;
      // A null nested object adds 0, matching equals, where two nulls are equal.
      result = result * 31 + (market != null?market.hashCode():0);
      Product product = this.product;
      result = result * 31 + (product != null?product.hashCode():0);
      return result;
   }

   @Override
   public String toString() {
      return "MarketProduct(id=" + this.id + ", marketId=" + this.marketId + ", productId=" + this.productId + ", market=" + this.market + ", product=" + this.product + ')';
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof MarketProduct)) {
         return false;
      } else {
         MarketProduct marketProduct = (MarketProduct)other;
         if(this.id != marketProduct.id) {
            return false;
         } else if(this.marketId != marketProduct.marketId) {
            return false;
         } else if(this.productId != marketProduct.productId) {
            return false;
         } else if(!Intrinsics.areEqual(this.market, marketProduct.market)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.product, marketProduct.product);
         }
      }
   }

   public static final class MarketProductCreator implements Parcelable.Creator<MarketProduct> {
      @Override
      public final MarketProduct createFromParcel(Parcel parcel) {
         long id = parcel.readLong();
         long marketId = parcel.readLong();
         long productId = parcel.readLong();
         // Flag 0 gives null; otherwise Market.CREATOR reads the nested record, which must come
         // before the product read because the market bytes are written first.
         Market market = parcel.readInt() == 0?null:Market.CREATOR.createFromParcel(parcel);
         Product product = parcel.readInt() == 0?null:Product.CREATOR.createFromParcel(parcel);
         return new MarketProduct(id, marketId, productId, market, product);
      }

      @Override
      public final MarketProduct[] newArray(int size) {
         // Returns an array of nulls for Parcel to fill when reading arrays.
         return new MarketProduct[size];
      }
   }
}
