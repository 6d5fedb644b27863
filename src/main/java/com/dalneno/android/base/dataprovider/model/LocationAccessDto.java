/*
 * Builds a request carrying an identity, a secret challenge string, an optional session user and
 * an optional ChallengeDto. Gson maps it to JSON, and it can be passed through Android parcels.
 * Factory starts from an all-defaults instance, then sets the identity, the user that
 * UserSessionManager returns for a Context, the challenge and the secret challenge through the
 * setters. writeToParcel writes the two strings, then each optional object behind an int flag, and
 * ParcelCreator reads them back in that order.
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
public final class LocationAccessDto implements Parcelable {

    public static final Creator<LocationAccessDto> CREATOR = new ParcelCreator();
    /**
     * A single shared Factory; it has no fields, so each call just builds a separate instance.
     */
    public static final Factory factory = new Factory((DefaultConstructorMarker) null);

    @Expose
    @SerializedName("identity")
    private String identity;

    @Expose
    @SerializedName("secret_challenge")
    private String secretChallenge;

    @Expose
    @SerializedName("user")
    private User user;

    @Expose
    @SerializedName("challenge")
    private ChallengeDto challenge;

    public LocationAccessDto(String identity,
                             String secretChallenge,
                             User user,
                             ChallengeDto challenge) {

        // identity and secretChallenge must be non-null; user and challenge may be null.
        Intrinsics.checkNotNullParameter(identity, "identity");
        Intrinsics.checkNotNullParameter(secretChallenge, "secretChallenge");
        this.identity = identity;
        this.secretChallenge = secretChallenge;
        this.user = user;
        this.challenge = challenge;
    }

    public final void setChallenge(ChallengeDto challenge) {
        this.challenge = challenge;
    }

    public final void setIdentity(String identity) {

        // "<set-?>" only labels the argument in the exception thrown on null.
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

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        } else if (!(other instanceof LocationAccessDto)) {
            return false;
        } else {
            LocationAccessDto dto = (LocationAccessDto) other;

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

        // A null user or challenge adds 0 at its step: ((identityHash*31 + secretHash)*31 +
        // userHash)*31 + challengeHash, with int wrap on overflow.
        int result = this.identity.hashCode();
        result = result * 31 + this.secretChallenge.hashCode();
        result *= 31;
        User user = this.user;
        result += user == null ? 0 : user.hashCode();
        result *= 31;
        ChallengeDto challenge = this.challenge;
        return result + (challenge != null ? challenge.hashCode() : 0);
    }

    @Override
    public String toString() {

        String identity = this.identity;
        String secretChallenge = this.secretChallenge;
        User user = this.user;
        ChallengeDto challenge = this.challenge;
        return "LocationAccessDto(identity=" + identity + ", secretChallenge=" + secretChallenge + ", user=" + user + ", challenge=" + challenge + ")";

    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {

        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.identity);
        dest.writeString(this.secretChallenge);

        // Flag 0 marks a null object with nothing after it; flag 1 means the object's fields
        // follow. The challenge below uses the same pattern.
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

    public LocationAccessDto() {
        // 15 sets bits 1, 2, 4 and 8, so all four arguments fall back to their defaults.
        this((String) null, (String) null, (User) null, (ChallengeDto) null, 15, (DefaultConstructorMarker) null);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public LocationAccessDto(String identity, String secretChallenge, User user, ChallengeDto challenge, int mask, DefaultConstructorMarker marker) {
        // When bits 1 and 2 are set, the strings become empty rather than null, so the main
        // constructor's non-null checks pass. Bits 4 and 8 leave user and challenge null.
        this((mask & 1) != 0 ? "" : identity, (mask & 2) != 0 ? "" : secretChallenge, (mask & 4) != 0 ? null : user, (mask & 8) != 0 ? null : challenge);
    }

    public static final class Factory {

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final LocationAccessDto createWithChallenge(Context context, ChallengeDto challenge, String identity, String secretChallenge) {

            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(identity, "identity");
            Intrinsics.checkNotNullParameter(secretChallenge, "secretChallenge");
            // Defaults fill every field first, and each setter then replaces one; setIdentity and
            // setSecretChallenge check for null again.
            LocationAccessDto locationAccessDto = new LocationAccessDto((String) null, (String) null, (User) null, (ChallengeDto) null, 15, (DefaultConstructorMarker) null);
            locationAccessDto.setIdentity(identity);
            // Whatever UserSessionManager returns is stored as is; a null user is allowed.
            locationAccessDto.setUser(UserSessionManager.INSTANCE.getUser(context));
            locationAccessDto.setChallenge(challenge);
            locationAccessDto.setSecretChallenge(secretChallenge);
            return locationAccessDto;

        }

        public final LocationAccessDto create(Context context, String identity, String secretChallenge) {

            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(identity, "identity");
            Intrinsics.checkNotNullParameter(secretChallenge, "secretChallenge");

            // Delegates with a null challenge, so the parcel will hold a 0 flag in the challenge
            // position.
            return this.createWithChallenge(context, (ChallengeDto) null, identity, secretChallenge);

        }

        public Factory() {
        }

    }

    public static final class ParcelCreator implements Creator<LocationAccessDto> {

        @Override
        public final LocationAccessDto createFromParcel(Parcel parcel) {

            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments evaluate left to right: identity, secret challenge, user flag and user,
            // challenge flag and challenge, exactly as written. A null string read here fails the
            // constructor checks.
            return new LocationAccessDto(parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : User.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : ChallengeDto.CREATOR.createFromParcel(parcel));

        }

        @Override
        public final LocationAccessDto[] newArray(int size) {
            return new LocationAccessDto[size];
        }
    }
}
