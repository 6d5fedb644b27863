/*
 * Models one image post with its text, image and thumbnail URLs, timestamp, delivery status and
 * author. Gson maps it from JSON by the keys in @SerializedName, and Android passes it between
 * components as a Parcelable. writeToParcel and the nested Creator must handle the same fields in
 * the same order, with a 0 or 1 flag written before the optional User. equals, hashCode and
 * toString all cover the same nine fields, so two instances with equal values are interchangeable
 * as map keys.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@SuppressLint("ParcelCreator")
public final class SocialImage implements Parcelable {
    /**
     * The Android framework finds this static field by name when it rebuilds SocialImage instances
     * from a Parcel.
     */
    public static final Parcelable.Creator<SocialImage> CREATOR = new Creator();

    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("global_id")
    private String globalId;

    @Expose
    @SerializedName("date")
    private long date;

    @Expose
    @SerializedName("content")
    private String content;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    @Expose
    @SerializedName("thumb_url")
    private String thumbUrl;

    @Expose
    @SerializedName("delivery_status")
    private int deliveryStatus;

    @Expose
    @SerializedName("user_id")
    private long userId;

    /**
     * Nested author object, which may be null while userId still carries the author's id.
     */
    @Expose
    @SerializedName("user")
    private User user;

    public SocialImage(
      long id,
      String globalId,
      long date,
      String content,
      String imageUrl,
      String thumbUrl,
      int deliveryStatus,
      long userId,
      User user
    ) {
        // Only the four strings are checked. hashCode calls hashCode on each of them with no null
        // test, so this check is what keeps hashing from failing. user is the one reference
        // allowed to be null.
        Intrinsics.checkNotNullParameter(globalId, "globalId");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(thumbUrl, "thumbUrl");

        this.id = id;
        this.globalId = globalId;
        this.date = date;
        this.content = content;
        this.imageUrl = imageUrl;
        this.thumbUrl = thumbUrl;
        this.deliveryStatus = deliveryStatus;
        this.userId = userId;
        this.user = user;
    }

    // Each set bit in mask keeps the current value of the matching field.
    public static SocialImage copy$default(
      SocialImage socialImage,
      long id,
      String globalId,
      long date,
      String content,
      String imageUrl,
      String thumbUrl,
      int deliveryStatus,
      long userId,
      User user,
      int mask,
      Object marker
    ) {
        // Example: mask 447 is 511 minus 64, so every bit is set except 64. The copy then keeps
        // all current values except deliveryStatus, which comes from the argument.
        return socialImage.copy(
          (mask & 1) != 0 ? socialImage.id : id,
          (mask & 2) != 0 ? socialImage.globalId : globalId,
          (mask & 4) != 0 ? socialImage.date : date,
          (mask & 8) != 0 ? socialImage.content : content,
          (mask & 16) != 0 ? socialImage.imageUrl : imageUrl,
          (mask & 32) != 0 ? socialImage.thumbUrl : thumbUrl,
          (mask & 64) != 0 ? socialImage.deliveryStatus : deliveryStatus,
          (mask & 128) != 0 ? socialImage.userId : userId,
          (mask & 256) != 0 ? socialImage.user : user
        );
    }

    public final SocialImage copy(
      long id,
      String globalId,
      long date,
      String content,
      String imageUrl,
      String thumbUrl,
      int deliveryStatus,
      long userId,
      User user
    ) {
        // Repeats the constructor's checks, so a null argument fails here before any object is
        // built.
        Intrinsics.checkNotNullParameter(globalId, "globalId");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(thumbUrl, "thumbUrl");

        return new SocialImage(id, globalId, date, content, imageUrl, thumbUrl, deliveryStatus, userId, user);
    }

    public final String getContent() {
        return this.content;
    }

    public final long getDate() {
        return this.date;
    }

    @Override
    public final int describeContents() {
        // Returning 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof SocialImage)) {
            return false;
        }

        SocialImage socialImage = (SocialImage) obj;

        // Checks follow declaration order and stop at the first mismatch. Intrinsics.areEqual
        // treats two nulls as equal, which matters only for user.
        if (this.id != socialImage.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.globalId, socialImage.globalId)) {
            return false;
        }
        if (this.date != socialImage.date) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, socialImage.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, socialImage.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbUrl, socialImage.thumbUrl)) {
            return false;
        }
        if (this.deliveryStatus != socialImage.deliveryStatus) {
            return false;
        }
        if (this.userId != socialImage.userId) {
            return false;
        }
        return Intrinsics.areEqual(this.user, socialImage.user);
    }

    public final int getDeliveryStatus() {
        return this.deliveryStatus;
    }

    public final String getGlobalId() {
        return this.globalId;
    }

    @Override
    public int hashCode() {
        // Folds the same fields that equals compares, multiplying by 31 at each step, so equal
        // objects get equal hashes. Int overflow simply wraps around, which does no harm to a
        // hash.
        int hashCode = ((((((((((((((Long.hashCode(this.id) * 31) + this.globalId.hashCode()) * 31) + Long.hashCode(this.date))
                                   * 31) + this.content.hashCode()) * 31) + this.imageUrl.hashCode()) * 31) + this.thumbUrl.hashCode())
                                   * 31) + this.deliveryStatus) * 31) + Long.hashCode(this.userId)) * 31;
        User user = this.user;
        // A missing user adds 0 to the hash.
        return hashCode + (user == null ? 0 : user.hashCode());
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

    public final User getUser() {
        return this.user;
    }

    public final long getUserId() {
        return this.userId;
    }

    /**
     * deliveryStatus takes part in equals and hashCode. Changing it while the instance sits in a
     * HashSet, or serves as a HashMap key, leaves it filed under its old hash.
     */
    public final void setDeliveryStatus(int deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    @Override
    public String toString() {
        return "SocialImage(id=" + this.id + ", globalId=" + this.globalId + ", date=" + this.date + ", content=" + this.content +
               ", imageUrl=" + this.imageUrl + ", thumbUrl=" + this.thumbUrl + ", deliveryStatus=" + this.deliveryStatus + ", userId=" +
               this.userId + ", user=" + this.user + ")";
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setUser(User user) {
        this.user = user;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // "dest" is only the label used in the failure message. The parcel must not be null.
        Intrinsics.checkNotNullParameter(parcel, "dest");

        // This order is the wire format. createFromParcel reads id, globalId, date, content,
        // imageUrl, thumbUrl, deliveryStatus, userId and then the user flag in this exact
        // sequence. Adding or moving a field therefore means changing both places.
        parcel.writeLong(this.id);
        parcel.writeString(this.globalId);
        parcel.writeLong(this.date);
        parcel.writeString(this.content);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.thumbUrl);
        parcel.writeInt(this.deliveryStatus);
        parcel.writeLong(this.userId);
        User user = this.user;

        // A 0 flag means no User follows. A 1 flag means User.writeToParcel appends the nested
        // object right after it.
        if (user == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);

            user.writeToParcel(parcel, i);
        }
    }

    public final void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Form for an image with no attached User. It passes null for user.
     */
    public SocialImage(long id, String globalId, long date, String content, String imageUrl, String thumbUrl, int deliveryStatus, long userId) {
        this(id, globalId, date, content, imageUrl, thumbUrl, deliveryStatus, userId, null);
    }

    public static final class Creator implements Parcelable.Creator<SocialImage> {
        @Override
        public final SocialImage createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            // Java evaluates arguments left to right, which is what lines these reads up with
            // writeToParcel. The last readInt consumes the user flag before User.CREATOR reads the
            // nested object.
            return new SocialImage(
              parcel.readLong(),
              parcel.readString(),
              parcel.readLong(),
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readInt(),
              parcel.readLong(),
              parcel.readInt() == 0 ? null : User.CREATOR.createFromParcel(parcel)
            );
        }

        @Override
        public final SocialImage[] newArray(int i) {
            return new SocialImage[i];
        }
    }
}
