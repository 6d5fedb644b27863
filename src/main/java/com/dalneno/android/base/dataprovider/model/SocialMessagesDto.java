/*
 * Wraps a list of SocialMessage with the sending user and an optional ChallengeDto into one
 * payload that Gson can map and Android can parcel. The Companion factory starts from an instance
 * with an empty list. It then sets the given messages, the user UserSessionManager returns for the
 * Context, and the challenge. The constructor and setter checks keep the list non-null, and
 * hashCode and writeToParcel depend on that. Parceling writes the list count, then each message,
 * then the user and challenge behind 0/1 flags; the Creator undoes those steps in the same order.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import unnamed.UserSessionManager;

@SuppressLint("ParcelCreator")
public final class SocialMessagesDto implements Parcelable {
    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<SocialMessagesDto> CREATOR = new Creator();

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final SocialMessagesDto create(Context context, ChallengeDto challengeDto, List<SocialMessage> list) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(list, "messages");

            // Mask 7 applies all three defaults. messages starts as a new empty ArrayList and user
            // and challenge start as null, before the setters replace them.
            SocialMessagesDto socialMessagesDto = new SocialMessagesDto(null, null, null, 7, null);
            // The caller's list reference is stored as is, so later changes to that list show
            // through this DTO.
            socialMessagesDto.setMessages(list);
            socialMessagesDto.setUser(UserSessionManager.INSTANCE.getUser(context));
            socialMessagesDto.setChallenge(challengeDto);

            return socialMessagesDto;
        }

        public final SocialMessagesDto createWithoutChallenge(Context context, List<SocialMessage> list) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(list, "messages");

            return create(context, null, list);
        }

        public Companion() {}
    }

    /**
     * Never null: the constructor and setMessages both reject null, and the defaults supply an
     * empty list.
     */
    @Expose
    @SerializedName("messages")
    private List<SocialMessage> messages;

    @Expose
    @SerializedName("user")
    private User user;

    @Expose
    @SerializedName("challenge")
    private ChallengeDto challenge;

    public SocialMessagesDto() {
        this(null, null, null, 7, null);
    }

    public SocialMessagesDto(List<SocialMessage> messages, User user, ChallengeDto challenge) {
        Intrinsics.checkNotNullParameter(messages, "messages");
        this.messages = messages;
        this.user = user;
        this.challenge = challenge;
    }

    /**
     * Bit 1 puts in a new empty ArrayList rather than null, because messages must stay non-null.
     * Bits 2 and 4 set user and challengeDto to null.
     */
    public SocialMessagesDto(List list, User user, ChallengeDto challengeDto, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(
          ((i & 1) != 0) ? new ArrayList() : list,
          ((i & 2) != 0) ? null : user,
          ((i & 4) != 0) ? null : challengeDto
        );
    }

    public final List<SocialMessage> getMessages() {
        return this.messages;
    }

    public final void setChallenge(ChallengeDto challengeDto) {
        this.challenge = challengeDto;
    }

    public final void setMessages(List<SocialMessage> list) {
        // "<set-?>" is only the label shown in the failure message for a null argument.
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.messages = list;
    }

    public final void setUser(User user) {
        this.user = user;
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
        
        if (!(obj instanceof SocialMessagesDto)) {
            return false;
        }

        SocialMessagesDto socialMessagesDto = (SocialMessagesDto) obj;
        // List equality compares elements pairwise in order with SocialMessage.equals. The same
        // messages in a different order make the DTOs unequal.
        if (!Intrinsics.areEqual(this.messages, socialMessagesDto.messages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.user, socialMessagesDto.user)) {
            return false;
        }
        return Intrinsics.areEqual(this.challenge, socialMessagesDto.challenge);
    }

    @Override
    public int hashCode() {
        // List.hashCode folds the element hashes in order, so it changes whenever any listed
        // message changes a field it hashes.
        int hashCode = (this.messages.hashCode() * 31);
        User user = this.user;
        int hashCode2 = (((hashCode + (user == null ? 0 : user.hashCode())) * 31));
        ChallengeDto challengeDto = this.challenge;
        return hashCode2 + (challengeDto != null ? challengeDto.hashCode() : 0);
    }

    @Override
    public String toString() {
        List list = this.messages;
        User user = this.user;
        ChallengeDto challengeDto = this.challenge;

        return "SocialMessagesDto(messages=" + list + ", user=" + user + ", challenge=" + challengeDto + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        
        List list = this.messages;
        // The count goes first so the reader knows how many SocialMessage records follow. An empty
        // list writes just 0 here.
        parcel.writeInt(list.size());
        
        // Each element is cast to SocialMessage, so the list must hold only that type.
        for (Object next : list) {
            ((SocialMessage) next).writeToParcel(parcel, i);
        }
        
        User user = this.user;
        if (user == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            user.writeToParcel(parcel, i);
        }
        
        ChallengeDto challengeDto = this.challenge;
        if (challengeDto == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            challengeDto.writeToParcel(parcel, i);
        }
    }

    public static final class Creator implements Parcelable.Creator<SocialMessagesDto> {
        @Override
        public final SocialMessagesDto createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            
            // Reads the count written first and rebuilds that many messages in order. A count of 0
            // gives an empty list, and the loop body never runs.
            int readInt = parcel.readInt();
            ArrayList messages = new ArrayList(readInt);
            int i = 0;
            while (i != readInt) {
                messages.add(SocialMessage.CREATOR.createFromParcel(parcel));
                i++;
            }

            // The whole list is read before these flags, matching the write order. The user flag
            // and object come before the challenge flag.
            return new SocialMessagesDto(messages, parcel.readInt() == 0 ? null : User.CREATOR.createFromParcel(parcel),
                                         parcel.readInt() == 0 ? null : ChallengeDto.CREATOR.createFromParcel(parcel)
            );
        }

        @Override
        public final SocialMessagesDto[] newArray(int i) {
            return new SocialMessagesDto[i];
        }
    }
}
