/*
 * Models one text message in a social group, with its ids, timestamp, text, delivery status and
 * author. Gson maps it from JSON, and Android carries it between components as a Parcelable. The
 * nested Creator reads the fields back in the exact order writeToParcel emits them, including a
 * 0/1 flag before the optional User. equals and hashCode cover all eight fields, and setters let
 * callers update id, deliveryStatus, userId and user after construction.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@SuppressLint("ParcelCreator")
public final class SocialMessage implements Parcelable {
    /**
     * Android finds this field by name. SocialMessagesDto also calls it directly to rebuild each
     * message in its list.
     */
    public static final Parcelable.Creator<SocialMessage> CREATOR = new Creator();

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
    @SerializedName("delivery_status")
    private int deliveryStatus;

    /**
     * Parceled between deliveryStatus and userId; see writeToParcel.
     */
    @Expose
    @SerializedName("social_group_id")
    private long socialGroupId;

    @Expose
    @SerializedName("user_id")
    private long userId;

    @Expose
    @SerializedName("user")
    private User user;

    /**
     * Only globalId and content are checked. hashCode relies on both being non-null, while user
     * may be null.
     */
    public SocialMessage(long id, String globalId, long date, String content, int deliveryStatus, long socialGroupId, long userId, User user) {
        Intrinsics.checkNotNullParameter(globalId, "globalId");
        Intrinsics.checkNotNullParameter(content, "content");

        this.id = id;
        this.globalId = globalId;
        this.date = date;
        this.content = content;
        this.deliveryStatus = deliveryStatus;
        this.socialGroupId = socialGroupId;
        this.userId = userId;
        this.user = user;
    }

    // Each set bit in mask keeps the current value of the matching field.
    public static SocialMessage copy$default(
      SocialMessage socialMessage, 
      long id, 
      String globalId, 
      long date, 
      String content, 
      int deliveryStatus, 
      long socialGroupId, 
      long userId, 
      User user,
      int mask, 
      Object marker) {
        // Example: mask 191 is 255 minus 64, so every bit is set except 64. The copy then keeps
        // all current values except userId, which comes from the argument.
        return socialMessage.copy(
          (mask & 1) != 0 ? socialMessage.id : id,
          (mask & 2) != 0 ? socialMessage.globalId : globalId,
          (mask & 4) != 0 ? socialMessage.date : date, 
          (mask & 8) != 0 ? socialMessage.content : content, 
          (mask & 16) != 0 ? socialMessage.deliveryStatus : deliveryStatus,
          (mask & 32) != 0 ? socialMessage.socialGroupId : socialGroupId, 
          (mask & 64) != 0 ? socialMessage.userId : userId, 
          (mask & 128) != 0 ? socialMessage.user : user);
    }

    /**
     * Builds a new instance and leaves the original unchanged. The same User reference is passed
     * on, so the User object itself is not copied.
     */
    public final SocialMessage copy(long id, String globalId, long date, String content, int deliveryStatus, long socialGroupId, long userId, User user) {
        Intrinsics.checkNotNullParameter(globalId, "globalId");
        Intrinsics.checkNotNullParameter(content, "content");
        return new SocialMessage(id, globalId, date, content, deliveryStatus, socialGroupId, userId, user);
    }

    public final String getContent() {
        return this.content;
    }

    public final long getDate() {
        return this.date;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        
        if (!(obj instanceof SocialMessage)) {
            return false;
        }

        SocialMessage socialMessage = (SocialMessage) obj;

        // Checks follow field order and stop at the first difference. The final user comparison
        // treats two nulls as equal.
        if (this.id != socialMessage.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.globalId, socialMessage.globalId)) {
            return false;
        }
        if (this.date != socialMessage.date) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, socialMessage.content)) {
            return false;
        }
        if (this.deliveryStatus != socialMessage.deliveryStatus) {
            return false;
        }
        if (this.socialGroupId != socialMessage.socialGroupId) {
            return false;
        }
        if (this.userId != socialMessage.userId) {
            return false;
        }
        return Intrinsics.areEqual(this.user, socialMessage.user);
    }

    public final int getDeliveryStatus() {
        return this.deliveryStatus;
    }

    public final String getGlobalId() {
        return this.globalId;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-31 fold over the fields equals compares, split across two
        // statements. Wrap-around on overflow does no harm to a hash.
        int hashCode = ((((((((Long.hashCode(this.id) * 31)
                            + this.globalId.hashCode()) * 31)
                           + Long.hashCode(this.date)) * 31)
                          + this.content.hashCode()) * 31)
          + this.deliveryStatus) * 31;
        User user = this.user;
        // A null user adds 0.
        return ((((hashCode + Long.hashCode(this.socialGroupId)) * 31)
          + Long.hashCode(this.userId)) * 31)
          + (user == null ? 0 : user.hashCode());
    }

    public final long getId() {
        return this.id;
    }

    public final long getSocialGroupId() {
        return this.socialGroupId;
    }

    public final User getUser() {
        return this.user;
    }

    public final long getUserId() {
        return this.userId;
    }

    /**
     * deliveryStatus takes part in equals and hashCode. Updating it while the message is in a
     * HashSet, or serves as a HashMap key, leaves it under its old hash.
     */
    public final void setDeliveryStatus(int deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    /**
     * Same caveat as deliveryStatus: id takes part in equality and hashing.
     */
    public final void setId(long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "SocialMessage(id=" + this.id + ", globalId=" + this.globalId + ", date=" + this.date + ", content=" + this.content +
          ", deliveryStatus=" + this.deliveryStatus + ", socialGroupId=" + this.socialGroupId + ", userId=" + this.userId +
          ", user=" + this.user + ")";
    }

    public final void setUser(User user) {
        this.user = user;
    }

    public final void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        
        // Wire order is id, globalId, date, content, deliveryStatus, socialGroupId, userId, then
        // the user flag. createFromParcel reads in exactly this order, so a new field must go in
        // the same position in both.
        parcel.writeLong(this.id);
        parcel.writeString(this.globalId);
        parcel.writeLong(this.date);
        parcel.writeString(this.content);
        parcel.writeInt(this.deliveryStatus);
        parcel.writeLong(this.socialGroupId);
        parcel.writeLong(this.userId);
        
        User user = this.user;
        // A 0 flag means no User follows. A 1 flag means the User's own parcel data comes right
        // after it.
        if (user == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            user.writeToParcel(parcel, i);
        }
    }

    /**
     * Form for a message with no attached User. It passes null for user.
     */
    public SocialMessage(long id, String globalId, long date, String content, int deliveryStatus, long socialGroupId, long userId) {
        this(id, globalId, date, content, deliveryStatus, socialGroupId, userId, null);
    }

    public static final class Creator implements Parcelable.Creator<SocialMessage> {
        @Override
        public final SocialMessage createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            // Arguments are evaluated left to right, so these reads match the write sequence. The
            // last readInt is the user flag.
            return new SocialMessage(
              parcel.readLong(), 
              parcel.readString(), 
              parcel.readLong(), 
              parcel.readString(), 
              parcel.readInt(), 
              parcel.readLong(), 
              parcel.readLong(), 
              parcel.readInt() == 0 ? null : User.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final SocialMessage[] newArray(int i) {
            return new SocialMessage[i];
        }
    }
}
