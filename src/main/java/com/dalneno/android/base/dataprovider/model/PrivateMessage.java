/*
 * Represents one private message between two users. It carries local and global ids, a date, plain
 * content, a delivery status, both user ids, an encrypted copy and a recipient identity. Gson maps
 * the @Expose fields by their JSON keys, while writeToParcel and PrivateMessageCreator carry all
 * nine fields through a Parcel in one fixed order. The companion's encrypt turns the remote user's
 * stored key string into a PublicKey and returns plainText run through Crypto.encrypt, using the
 * key algorithm and cipher transformation that AppSettings holds. equals and hashCode cover all
 * nine fields, so changing a message through its setters changes its identity in hash-based
 * collections.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.security.PublicKey;

import unnamed.Crypto;
import unnamed.AppSettings;
import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@SuppressLint("ParcelCreator")
public final class PrivateMessage implements Parcelable {
  @Expose
  @SerializedName("id")
  private long id;

  @Expose
  @SerializedName("global_id")
  private String globalId;

  @Expose
  @SerializedName("date")
  private long date;

  @SerializedName("content")
  private String content;

  @Expose
  @SerializedName("delivery_status")
  private int deliveryStatus;
  public long senderId;
  public long recipientId;

  @Expose
  @SerializedName("encrypted_content")
  private String encryptedContent;

  @Expose
  @SerializedName("recipient_identity")
  private String recipientIdentity;

  /**
   * The null DefaultConstructorMarker only selects the companion's overload that delegates to its
   * no-argument constructor.
   */
  public static final PrivateMessageCompanion companion = new PrivateMessageCompanion((DefaultConstructorMarker)null);

  public static final Creator<PrivateMessage> CREATOR = new PrivateMessageCreator();

  public PrivateMessage(
    long id,
    String globalId,
    long date,
    String content,
    int deliveryStatus,
    long senderId,
    long recipientId,
    String encryptedContent,
    String recipientIdentity
  ) {
    super();
    this.id = id;
    this.globalId = globalId;
    this.date = date;
    this.content = content;
    this.deliveryStatus = deliveryStatus;
    this.senderId = senderId;
    this.recipientId = recipientId;
    this.encryptedContent = encryptedContent;
    this.recipientIdentity = recipientIdentity;
  }

  public final String getContent() {
    return this.content;
  }

  public final long getDate() {
    return this.date;
  }

  public final int getDeliveryStatus() {
    return this.deliveryStatus;
  }

  public final String getEncryptedContent() {
    return this.encryptedContent;
  }

  public int describeContents() {
    return 0;
  }

  public boolean equals(Object other) {
    if(this == other) {
      return true;
    } else if(!(other instanceof PrivateMessage)) {
      return false;
    } else {
      if(this.id != ((PrivateMessage)other).id) {
        return false;
      } else if(!Intrinsics.areEqual(this.globalId, ((PrivateMessage)other).globalId)) {
        return false;
      } else if(this.date != ((PrivateMessage)other).date) {
        return false;
      } else if(!Intrinsics.areEqual(this.content, ((PrivateMessage)other).content)) {
        return false;
      } else if(this.deliveryStatus != ((PrivateMessage)other).deliveryStatus) {
        return false;
      } else if(this.senderId != ((PrivateMessage)other).senderId) {
        return false;
      } else if(this.recipientId != ((PrivateMessage)other).recipientId) {
        return false;
      } else if(!Intrinsics.areEqual(this.encryptedContent, ((PrivateMessage)other).encryptedContent)) {
        return false;
      } else {
        return Intrinsics.areEqual(this.recipientIdentity, ((PrivateMessage)other).recipientIdentity);
      }
    }
  }

  public final String getGlobalId() {
    return this.globalId;
  }

  public final long getId() {
    return this.id;
  }

  public int hashCode() {
    // Nulls among the four strings add 0. deliveryStatus is added as a plain int, and every other
    // long goes through Long.hashCode.
    return (((((((Long.hashCode(this.id) * 31 + (this.globalId == null ? 0 : this.globalId.hashCode())) * 31 + Long.hashCode(this.date)) * 31 + (this.content == null ? 0 : this.content.hashCode())) * 31 + this.deliveryStatus) * 31 + Long.hashCode(this.senderId)) * 31 + Long.hashCode(this.recipientId)) * 31 + (this.encryptedContent == null ? 0 : this.encryptedContent.hashCode())) * 31 + (this.recipientIdentity == null ? 0 : this.recipientIdentity.hashCode());
  }

  public final long getRecipientId() {
    return this.recipientId;
  }

  public final long getSenderId() {
    return this.senderId;
  }

  /**
   * The setters for content, encryptedContent and recipientIdentity reject null. The main
   * constructor and the parcel creator do not check their strings.
   */
  public final void setContent( String content) {
    Intrinsics.checkNotNullParameter(content, "<set-?>");
    this.content = content;
  }

  public final void setDeliveryStatus(int deliveryStatus) {
    this.deliveryStatus = deliveryStatus;
  }

  public final void setEncryptedContent( String encryptedContent) {
    Intrinsics.checkNotNullParameter(encryptedContent, "<set-?>");
    this.encryptedContent = encryptedContent;
  }

  public final void setId(long id) {
    this.id = id;
  }

  public String toString() {
    return "PrivateMessage(id=" + this.id + ", globalId=" + this.globalId + ", date=" + this.date + ", content=" + this.content + ", deliveryStatus=" + this.deliveryStatus + ", senderId=" + this.senderId + ", recipientId=" + this.recipientId + ", encryptedContent=" + this.encryptedContent + ", recipientIdentity=" + this.recipientIdentity + ')';
  }

  public final void setRecipientId(long recipientId) {
    this.recipientId = recipientId;
  }

  public final void setRecipientIdentity( String recipientIdentity) {
    Intrinsics.checkNotNullParameter(recipientIdentity, "<set-?>");
    this.recipientIdentity = recipientIdentity;
  }

  /**
   * The parcel format is long, string, long, string, int, long, long, string, string.
   * PrivateMessageCreator must read the same sequence, because a shifted read would assign values
   * to the wrong fields of the same type.
   */
  public void writeToParcel( Parcel dest, int flags) {
    Intrinsics.checkNotNullParameter(dest, "dest");
    dest.writeLong(this.id);
    dest.writeString(this.globalId);
    dest.writeLong(this.date);
    dest.writeString(this.content);
    dest.writeInt(this.deliveryStatus);
    dest.writeLong(this.senderId);
    dest.writeLong(this.recipientId);
    dest.writeString(this.encryptedContent);
    dest.writeString(this.recipientIdentity);
  }

  public final void setSenderId(long senderId) {
    this.senderId = senderId;
  }

  /**
   * Builds a message without an encrypted copy. encryptedContent and recipientIdentity are set to
   * empty strings rather than null.
   */
  public PrivateMessage(long id,  String globalId,  long date,  String content,  int deliveryStatus, long senderId, long recipientId) {
    this(id, globalId, date, content, deliveryStatus, senderId, recipientId, "", "");
  }

  public static final class PrivateMessageCompanion {

    public PrivateMessageCompanion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Fails fast if either argument is null. It then asks Crypto to decode
     * remoteUser.getPublicKey() into a java.security.PublicKey using AppSettings' key algorithm.
     * It returns Crypto.encrypt's string for plainText under AppSettings' cipher transformation.
     * Nothing is stored on any message, so the caller decides where the result goes.
     */
    public final String encrypt( User remoteUser,  String plainText) {
      Intrinsics.checkNotNullParameter(remoteUser, "remoteUser");
      Intrinsics.checkNotNullParameter(plainText, "plainText");
      Crypto crypto = Crypto.INSTANCE;
      AppSettings eventConfig = AppSettings.INSTANCE;
      PublicKey key = crypto.decodePublicKey(eventConfig.getKeyAlgorithm(), remoteUser.getPublicKey());
      return crypto.encrypt(eventConfig.getCipherTransformation(), key, plainText);
    }

    public PrivateMessageCompanion() {
    }

  }

  public static final class PrivateMessageCreator implements Creator<PrivateMessage> {
      public final PrivateMessage createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // Reads nine values in writeToParcel's order. Left-to-right argument evaluation keeps the
      // runs of longs and strings lined up with their fields.
      return new PrivateMessage(parcel.readLong(), parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readInt(), parcel.readLong(), parcel.readLong(), parcel.readString(), parcel.readString());
    }

    public final PrivateMessage[] newArray(int size) {
      return new PrivateMessage[size];
    }
  }
}
