/*
 * Bundles a list of private messages with an optional user and an optional challenge into one
 * object for Gson and for Android parcels. The companion's create fills a fresh instance with the
 * given messages, the session user that UserSessionManager returns for the context, and the
 * challenge. createWithoutChallenge is the same call with a null challenge. writeToParcel writes
 * the message count and the messages, then a 0/1 presence flag before each of user and challenge,
 * and PrivateMessagesDtoCreator reads that layout back.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.UserSessionManager;
import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@SuppressLint("ParcelCreator")
public final class PrivateMessagesDto implements Parcelable {
  @Expose
  @SerializedName("messages")
  private List<PrivateMessage> messages;

  @Expose
  @SerializedName("user")
  private User user;

  @Expose
  @SerializedName("challenge")
  private ChallengeDto challenge;
  public static final PrivateMessagesDtoCompanion companion = new PrivateMessagesDtoCompanion((DefaultConstructorMarker)null);
  public static final Creator<PrivateMessagesDto> CREATOR = new PrivateMessagesDtoCreator();

  public final List<PrivateMessage> getMessages() {
    return this.messages;
  }

  public final void setChallenge( ChallengeDto challenge) {
    this.challenge = challenge;
  }

  /**
   * Rejects null. hashCode and writeToParcel call methods on the list without a null check.
   */
  public final void setMessages(List<PrivateMessage> messages) {
    Intrinsics.checkNotNullParameter(messages, "<set-?>");
    this.messages = messages;
  }

  public final void setUser( User user) {
    this.user = user;
  }

  public int describeContents() {
    return 0;
  }

  public boolean equals( Object other) {
    if(this == other) {
      return true;
    } else if(!(other instanceof PrivateMessagesDto)) {
      return false;
    } else {
      if(!Intrinsics.areEqual(this.messages, ((PrivateMessagesDto)other).messages)) {
        return false;
      } else if(!Intrinsics.areEqual(this.user, ((PrivateMessagesDto)other).user)) {
        return false;
      } else {
        return Intrinsics.areEqual(this.challenge, ((PrivateMessagesDto)other).challenge);
      }
    }
  }

  public int hashCode() {
    // A null user or challenge adds 0. For example, an empty list (hash 1) with both null gives (1
    // * 31 + 0) * 31 + 0 = 961.
    int messagesHash = this.messages.hashCode();
    User user = this.user;
    int challengeHash = 0;
    int userHash;
    if(user != null) {
      userHash = user.hashCode();
    } else {
      userHash = 0;
    }

    ChallengeDto challenge = this.challenge;
    if(challenge != null) {
      challengeHash = challenge.hashCode();
    }

    return (messagesHash * 31 + userHash) * 31 + challengeHash;
  }

  public String toString() {
    List messages = this.messages;
    User user = this.user;
    ChallengeDto challenge = this.challenge;
    return "PrivateMessagesDto(messages=" + messages + ", user=" + user + ", challenge=" + challenge + ')';
  }

  public void writeToParcel( Parcel dest, int flags) {
    Intrinsics.checkNotNullParameter(dest, "dest");
    List messageList = this.messages;
    dest.writeInt(messageList.size());
    Iterator iterator = messageList.iterator();

    while(iterator.hasNext()) {
      ((PrivateMessage)iterator.next()).writeToParcel(dest, flags);
    }

    User user = this.user;
    // A 0 flag means no user record follows, and a 1 means the user's parcel data comes next. The
    // reader checks the same flag before it calls User.CREATOR.
    if(user == null) {
      dest.writeInt(0);
    } else {
      dest.writeInt(1);
      user.writeToParcel(dest, flags);
    }

    ChallengeDto challenge = this.challenge;
    if(challenge == null) {
      dest.writeInt(0);
    } else {
      dest.writeInt(1);
      challenge.writeToParcel(dest, flags);
    }

  }

  public PrivateMessagesDto(List<PrivateMessage> messages, User user, ChallengeDto challenge) {
    super();
    this.messages = messages;
    this.user = user;
    this.challenge = challenge;
  }

  // Each set bit in mask replaces the matching argument with its default value.
  public PrivateMessagesDto(List messages, User user, ChallengeDto challenge, int mask, DefaultConstructorMarker marker) {
    // Mask 7 (binary 111) defaults all three values: messages becomes a new empty ArrayList, and
    // user and challenge become null, whatever was passed in. Mask 2 alone would keep messages and
    // challenge but drop user.
    this((mask & 1) != 0 ? new ArrayList() : messages,
        (mask & 2) != 0 ? null : user,
        (mask & 4) != 0 ? null : challenge);
  }

  /**
   * The result has an empty message list, no user and no challenge.
   */
  public PrivateMessagesDto() {
    this((List)null, (User)null, (ChallengeDto)null, 7, (DefaultConstructorMarker)null);
  }

  public static final class PrivateMessagesDtoCompanion {

    public PrivateMessagesDtoCompanion(DefaultConstructorMarker marker) {
      this();
    }

    public final PrivateMessagesDto createWithoutChallenge(Context context, List<PrivateMessage> messages) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(messages, "messages");
      return this.create(context, (ChallengeDto)null, messages);
    }

    public final PrivateMessagesDto create(Context context, ChallengeDto challenge, List<PrivateMessage> messages) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(messages, "messages");
      // Starts from the all-defaults instance and then overwrites every field through the setters,
      // so the default empty list is replaced by the caller's messages.
      PrivateMessagesDto dto = new PrivateMessagesDto((List)null, (User)null, (ChallengeDto)null, 7, (DefaultConstructorMarker)null);
      dto.setMessages(messages);
      // The user comes from the session for this context rather than from a parameter. Two calls
      // with the same arguments can therefore give different DTOs if the session user has changed.
      dto.setUser(UserSessionManager.INSTANCE.getUser(context));
      dto.setChallenge(challenge);
      return dto;
    }

    public PrivateMessagesDtoCompanion() {
    }
  }

  public static final class PrivateMessagesDtoCreator implements Creator<PrivateMessagesDto> {
    public final PrivateMessagesDto createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      int messageCount = parcel.readInt();
      ArrayList messageList = new ArrayList(messageCount);

      for(int i = 0; i != messageCount; ++i) {
        messageList.add(PrivateMessage.CREATOR.createFromParcel(parcel));
      }

      User user;
      // The flag is read before any user data, matching writeToParcel. A 0 leaves user null and
      // consumes nothing more.
      if(parcel.readInt() == 0) {
        user = (User)null;
      } else {
        user = (User) User.CREATOR.createFromParcel(parcel);
      }

      ChallengeDto challenge;
      // The challenge flag comes only after the whole user block, if one was present.
      if(parcel.readInt() == 0) {
        challenge = (ChallengeDto)null;
      } else {
        challenge = (ChallengeDto)ChallengeDto.CREATOR.createFromParcel(parcel);
      }

      return new PrivateMessagesDto(messageList, user, challenge);
    }

    public final PrivateMessagesDto[] newArray(int size) {
      return new PrivateMessagesDto[size];
    }
  }
}
