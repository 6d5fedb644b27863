/*
 * Pairs a user with a challenge as a Gson-mapped record that can also be passed in an Android
 * Parcel. Companion.create builds an instance from a context, taking the user from
 * UserSessionManager. ChallengeUserDtoCreator rebuilds an instance from the layout that
 * writeToParcel produces: for each field an int flag, then the nested object only when the flag is
 * 1. Both fields may be null, and equals, hashCode and toString all handle that case.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import unnamed.UserSessionManager;

@SuppressLint("ParcelCreator")
public final class ChallengeUserDto implements Parcelable {
    /**
     * Shared holder for the create factory; the null argument only selects its marker constructor.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Android reads this static field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ChallengeUserDto> CREATOR = new ChallengeUserDtoCreator();

    @Expose
    @SerializedName("user")
    private User user;

    @Expose
    @SerializedName("challenge")
    private ChallengeDto challenge;

    public ChallengeUserDto() {
        // Mask 3 sets both bits, so both fields start as null.
        this(null, null, 3, null);
    }

    public final void setChallenge(ChallengeDto challenge){
        this.challenge = challenge;
    }

    public final void setUser(User user){
        this.user = user;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChallengeUserDto)) {
            return false;
        }
        ChallengeUserDto dto = (ChallengeUserDto) other;
        if (!Intrinsics.areEqual(user, dto.user)) {
            return false;
        }
        if (!Intrinsics.areEqual(challenge, dto.challenge)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        User user = this.user;
        // A null field counts as 0. For example, with no user and a challenge whose hash is 7, the
        // result is 0 * 31 + 7 = 7.
        int result = (user == null ? 0 : user.hashCode()) * 31;
        ChallengeDto challenge = this.challenge;
        return result + (challenge != null ? challenge.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ChallengeUserDto(user=" + user + ", challenge=" + challenge + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Throws on a null parcel before anything is written.
        Intrinsics.checkNotNullParameter(dest, "dest");
        User user = this.user;
        // Writes 0 for a missing user, or 1 followed by the user's own fields; the reader checks
        // this flag to decide whether a nested User follows.
        if (user == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            user.writeToParcel(dest, flags);
        }

        // The challenge follows the user with the same flag scheme, so this order must match
        // createFromParcel.
        ChallengeDto challenge = this.challenge;
        if (challenge == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            challenge.writeToParcel(dest, flags);
        }
    }

    public ChallengeUserDto(User user, ChallengeDto challenge) {
        this.user = user;
        this.challenge = challenge;
    }

    // Arguments whose bit is set in mask are replaced by null.
    public ChallengeUserDto(User user, ChallengeDto challenge, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : user, (mask & 2) != 0 ? null : challenge);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ChallengeUserDto create(Context context, ChallengeDto challenge) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(challenge, "challenge");
            // Starts with both fields null (mask 3) and fills them through the setters.
            ChallengeUserDto dto = new ChallengeUserDto(null, null, 3, null);
            // The user comes from UserSessionManager for the given context; the challenge argument
            // has already been checked as non-null.
            dto.setUser(UserSessionManager.INSTANCE.getUser(context));
            dto.setChallenge(challenge);
            return dto;
        }
    }

    public static final class ChallengeUserDtoCreator implements Creator<ChallengeUserDto> {
        @Override
        public ChallengeUserDto createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the user's flag and data are read before
            // the challenge's, matching writeToParcel. A flag of 0 yields null without reading any
            // more data for that field.
            return new ChallengeUserDto((User)(parcel.readInt() == 0 ? null : User.CREATOR.createFromParcel(parcel)), (ChallengeDto)(parcel.readInt() == 0 ? null : ChallengeDto.CREATOR.createFromParcel(parcel)));
        }

        @Override
        public ChallengeUserDto[] newArray(int size) {
            return new ChallengeUserDto[size];
        }
    }
}
