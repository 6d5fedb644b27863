/*
 * Holds the five strings of a user's QR payload: identity, public key, name, image URL and a
 * secret challenge, read from JSON under the short keys id, pk, un, iu and sc. Each field has a
 * getter and none has a setter, so values come only from the constructors, from Gson, or from a
 * Parcel. writeToParcel writes the five strings in declaration order, and ParcelCreator reads them
 * back in that same order into the checking constructor. The two sequences must therefore change
 * together.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@SuppressLint("ParcelCreator")
public final class UserQrCode implements Parcelable {
    @SerializedName("id")
    @Expose
    private String identity;

    @SerializedName("pk")
    @Expose
    private String publicKey;

    @SerializedName("un")
    @Expose
    private String name;

    @SerializedName("iu")
    @Expose
    private String imageUrl;

    @SerializedName("sc")
    @Expose
    private String secretChallenge;

    public final String getIdentity() {
        return this.identity;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPublicKey() {
        return this.publicKey;
    }

    public static final class ParcelCreator implements Parcelable.Creator<UserQrCode> {
        @Override
        public final UserQrCode createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads identity, publicKey, name, imageUrl and secretChallenge in that order,
            // matching writeToParcel. A null string read here fails the constructor's non-null
            // checks.
            return new UserQrCode(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            );
        }

        @Override
        public final UserQrCode[] newArray(final int size) {
            return new UserQrCode[size];
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object instance) {
        if (this == instance) {
            return true;
        }

        if (!(instance instanceof UserQrCode)) {
            return false;
        } else {
            final UserQrCode that = (UserQrCode) instance;

            // Each field is compared null-safely in declaration order, and the first mismatch ends
            // the comparison.
            if (!Intrinsics.areEqual(this.identity, that.identity)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.publicKey, that.publicKey)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.imageUrl, that.imageUrl)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.secretChallenge, that.secretChallenge)) {
                return false;
            }

            return true;
        }
    }

    public final String getSecretChallenge() {
        return this.secretChallenge;
    }

    @Override
    public int hashCode() {
        // Folds the five string hashes in declaration order with multiplier 31, so the same
        // strings placed in different fields give different results.
        int result = this.identity.hashCode();
        result = 31 * result + this.publicKey.hashCode();
        result = 31 * result + this.name.hashCode();
        result = 31 * result + this.imageUrl.hashCode();
        result = 31 * result + this.secretChallenge.hashCode();
        return result;
    }

    @Override
    public String toString() {
        String tmpIdentity = this.identity;
        String tmpPublicKey = this.publicKey;
        String tmpName = this.name;
        String tmpImageUrl = this.imageUrl;
        String tmpSecretChallenge = this.secretChallenge;
        return "UserQrCode(identity=" + tmpIdentity + ", publicKey=" + tmpPublicKey + ", name=" + tmpName + ", imageUrl=" + tmpImageUrl + ", secretChallenge=" + tmpSecretChallenge + ')';
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The write order here is the read order in ParcelCreator.createFromParcel.
        dest.writeString(this.identity);
        dest.writeString(this.publicKey);
        dest.writeString(this.name);
        dest.writeString(this.imageUrl);
        dest.writeString(this.secretChallenge);
    }

    public UserQrCode(final String identity, final String publicKey, final String name, final String imageUrl,
                      final String secretChallenge) {
        // Every field must be non-null, and each check throws with the offending parameter's name.
        Intrinsics.checkNotNullParameter(identity, "identity");
        Intrinsics.checkNotNullParameter(publicKey, "publicKey");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(secretChallenge, "secretChallenge");
        this.identity = identity;
        this.publicKey = publicKey;
        this.name = name;
        this.imageUrl = imageUrl;
        this.secretChallenge = secretChallenge;
    }

    public UserQrCode(final String identity, final String publicKey, final String name, final String imageUrl,
                      final String secretChallenge, final int mask, final DefaultConstructorMarker marker) {
        // Each set bit swaps the matching argument for an empty string: 1 identity, 2 publicKey, 4
        // name, 8 imageUrl, 16 secretChallenge. The swap happens before the main constructor's
        // null checks run.
        this((mask & 1) != 0 ? "" : identity, (mask & 2) != 0 ? "" : publicKey, (mask & 4) != 0 ? "" : name, (mask & 8) != 0 ? "" : imageUrl, (mask & 16) != 0 ? "" : secretChallenge);
    }

    public UserQrCode() {
        // 31 = 1 + 2 + 4 + 8 + 16, so all five null arguments become empty strings and the null
        // checks pass.
        this(null, null, null, null, null, 31, null);
    }

    /**
     * Android looks up this static field by name when unparcelling.
     */
    public static final Parcelable.Creator<UserQrCode> CREATOR = new UserQrCode.ParcelCreator();
}
