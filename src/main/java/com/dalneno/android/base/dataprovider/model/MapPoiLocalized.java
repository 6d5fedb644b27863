/*
 * Holds one language's title and description for a map POI, read by Gson from the JSON keys named
 * on its fields and passed between Android components as a Parcelable. writeToParcel and
 * MapPoiLocalizedCreator.createFromParcel share one field order: id, language, title, description,
 * mapPoiId. equals and hashCode use all five fields in that order. Only mapPoiId has a setter, so
 * the rest stays fixed after construction.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ParcelCreator")
public final class MapPoiLocalized implements Parcelable {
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
   @SerializedName("description")
   private String description;
   @Expose
   private long mapPoiId;
   public static final Parcelable.Creator<MapPoiLocalized> CREATOR = new MapPoiLocalizedCreator();

   @Override
   public final int describeContents() {
      // Returns 0 because nothing written to the parcel is a file descriptor.
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      // The parcel layout is long, three strings, long; createFromParcel depends on this exact
      // sequence, so any change here needs the same change there.
      dest.writeLong(this.id);
      // writeString stores a null marker by itself, so null strings come back as null without a
      // presence flag.
      dest.writeString(this.language);
      dest.writeString(this.title);
      dest.writeString(this.description);
      dest.writeLong(this.mapPoiId);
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

   public final String getDescription() {
      return this.description;
   }

   public final long getMapPoiId() {
      return this.mapPoiId;
   }

   public final void setMapPoiId(long mapPoiId) {
      this.mapPoiId = mapPoiId;
   }

   public MapPoiLocalized(long id, String language, String title, String description, long mapPoiId) {
      this.id = id;
      this.language = language;
      this.title = title;
      this.description = description;
      this.mapPoiId = mapPoiId;
   }

   @Override
   public int hashCode() {
      // Each step multiplies the running value by 31 and adds the next field's hash, in the same
      // field order that equals compares.
      int result = Long.hashCode(this.id);
      result = result * 31 + this.language.hashCode();
      result = result * 31 + this.title.hashCode();
      result = result * 31 + this.description.hashCode();
      result = result * 31 + Long.hashCode(this.mapPoiId);
      return result;
   }

   @Override
   public String toString() {
      return "MapPoiLocalized(id=" + this.id + ", language=" + this.language + ", title=" + this.title + ", description=" + this.description + ", mapPoiId=" + this.mapPoiId + ')';
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof MapPoiLocalized)) {
         return false;
      } else {
         MapPoiLocalized localized = (MapPoiLocalized)other;
         // Cheap primitive check first; Intrinsics.areEqual then compares each string in a
         // null-safe way, so two nulls are equal.
         if(this.id != localized.id) {
            return false;
         } else if(!Intrinsics.areEqual(this.language, localized.language)) {
            return false;
         } else if(!Intrinsics.areEqual(this.title, localized.title)) {
            return false;
         } else if(!Intrinsics.areEqual(this.description, localized.description)) {
            return false;
         } else {
            return this.mapPoiId == localized.mapPoiId;
         }
      }
   }

   public static final class MapPoiLocalizedCreator implements Parcelable.Creator<MapPoiLocalized> {
      @Override
      public final MapPoiLocalized createFromParcel(Parcel parcel) {
         // Reads must follow writeToParcel field for field, or each value lands in the wrong
         // field.
         long id = parcel.readLong();
         String language = parcel.readString();
         String title = parcel.readString();
         String description = parcel.readString();
         long mapPoiId = parcel.readLong();
         return new MapPoiLocalized(id, language, title, description, mapPoiId);
      }

      @Override
      public final MapPoiLocalized[] newArray(int size) {
         // Allocates an array of nulls of the given size for Parcel to fill when reading arrays.
         return new MapPoiLocalized[size];
      }
   }
}
