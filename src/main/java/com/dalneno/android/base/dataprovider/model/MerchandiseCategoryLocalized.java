/*
 * Holds one language's name and description for a merchandise category, read by Gson from the JSON
 * keys named on its fields and passed as a Parcelable, for example inside a parcelled category's
 * localized list. writeToParcel and MerchandiseCategoryLocalizedCreator.createFromParcel share the
 * order id, language, name, description, merchandiseCategoryId. equals and hashCode use all five
 * fields. Only merchandiseCategoryId can be changed after construction.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ParcelCreator")
public final class MerchandiseCategoryLocalized implements Parcelable {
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
   private long merchandiseCategoryId;
   public static final Parcelable.Creator<MerchandiseCategoryLocalized> CREATOR = new MerchandiseCategoryLocalizedCreator();

   @Override
   public final int describeContents() {
      // Returns 0 because no field holds a file descriptor.
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      // This order is the parcel layout; an enclosing category writes these records back to back,
      // so a mismatch here also breaks every record that follows.
      dest.writeLong(this.id);
      // writeString keeps null distinct, so null strings survive the round trip without a flag.
      dest.writeString(this.language);
      dest.writeString(this.name);
      dest.writeString(this.description);
      dest.writeLong(this.merchandiseCategoryId);
   }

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

   public final long getMerchandiseCategoryId() {
      return this.merchandiseCategoryId;
   }

   public final void setMerchandiseCategoryId(long merchandiseCategoryId) {
      this.merchandiseCategoryId = merchandiseCategoryId;
   }

   public MerchandiseCategoryLocalized(long id, String language, String name, String description, long merchandiseCategoryId) {
      this.id = id;
      this.language = language;
      this.name = name;
      this.description = description;
      this.merchandiseCategoryId = merchandiseCategoryId;
   }

   @Override
   public int hashCode() {
      int result = Long.hashCode(this.id);
      // Long.hashCode XORs the high and low 32 bits, so id 1 hashes to 1 and the first step gives
      // 31 + language.hashCode(); each later field is added the same way after multiplying by 31.
      result = (((result * 31 + this.language.hashCode()) * 31 + this.name.hashCode()) * 31 + this.description.hashCode()) * 31 + Long.hashCode(this.merchandiseCategoryId);
      return result;
   }

   @Override
   public String toString() {
      return "MerchandiseCategoryLocalized(id=" + this.id + ", language=" + this.language + ", name=" + this.name + ", description=" + this.description + ", merchandiseCategoryId=" + this.merchandiseCategoryId + ')';
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof MerchandiseCategoryLocalized)) {
         return false;
      } else {
         MerchandiseCategoryLocalized localized = (MerchandiseCategoryLocalized)other;
         // The primitive id is compared first; Intrinsics.areEqual then compares each string in a
         // null-safe way.
         if(this.id != localized.id) {
            return false;
         } else if(!Intrinsics.areEqual(this.language, localized.language)) {
            return false;
         } else if(!Intrinsics.areEqual(this.name, localized.name)) {
            return false;
         } else if(!Intrinsics.areEqual(this.description, localized.description)) {
            return false;
         } else {
            return this.merchandiseCategoryId == localized.merchandiseCategoryId;
         }
      }
   }

   public static final class MerchandiseCategoryLocalizedCreator implements Parcelable.Creator<MerchandiseCategoryLocalized> {
      @Override
      public final MerchandiseCategoryLocalized createFromParcel(Parcel parcel) {
         // Reads follow writeToParcel exactly: long, three strings, long.
         long id = parcel.readLong();
         String language = parcel.readString();
         String name = parcel.readString();
         String description = parcel.readString();
         long merchandiseCategoryId = parcel.readLong();
         return new MerchandiseCategoryLocalized(id, language, name, description, merchandiseCategoryId);
      }

      @Override
      public final MerchandiseCategoryLocalized[] newArray(int size) {
         // Returns an array of nulls for Parcel to fill when reading arrays.
         return new MerchandiseCategoryLocalized[size];
      }
   }
}
