/*
 * Builds a push token payload for JSON, holding the token together with a user and an optional
 * challenge, which can also be passed between Android components as a Parcelable. The companion's
 * factories create an all-defaults instance and then fill it through the setters, taking the user
 * from UserSessionManager for the given Context. The constructor and setter checks keep the token
 * non-null, while user and challenge may be null. In the parcel, each nullable part is preceded by
 * a 0 or 1 flag, and the creator reads that flag to decide whether to build the part.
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
public final class PushTokenDto implements Parcelable {
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("user")
    @Expose
    private User user;
    @SerializedName("challenge")
    @Expose
    private ChallengeDto challenge;

    /**
     * Rejects null, which keeps hashCode able to call token.hashCode() without a check.
     */
    public final void setToken(String token) {
        Intrinsics.checkNotNullParameter(token, "<set-?>");
        this.token = token;
    }

    public final void setUser(User user) {
        this.user = user;
    }

    public final void setChallenge(ChallengeDto challenge) {
        this.challenge = challenge;
    }

    /**
     * Only token is checked; user and challenge are stored as given, null included.
     */
    public PushTokenDto(String token, User user, ChallengeDto challenge) {
        Intrinsics.checkNotNullParameter(token, "token");
        this.token = token;
        this.user = user;
        this.challenge = challenge;
    }

    // Bits of mask select the defaults: 1 = empty token, 2 = no user, 4 = no challenge
    public PushTokenDto(String token, User user, ChallengeDto challenge, int mask, DefaultConstructorMarker marker) {
        // Each set bit replaces its argument before delegating; mask 7 (1|2|4) ignores all three
        // arguments and yields token "", user null and challenge null.
        this((mask & 1) != 0 ? "" : token, (mask & 2) != 0 ? null : user, (mask & 4) != 0 ? null : challenge);
    }

    /**
     * The token starts as an empty string rather than null, so the non-null rule holds even for a
     * bare instance.
     */
    public PushTokenDto() {
        this((String)null, (User)null, (ChallengeDto)null, 7, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(Object other) {
        // All three fields use null-tolerant equality, so two instances that both lack a user are
        // equal when token and challenge match.
        if (this != other) {
            if (other instanceof PushTokenDto) {
                PushTokenDto dto = (PushTokenDto)other;
                if (!Intrinsics.areEqual(this.token, dto.token)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.user, dto.user)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.challenge, dto.challenge)) {
                    return false;
                }

                return true;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public String toString() {
        return "PushTokenDto(token=" + this.token + ", user=" + this.user + ", challenge=" + this.challenge + ")";
    }

    @Override
    public int hashCode() {
        // The result is (tokenHash*31 + userHash)*31 + challengeHash, with 0 standing in for a
        // null user or challenge.
        int tokenHash = this.token.hashCode();
        int part = 0;

        int result;
        challengeHash: {
            result = tokenHash * 31;
            User user = this.user;
            if (user != null) {
                part = user.hashCode();
            }

            result = (result + part) * 31;
            ChallengeDto challenge = this.challenge;
            if (challenge != null) {
                part = challenge.hashCode();
                // Leaving the labelled block here keeps the challenge hash in part for the final
                // sum.
                break challengeHash;
            }

            // This reset is needed because part may still hold the user's hash; without it a null
            // challenge would add the user hash a second time.
            part = 0;
        }

        return result + part;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // A 0 or 1 int is written before each nullable object, so the reader knows whether that
        // object's bytes follow.
        dest.writeString(this.token);
        User user = this.user;
        if (user == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            user.writeToParcel(dest, flags);
        }

        ChallengeDto challenge = this.challenge;
        if (challenge == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            challenge.writeToParcel(dest, flags);
        }

    }

    /**
     * A static holder for the factory methods below, built through the marker constructor.
     */
    public static final PushTokenDto.PushTokenDtoCompanion companion = new PushTokenDto.PushTokenDtoCompanion((DefaultConstructorMarker)null);
    public static final Parcelable.Creator<PushTokenDto> CREATOR = new PushTokenDtoCreator();

    public static final class PushTokenDtoCreator implements Parcelable.Creator<PushTokenDto> {
        @Override
        public final PushTokenDto createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the token, the user flag and user bytes,
            // then the challenge flag and challenge bytes are read in the order writeToParcel
            // wrote them.
            return new PushTokenDto(parcel.readString(), parcel.readInt() == 0 ? null : User.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : ChallengeDto.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final PushTokenDto[] newArray(int size) {
            return new PushTokenDto[size];
        }
    }

    public static final class PushTokenDtoCompanion {
        /**
         * Same as createWithChallenge with no challenge.
         */
        public final PushTokenDto createWithToken(Context context, String token) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(token, "token");
            return this.createWithChallenge(context, (ChallengeDto)null, token);
        }

        public final PushTokenDto createWithChallenge(Context context, ChallengeDto challenge, String token) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(token, "token");
            // Starts from the mask-7 defaults and then overwrites each field; setUser accepts
            // null, so whatever UserSessionManager returns for this context is stored unchecked.
            PushTokenDto dto = new PushTokenDto((String)null, (User)null, (ChallengeDto)null, 7, (DefaultConstructorMarker)null);
            dto.setToken(token);
            dto.setUser(UserSessionManager.INSTANCE.getUser(context));
            dto.setChallenge(challenge);
            return dto;
        }

        public PushTokenDtoCompanion() {
        }

        /**
         * The marker argument is ignored and construction forwards to the no-arg form.
         */
        public PushTokenDtoCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
