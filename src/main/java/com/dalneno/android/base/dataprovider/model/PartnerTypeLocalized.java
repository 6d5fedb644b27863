/*
 * Holds one language's name for a partner type, which Gson reads from JSON and Android components
 * move around as a Parcelable. writeToParcel writes id, language, name and partnerTypeId, and
 * PartnerTypeLocalizedCreator reads them back in that order. PartnerType nests these records
 * inside its own parcel through the same creator. equals and hashCode cover all four fields.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@SuppressLint("ParcelCreator")
public final class PartnerTypeLocalized implements Parcelable {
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
  private long partnerTypeId;

  public static final Creator<PartnerTypeLocalized> CREATOR = new PartnerTypeLocalizedCreator();

  public PartnerTypeLocalized(long id, String language, String name, long partnerTypeId) {
    super();
    this.id = id;
    this.language = language;
    this.name = name;
    this.partnerTypeId = partnerTypeId;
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

  public final long getPartnerTypeId() {
    return this.partnerTypeId;
  }

  public int describeContents() {
    return 0;
  }

  public boolean equals(Object other) {
    if(this == other) {
      return true;
    } else if(!(other instanceof PartnerTypeLocalized)) {
      return false;
    } else {
      if(this.id != ((PartnerTypeLocalized)other).id) {
        return false;
      } else if(!Intrinsics.areEqual(this.language, ((PartnerTypeLocalized)other).language)) {
        return false;
      } else if(!Intrinsics.areEqual(this.name, ((PartnerTypeLocalized)other).name)) {
        return false;
      } else {
        return this.partnerTypeId == ((PartnerTypeLocalized)other).partnerTypeId;
      }
    }
  }

  public final void setPartnerTypeId(long partnerTypeId) {
    this.partnerTypeId = partnerTypeId;
  }

  public int hashCode() {
    // Long.hashCode(0) is 0, so with id 0 and partnerTypeId 0 the result reduces to
    // (language.hashCode() * 31 + name.hashCode()) * 31.
    return ((Long.hashCode(this.id) * 31 + this.language.hashCode()) * 31 + this.name.hashCode()) * 31 + Long.hashCode(this.partnerTypeId);
  }

  public String toString() {
    return "PartnerTypeLocalized(id=" + this.id + ", language=" + this.language + ", name=" + this.name + ", partnerTypeId=" + this.partnerTypeId + ')';
  }

  public void writeToParcel(Parcel dest, int flags) {
    Intrinsics.checkNotNullParameter(dest, "dest");
    // The write order is long, string, string, long. The creator below must read the same
    // sequence.
    dest.writeLong(this.id);
    dest.writeString(this.language);
    dest.writeString(this.name);
    dest.writeLong(this.partnerTypeId);
  }

  public static final class PartnerTypeLocalizedCreator implements Creator<PartnerTypeLocalized> {
      public final PartnerTypeLocalized createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // Arguments are evaluated left to right, so the reads follow writeToParcel's order.
      return new PartnerTypeLocalized(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readLong());
    }

      public final PartnerTypeLocalized[] newArray(int size) {
      return new PartnerTypeLocalized[size];
    }
  }
}
