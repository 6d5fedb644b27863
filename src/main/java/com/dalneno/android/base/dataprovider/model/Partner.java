/*
 * Holds one partner record that Gson fills from JSON and that Android components pass around as a
 * Parcelable. Gson maps the annotated fields by the listed JSON keys. writeToParcel and
 * PartnerCreator.createFromParcel carry the same six values through a Parcel in one fixed order:
 * id, name, url, imageUrl, thumbUrl, partnerTypeId. equals and hashCode cover all six fields, so
 * calling setPartnerTypeId changes both on an object that already sits in a hash-based collection.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@SuppressLint("ParcelCreator")
public final class Partner implements Parcelable {
  @Expose
  @SerializedName("id")
  private long id;

  @Expose
  @SerializedName("name")
  private String name;

  @Expose
  @SerializedName("url")
  private String url;

  @Expose
  @SerializedName("image_url")
  private String imageUrl;

  @Expose
  @SerializedName("thumb_url")
  private String thumbUrl;

  @Expose
  private long partnerTypeId;

  public static final Creator<Partner> CREATOR = new PartnerCreator();

  public Partner(
    long id,
    String name,
    String url,
    String imageUrl,
    String thumbUrl,
    long partnerTypeId
  ) {
    super();
    this.id = id;
    this.name = name;
    this.url = url;
    this.imageUrl = imageUrl;
    this.thumbUrl = thumbUrl;
    this.partnerTypeId = partnerTypeId;
  }

  public final long getId() {
    return this.id;
  }

  public final String getImageUrl() {
    return this.imageUrl;
  }

  public final String getName() {
    return this.name;
  }

  public final long getPartnerTypeId() {
    return this.partnerTypeId;
  }

  public int describeContents() {
    return 0;
  }

  /**
   * Ids and partnerTypeIds are compared as numbers and the four strings through
   * Intrinsics.areEqual, which treats two nulls as equal. A partner whose strings are all null
   * therefore still equals its copy.
   */
  public boolean equals(Object other) {
    if(this == other) {
      return true;
    } else if(!(other instanceof Partner)) {
      return false;
    } else {
      if(this.id != ((Partner)other).id) {
        return false;
      } else if(!Intrinsics.areEqual(this.name, ((Partner)other).name)) {
        return false;
      } else if(!Intrinsics.areEqual(this.url, ((Partner)other).url)) {
        return false;
      } else if(!Intrinsics.areEqual(this.imageUrl, ((Partner)other).imageUrl)) {
        return false;
      } else if(!Intrinsics.areEqual(this.thumbUrl, ((Partner)other).thumbUrl)) {
        return false;
      } else {
        return this.partnerTypeId == ((Partner)other).partnerTypeId;
      }
    }
  }

  public final String getThumbUrl() {
    return this.thumbUrl;
  }

  public final String getUrl() {
    return this.url;
  }

  public int hashCode() {
    // Folds the fields with multiplier 31 in declaration order, and a null string adds 0. Example:
    // id 1, all strings null and partnerTypeId 2 gives 1*31^5 + 2 = 28629153.
    return (((((Long.hashCode(this.id) * 31 + (this.name == null ? 0 : this.name.hashCode())) * 31 + (this.url == null ? 0 : this.url.hashCode())) * 31 + (this.imageUrl == null ? 0 : this.imageUrl.hashCode())) * 31 + (this.thumbUrl == null ? 0 : this.thumbUrl.hashCode())) * 31) + Long.hashCode(this.partnerTypeId);
  }

  public final void setPartnerTypeId(long partnerTypeId) {
    this.partnerTypeId = partnerTypeId;
  }

  public String toString() {
    return "Partner(id=" + this.id + ", name=" + this.name + ", url=" + this.url + ", imageUrl=" + this.imageUrl + ", thumbUrl=" + this.thumbUrl + ", partnerTypeId=" + this.partnerTypeId + ')';
  }

  /**
   * The order of these writes is the parcel format. PartnerCreator reads them back in exactly this
   * sequence, so adding or moving a field means changing both places.
   */
  public void writeToParcel(Parcel dest, int flags) {
    Intrinsics.checkNotNullParameter(dest, "dest");
    dest.writeLong(this.id);
    dest.writeString(this.name);
    dest.writeString(this.url);
    dest.writeString(this.imageUrl);
    dest.writeString(this.thumbUrl);
    dest.writeLong(this.partnerTypeId);
  }

  public static final class PartnerCreator implements Creator<Partner> {
      public final Partner createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // Java evaluates arguments left to right, so these reads run in constructor parameter order,
      // which matches the write order in writeToParcel.
      return new Partner(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong());
    }

      public final Partner[] newArray(int size) {
      return new Partner[size];
    }
  }
}
