/*
 * Holds one language's title for a map POI category, read by Gson from the JSON keys named on its
 * fields and passed between Android components as a Parcelable. writeToParcel and
 * MapPoiCategoryLocalizedCreator.createFromParcel must agree on one field order: id, language,
 * title, mapPoiCategoryId. equals and hashCode use all four fields, so two instances with equal
 * values match in sets and maps. Only mapPoiCategoryId has a setter; the other fields are fixed
 * once constructed.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ParcelCreator")
public final class MapPoiCategoryLocalized implements Parcelable {
   @Expose
   @SerializedName("id")
   private long id;
   @Expose
   @SerializedName("language")
   private String language;
   @Expose
   @SerializedName("title")
   private String title;
   @Expose
   private long mapPoiCategoryId;
   /**
    * Android looks up this static CREATOR to rebuild instances from a Parcel; it must read back
    * exactly what writeToParcel writes.
    */
   public static final Parcelable.Creator<MapPoiCategoryLocalized> CREATOR = new MapPoiCategoryLocalizedCreator();

   @Override
   public final int describeContents() {
      // Returns 0 because no field holds a file descriptor.
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      // This write order is the parcel layout; createFromParcel reads in the same order, so
      // adding, removing or reordering a write without the matching read shifts every later value.
      dest.writeLong(this.id);
      // writeString records null on its own, so a null language or title comes back as null with
      // no extra flag.
      dest.writeString(this.language);
      dest.writeString(this.title);
      dest.writeLong(this.mapPoiCategoryId);
   }

   public final long getId() {
      return this.id;
   }

   public final String getLanguage() {
      return this.language;
   }

   public final String getTitle() {
      return this.title;
   }

   public final long getMapPoiCategoryId() {
      return this.mapPoiCategoryId;
   }

   public final void setMapPoiCategoryId(long mapPoiCategoryId) {
      this.mapPoiCategoryId = mapPoiCategoryId;
   }

   public MapPoiCategoryLocalized(long id, String language, String title, long mapPoiCategoryId) {
      this.id = id;
      this.language = language;
      this.title = title;
      this.mapPoiCategoryId = mapPoiCategoryId;
   }

   @Override
   public int hashCode() {
      // hashCode treats a null language or title as 0, matching the null-safe comparison in equals.
      // Overflow from the multiply by 31 simply wraps around.
      int result = Long.hashCode(this.id);
      result = result * 31 + (this.language == null ? 0 : this.language.hashCode());
      result = result * 31 + (this.title == null ? 0 : this.title.hashCode());
      result = result * 31 + Long.hashCode(this.mapPoiCategoryId);
      return result;
   }

   @Override
   public String toString() {
      return "MapPoiCategoryLocalized(id=" + this.id + ", language=" + this.language + ", title=" + this.title + ", mapPoiCategoryId=" + this.mapPoiCategoryId + ')';
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof MapPoiCategoryLocalized)) {
         return false;
      } else {
         MapPoiCategoryLocalized localized = (MapPoiCategoryLocalized)other;
         // The primitive id is compared first; Intrinsics.areEqual then compares the strings in a
         // null-safe way, so two null titles count as equal.
         if(this.id != localized.id) {
            return false;
         } else if(!Intrinsics.areEqual(this.language, localized.language)) {
            return false;
         } else if(!Intrinsics.areEqual(this.title, localized.title)) {
            return false;
         } else {
            return this.mapPoiCategoryId == localized.mapPoiCategoryId;
         }
      }
   }

   public static final class MapPoiCategoryLocalizedCreator implements Parcelable.Creator<MapPoiCategoryLocalized> {
      @Override
      public final MapPoiCategoryLocalized createFromParcel(Parcel parcel) {
         // Reads mirror writeToParcel exactly: long, string, string, long.
         long id = parcel.readLong();
         String language = parcel.readString();
         String title = parcel.readString();
         long mapPoiCategoryId = parcel.readLong();
         return new MapPoiCategoryLocalized(id, language, title, mapPoiCategoryId);
      }

      @Override
      public final MapPoiCategoryLocalized[] newArray(int size) {
         // Returns an array of nulls of the requested size, which Parcel fills when it reads an
         // array of these objects.
         return new MapPoiCategoryLocalized[size];
      }
   }
}
