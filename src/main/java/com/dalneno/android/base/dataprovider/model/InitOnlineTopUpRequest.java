/*
 * Builds the body that starts an online top-up: a required OnlineTopUpRequest plus an optional
 * user and an optional challenge, mapped to JSON by Gson and passable through Android parcels.
 * Factory takes a default instance and fills in the session user that UserSessionManager returns
 * for a Context, the caller's challenge (or none) and the top-up payload. writeToParcel writes the
 * top-up first, then each optional part behind an int flag, and ParcelCreator reads the same
 * sequence back. The mask constructor supplies the defaults for the no-argument constructor.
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
public final class InitOnlineTopUpRequest implements Parcelable {

    public static final Creator<InitOnlineTopUpRequest> CREATOR = new ParcelCreator();
    /**
     * This shared Factory has no fields; the marker argument only picks the constructor that
     * delegates to the no-argument one.
     */
    public static final Factory factory = new Factory((DefaultConstructorMarker) null);

    @Expose
    @SerializedName("online_top_up")
    private OnlineTopUpRequest onlineTopUp;

    @Expose
    @SerializedName("user")
    private User user;

    @Expose
    @SerializedName("challenge")
    private ChallengeDto challenge;

    /**
     * Only onlineTopUp is checked here; user and challenge may be null, and hashCode and
     * writeToParcel handle them as such.
     */
    public InitOnlineTopUpRequest(OnlineTopUpRequest onlineTopUp, User user, ChallengeDto challenge) {
        Intrinsics.checkNotNullParameter(onlineTopUp, "onlineTopUp");

        this.onlineTopUp = onlineTopUp;
        this.user = user;
        this.challenge = challenge;
    }

    public final void setChallenge(ChallengeDto challengeDto) {
        this.challenge = challengeDto;
    }

    public final void setOnlineTopUp(OnlineTopUpRequest onlineTopUpRequest) {
        // "<set-?>" is the parameter name used in the exception message when null is passed.
        Intrinsics.checkNotNullParameter(onlineTopUpRequest, "<set-?>");
        this.onlineTopUp = onlineTopUpRequest;
    }

    public final void setUser(User user) {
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
        } else if (!(other instanceof InitOnlineTopUpRequest)) {
            return false;
        } else {
            InitOnlineTopUpRequest request = (InitOnlineTopUpRequest) other;
            if (!Intrinsics.areEqual(this.onlineTopUp, request.onlineTopUp)) {
                return false;
            } else if (!Intrinsics.areEqual(this.user, request.user)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.challenge, request.challenge);
            }
        }
    }

    @Override
    public int hashCode() {
        // A null user or challenge adds 0 at its step, giving (topUpHash*31 + userHash)*31 +
        // challengeHash, with int wrap on overflow.
        int topUpHash = this.onlineTopUp.hashCode() * 31;
        User user = this.user;
        int result = topUpHash + (user == null ? 0 : user.hashCode());
        result *= 31;
        ChallengeDto challenge = this.challenge;
        return result + (challenge != null ? challenge.hashCode() : 0);
    }

    @Override
    public String toString() {
        OnlineTopUpRequest onlineTopUp = this.onlineTopUp;
        User user = this.user;
        ChallengeDto challenge = this.challenge;
        return "InitOnlineTopUpRequest(onlineTopUp=" + onlineTopUp + ", user=" + user + ", challenge=" + challenge + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        this.onlineTopUp.writeToParcel(dest, flags);
        // Each optional object is preceded by a flag int. A 0 means null and nothing follows; a 1
        // means the object's own fields follow. createFromParcel relies on this flag to decide
        // whether to call the nested CREATOR.
        if (this.user == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.user.writeToParcel(dest, flags);
        }

        if (this.challenge == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.challenge.writeToParcel(dest, flags);
        }
    }

    public InitOnlineTopUpRequest() {
        // Mask 7 has bits 1, 2 and 4 set, so every argument is replaced by its default and the
        // nulls passed here are ignored.
        this((OnlineTopUpRequest) null, (User) null, (ChallengeDto) null, 7, (DefaultConstructorMarker) null);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public InitOnlineTopUpRequest(OnlineTopUpRequest onlineTopUp, User user, ChallengeDto challenge, int mask, DefaultConstructorMarker marker) {
        // Bit 1 swaps in a freshly built OnlineTopUpRequest, so the main constructor's non-null
        // check passes even when onlineTopUp is null. Bits 2 and 4 give a null user and a null
        // challenge.
        this((mask & 1) != 0 ? new OnlineTopUpRequest(0, null, 0, null, 0, null, 63, null) : onlineTopUp,
                (mask & 2) != 0 ? null : user, (mask & 4) != 0 ? null : challenge);
    }

    public static final class Factory {

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final InitOnlineTopUpRequest createWithChallenge(Context context, ChallengeDto challenge, OnlineTopUpRequest onlineTopUp) {

            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(onlineTopUp, "onlineTopUp");
            // The default OnlineTopUpRequest built here is replaced by setOnlineTopUp below;
            // starting from defaults lets each part be set through its setter.
            InitOnlineTopUpRequest result = new InitOnlineTopUpRequest((OnlineTopUpRequest) null, (User) null, (ChallengeDto) null, 7, (DefaultConstructorMarker) null);
            // Stores whatever UserSessionManager returns for this context; setUser accepts null.
            result.setUser(UserSessionManager.INSTANCE.getUser(context));
            result.setChallenge(challenge);
            result.setOnlineTopUp(onlineTopUp);
            return result;

        }

        public final InitOnlineTopUpRequest create(Context context, OnlineTopUpRequest onlineTopUp) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(onlineTopUp, "onlineTopUp");
            // Works like createWithChallenge with no challenge, so the parcel will carry a 0 flag
            // in the challenge position.
            return this.createWithChallenge(context, (ChallengeDto) null, onlineTopUp);
        }

        public Factory() {
        }
    }

    public static final class ParcelCreator implements Creator<InitOnlineTopUpRequest> {

        @Override
        public final InitOnlineTopUpRequest createFromParcel(Parcel parcel) {

            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments evaluate left to right: the top-up fields first, then the user flag and
            // user, then the challenge flag and challenge, mirroring writeToParcel. Moving one
            // read would misalign every field after it.
            return new InitOnlineTopUpRequest(OnlineTopUpRequest.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : User.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : ChallengeDto.CREATOR.createFromParcel(parcel));

        }

        @Override
        public final InitOnlineTopUpRequest[] newArray(int size) {
            return new InitOnlineTopUpRequest[size];
        }
    }
}
