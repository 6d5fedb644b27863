/*
 * Carries an RFID login request made of an RFID id string, an optional User, an optional
 * ChallengeDto and an email string. Gson maps the first three fields by their keys, while the
 * public email field carries no Gson annotations. The Companion builds a request from the
 * session's current User. writeToParcel marks each nullable object with a 0 or 1 flag, and
 * RfidLoginDtoCreator reads that flag before deciding whether to read the object. A bit-mask
 * constructor supplies empty strings and nulls for the no-argument constructor and the Companion.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import unnamed.UserSessionManager;

@SuppressLint("ParcelCreator")
public final class RfidLoginDto implements Parcelable {
    @SerializedName(
            value = "rfid_id"
    )
    @Expose
    private String rfidId;

    @SerializedName(
            value = "user"
    )
    @Expose
    private User user;

    @SerializedName(
            value = "challenge"
    )
    @Expose
    private ChallengeDto challenge;

    /**
     * Public and mutable, with no getter or setter. equals, hashCode, toString and the parcel
     * format all include it.
     */
    public String email;

    /**
     * Holds the factory methods create and createWithoutChallenge.
     */
    public static final RfidLoginDto.Companion Companion = new RfidLoginDto.Companion();
    public static final Parcelable.Creator<RfidLoginDto> CREATOR = new RfidLoginDto.RfidLoginDtoCreator();

    public final String getRfidId() {
        return this.rfidId;
    }

    public final void setChallenge(ChallengeDto challenge) {
        this.challenge = challenge;
    }

    public final void setRfidId(String rfidId) {
        // The "<set-?>" text only labels the exception. rfidId must stay non-null because hashCode
        // calls its hashCode directly.
        Intrinsics.checkNotNullParameter(rfidId, "<set-?>");
        this.rfidId = rfidId;
    }

    public final void setUser(User user) {
        this.user = user;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * user and challenge may be null. rfidId and email may not, and the check throws for either.
     */
    public RfidLoginDto(String rfidId, User user, ChallengeDto challenge, String email) {
        Intrinsics.checkNotNullParameter(rfidId, "rfidId");
        Intrinsics.checkNotNullParameter(email, "email");
        this.rfidId = rfidId;
        this.user = user;
        this.challenge = challenge;
        this.email = email;
    }

    // Replaces the arguments flagged in mask with their default values.
    public RfidLoginDto(String rfidId, User user, ChallengeDto challenge, String email, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1, 2, 4 and 8 select rfidId, user, challenge and email in that order. For example,
        // mask 5 (1|4) replaces rfidId with an empty string and challenge with null, while user
        // and email pass through. Each replaced string default also satisfies the non-null checks
        // of the four-argument constructor.
        this((mask & 1) != 0 ? "" : rfidId,
                (mask & 2) != 0 ? null : user,
                (mask & 4) != 0 ? null : challenge,
                (mask & 8) != 0 ? "" : email);
    }

    public RfidLoginDto() {
        // 15 sets all four mask bits, so every null argument here is replaced by its default
        // before any check runs.
        this(null, null, null, null, 15, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RfidLoginDto)) {
            return false;
        } else {
            RfidLoginDto dto = (RfidLoginDto) other;
            if (!Intrinsics.areEqual(this.rfidId, dto.rfidId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.user, dto.user)) {
                return false;
            } else if (!Intrinsics.areEqual(this.challenge, dto.challenge)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.email, dto.email);
            }
        }
    }

    @Override
    public int hashCode() {
        int hash = this.rfidId.hashCode();
        int result = hash * 31;
        User user = this.user;
        // A null user or challenge contributes 0, which is consistent with equals treating two
        // nulls as equal.
        int withUser = (result + (user != null ? user.hashCode() : 0)) * 31;
        ChallengeDto challenge = this.challenge;
        return ((withUser + (challenge != null ? challenge.hashCode() : 0)) * 31) + this.email.hashCode();
    }

    @Override
    public String toString() {
        String rfidId = this.rfidId;
        User user = this.user;
        ChallengeDto challenge = this.challenge;
        String email = this.email;
        return "RfidLoginDto(rfidId=" + rfidId + ", user=" + user + ", challenge=" + challenge + ", email=" + email + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The layout is rfidId string, int flag plus optional user, int flag plus optional
        // challenge, then email string. A flag of 0 means null and nothing follows it; a flag of 1
        // means the object's own parcel data follows. For example, a present user and a null
        // challenge write rfidId, 1, the user data, 0, then email.
        dest.writeString(this.rfidId);
        User user = this.user;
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

        dest.writeString(this.email);
    }

    public static final class RfidLoginDtoCreator implements Parcelable.Creator<RfidLoginDto> {
        @Override
        public final RfidLoginDto createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String rfidId = parcel.readString();
            // The ternary calls User.CREATOR only when the flag is nonzero. This keeps the read
            // position aligned with what writeToParcel emitted.
            User user = parcel.readInt() == 0 ? null : User.CREATOR.createFromParcel(parcel);
            ChallengeDto challenge = parcel.readInt() == 0 ? null : ChallengeDto.CREATOR.createFromParcel(parcel);
            // email is read last, after both optional blocks, matching where writeToParcel placed
            // it.
            return new RfidLoginDto(rfidId, user, challenge, parcel.readString());
        }

        @Override
        public final RfidLoginDto[] newArray(int size) {
            return new RfidLoginDto[size];
        }
    }
    public static final class Companion {
        /**
         * Starts from the all-defaults instance, then sets rfidId and the challenge, which may be
         * null. It then takes the current User for this context from UserSessionManager and
         * overwrites that User's email. The dto's own email field keeps its empty-string default;
         * the email goes only onto the user.
         */
        public final RfidLoginDto create(Context context, ChallengeDto loginResult, String rfidId, String email) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(rfidId, "rfidId");
            Intrinsics.checkNotNullParameter(email, "email");
            RfidLoginDto dto = new RfidLoginDto(null, null, null, null, 15, null);
            dto.setRfidId(rfidId);
            dto.setChallenge(loginResult);
            User user = UserSessionManager.INSTANCE.getUser(context);
            user.setEmail(email);
            dto.setUser(user);
            return dto;
        }

        public final RfidLoginDto createWithoutChallenge(Context context, String rfidId, String email) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(rfidId, "rfidId");
            Intrinsics.checkNotNullParameter(email, "email");
            // Delegates with a null challenge, so the returned request writes a 0 flag for the
            // challenge when parcelled.
            return this.create(context, null, rfidId, email);
        }
    }
}
