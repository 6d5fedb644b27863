/*
 * Bundles an identity string and a secret challenge string with an optional user and an optional
 * challenge. Gson maps the fields to JSON keys, and the object can travel through an Android
 * Parcel. The nested Factory starts from an all-default object and sets the identity, the secret
 * challenge, an optional ChallengeDto and the user that UserSessionManager returns for a Context.
 * writeToParcel emits the two strings, then a 0/1 presence flag and body for the user and then for
 * the challenge. The nested Creator reads them back in that order.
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
public final class FavouritesAccessDto implements Parcelable {
    /**
     * Builder with no state, shared by callers. It is created through the marker constructor,
     * which just delegates to the no-argument one.
     */
    public static final Factory Factory = new Factory(null);
    /**
     * Android finds this static field when unmarshalling. Its reads must follow writeToParcel in
     * order.
     */
    public static final Parcelable.Creator<FavouritesAccessDto> CREATOR = new Creator();

    /**
     * Never null: the primary constructor and setIdentity reject null, and the defaulting
     * constructor substitutes an empty string.
     */
    @Expose
    @SerializedName("identity")
    private String identity;

    /**
     * Follows the same non-null rule as identity, enforced in the constructor and in
     * setSecretChallenge.
     */
    @Expose
    @SerializedName("secret_challenge")
    private String secretChallenge;

    /**
     * User and challenge may be null. The parcel represents null with a 0 flag and hashCode counts
     * it as 0.
     */
    @Expose
    @SerializedName("user")
    private User user;

    @Expose
    @SerializedName("challenge")
    private ChallengeDto challenge;


    public FavouritesAccessDto() {
        // Mask 15 sets all four bits, giving empty identity and secretChallenge strings and a null
        // user and challenge.
        this(null, null, null, null, 15, null);
    }

    public FavouritesAccessDto(String identity, String secretChallenge, User user, ChallengeDto challenge) {
        Intrinsics.checkNotNullParameter(identity, "identity");
        Intrinsics.checkNotNullParameter(secretChallenge, "secretChallenge");
        this.identity = identity;
        this.secretChallenge = secretChallenge;
        this.user = user;
        this.challenge = challenge;
    }

    // Each set bit of the mask replaces the matching argument with its default value.
    public FavouritesAccessDto(String identity, String secretChallenge, User user, ChallengeDto challenge, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : identity, (mask & 2) != 0 ? "" : secretChallenge, (mask & 4) != 0 ? null : user, (mask & 8) != 0 ? null : challenge);
    }

    public final void setIdentity(String identity) {
        Intrinsics.checkNotNullParameter(identity, "<set-?>");
        this.identity = identity;
    }

    public final void setSecretChallenge(String secretChallenge) {
        Intrinsics.checkNotNullParameter(secretChallenge, "<set-?>");
        this.secretChallenge = secretChallenge;
    }

    public final void setUser(User user) {
        this.user = user;
    }

    public final void setChallenge(ChallengeDto challenge) {
        this.challenge = challenge;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The two strings come first, and createFromParcel reads them first. Any reordering here
        // must be mirrored there.
        dest.writeString(this.identity);
        dest.writeString(this.secretChallenge);
        User user = this.user;
        // A 0 flag means no user body follows. A 1 flag is followed by the user's own parcel data.
        if (user == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            user.writeToParcel(dest, flags);
        }

        ChallengeDto challenge = this.challenge;
        // The challenge uses the same flag-then-body form and comes after all of the user's bytes.
        if (challenge == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            challenge.writeToParcel(dest, flags);
        }

    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FavouritesAccessDto)) {
            return false;
        } else {
            FavouritesAccessDto dto = (FavouritesAccessDto)other;
            if (!Intrinsics.areEqual(this.identity, dto.identity)) {
                return false;
            } else if (!Intrinsics.areEqual(this.secretChallenge, dto.secretChallenge)) {
                return false;
            } else if (!Intrinsics.areEqual(this.user, dto.user)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.challenge, dto.challenge);
            }
        }
    }

    @Override
    public int hashCode() {
        int identityHash = this.identity.hashCode();
        // result starts as the secretChallenge hash and ends as ((identityHash * 31 + secretHash)
        // * 31 + userHash) * 31 + challengeHash, with each null counted as 0. When both optional
        // fields are null this equals (identityHash * 31 + secretHash) * 961.
        int result = this.secretChallenge.hashCode();
        User user = this.user;
        int challengeHash = 0;
        int userHash;
        if (user == null) {
            userHash = 0;
        } else {
            userHash = user.hashCode();
        }

        result = (identityHash * 31 + result) * 31 + userHash;
        ChallengeDto challenge = this.challenge;
        if (challenge != null) {
            challengeHash = challenge.hashCode();
        }

        return result * 31 + challengeHash;
    }

    @Override
    public String toString() {
        String identity = this.identity;
        String secretChallenge = this.secretChallenge;
        User user = this.user;
        ChallengeDto challenge = this.challenge;
        return "FavouritesAccessDto(identity=" + identity + ", secretChallenge=" + secretChallenge + ", user=" + user + ", challenge=" + challenge + ")";
    }

    public static final class Creator implements Parcelable.Creator<FavouritesAccessDto> {

        @Override
        public final FavouritesAccessDto createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            String identity = parcel.readString();
            String secretChallenge = parcel.readString();
            // Each optional object is read only when its flag is nonzero, so flags and bodies line
            // up with writeToParcel.
            User user = (User) (parcel.readInt() == 0 ? null : User.CREATOR.createFromParcel(parcel));
            ChallengeDto challenge = (ChallengeDto) (parcel.readInt() == 0 ? null : ChallengeDto.CREATOR.createFromParcel(parcel));

            return new FavouritesAccessDto(
                    identity,
                    secretChallenge,
                    user,
                    challenge
            );
        }

        @Override
        public final FavouritesAccessDto[] newArray(int size) {
            // Parcel fills the returned array, whose slots start as null.
            return new FavouritesAccessDto[size];
        }
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public Factory() {
        }


        public final FavouritesAccessDto create(Context context, ChallengeDto challenge, String identity, String secretChallenge) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(identity, "identity");
            Intrinsics.checkNotNullParameter(secretChallenge, "secretChallenge");
            // Builds the all-default object first, then calls the setters, so identity and
            // secretChallenge pass the same non-null checks as in the constructor.
            FavouritesAccessDto dto = new FavouritesAccessDto(null, null, null, null, 15, null);
            dto.setIdentity(identity);
            // The user is whatever UserSessionManager returns for the context; the field accepts
            // null.
            dto.setUser(UserSessionManager.INSTANCE.getUser(context));
            dto.setChallenge(challenge);
            dto.setSecretChallenge(secretChallenge);
            return dto;
        }

        public final FavouritesAccessDto createWithoutChallenge(Context context, String identity, String secretChallenge) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(identity, "identity");
            Intrinsics.checkNotNullParameter(secretChallenge, "secretChallenge");
            // Passes a null challenge, which writeToParcel later records as a 0 flag.
            return this.create(context, null, identity, secretChallenge);
        }
    }
}
