/*
 * Describes a partner type with its per-language names and the partners that belong to it, built
 * by Gson from JSON or rebuilt from an Android Parcel. writeToParcel flattens each list as a count
 * followed by that many nested records. PartnerTypeCreator reverses this by reading each count and
 * calling the element creator that many times. Equality and hashing include both lists, so they
 * depend on the elements' own equals and hashCode.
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
public final class PartnerType implements Parcelable {
  @Expose
  @SerializedName("id")
  private long id;

  @Expose
  @SerializedName("localized")
  private List<PartnerTypeLocalized> localized;

  @Expose
  @SerializedName("partners")
  private List<Partner> partners;

  public static final Creator<PartnerType> CREATOR = new PartnerTypeCreator();

  public PartnerType(long id, List<PartnerTypeLocalized> localized, List<Partner> partners) {
    super();
    this.id = id;
    this.localized = localized;
    this.partners = partners;
  }

  public final long getId() {
    return this.id;
  }

  public final List<PartnerTypeLocalized> getLocalized() {
    return this.localized;
  }

  public final List<Partner> getPartners() {
    return this.partners;
  }

  public int describeContents() {
    return 0;
  }

  public boolean equals(Object other) {
    if(this == other) {
      return true;
    } else if(!(other instanceof PartnerType)) {
      return false;
    } else {
      if(this.id != ((PartnerType)other).id) {
        return false;
      } else if(!Intrinsics.areEqual(this.localized, ((PartnerType)other).localized)) {
        return false;
      } else {
        return Intrinsics.areEqual(this.partners, ((PartnerType)other).partners);
      }
    }
  }

  public int hashCode() {
    // Combines the id hash with the two list hashes. A list hash depends on element order, so
    // reordering partners changes the result.
    return (Long.hashCode(this.id) * 31 + this.localized.hashCode()) * 31 + this.partners.hashCode();
  }

  public String toString() {
    return "PartnerType(id=" + this.id + ", localized=" + this.localized + ", partners=" + this.partners + ')';
  }

  public void writeToParcel(Parcel dest, int flags) {
    Intrinsics.checkNotNullParameter(dest, "dest");
    dest.writeLong(this.id);
    // The localized count is written first so the reader can size its list and knows how many
    // PartnerTypeLocalized records follow.
    List localizedList = this.localized;
    dest.writeInt(localizedList.size());
    Iterator iterator = localizedList.iterator();

    while(iterator.hasNext()) {
      ((PartnerTypeLocalized)iterator.next()).writeToParcel(dest, flags);
    }

    List partnerList = this.partners;
    // The partners block comes after the localized block. The reader relies on this order and on
    // both counts to find where each block ends.
    dest.writeInt(partnerList.size());
    iterator = partnerList.iterator();

    while(iterator.hasNext()) {
      ((Partner)iterator.next()).writeToParcel(dest, flags);
    }

  }

  /**
   * Builds a type known only by its id, with both lists empty. A parcel round trip then writes two
   * zero counts.
   */
  public PartnerType(long id) {
    this(id, new ArrayList(0), new ArrayList(0));
  }

  public static final class PartnerTypeCreator implements Creator<PartnerType> {
    public final PartnerType createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      long id = parcel.readLong();
      int localizedCount = parcel.readInt();
      ArrayList localizedList = new ArrayList(localizedCount);

      // Loops until i equals the count read from the parcel, so a count of 0 adds nothing.
      for(int i = 0; i != localizedCount; ++i) {
        localizedList.add(PartnerTypeLocalized.CREATOR.createFromParcel(parcel));
      }

      int partnerCount = parcel.readInt();
      ArrayList partnerList = new ArrayList(partnerCount);

      // Partner records are read only after all localized records are consumed, mirroring the
      // write order.
      for(int i = 0; i != partnerCount; ++i) {
        partnerList.add(Partner.CREATOR.createFromParcel(parcel));
      }

      return new PartnerType(id, localizedList, partnerList);
    }

    public final PartnerType[] newArray(int size) {
      return new PartnerType[size];
    }
  }
}
