/*
 * Holds a user's id, identity, public and private keys, name, email and image URL, plus the
 * public, blacklisted and blocked flags; only the private key and the blocked flag have no
 * serialized name. It passes as a Parcelable that writes all ten fields in a fixed order and reads
 * them back in that order. equals and hashCode compare nine fields, leaving out the private key.
 */
package com.dalneno.android.base.dataprovider.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class User implements Parcelable {
    /**
     * A single shared instance; getDisplayName goes through it.
     */
    public static final Companion Companion = new Companion();

    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel parcel) {
            // Reads in writeToParcel's order. The three ints become booleans by comparing them to
            // 0, so 1 gives true and 0 gives false, in the order public, blacklisted, blocked.
            return new User(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0,
                    parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("identity")
    private String identity;

    @Expose
    @SerializedName("public_key")
    private String publicKey;

    /**
     * The only string field without a serialized name; the nine-argument constructor sets it to an
     * empty string.
     */
    private String privateKey;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    @Expose
    @SerializedName("is_public")
    private boolean isPublic;

    @Expose
    @SerializedName("is_blacklisted")
    private boolean isBlacklisted;

    private boolean isBlocked;

    public User(long id, String identity, String publicKey, String privateKey, String name, String email,
            String imageUrl, boolean isPublic, boolean isBlacklisted, boolean isBlocked) {
        this.id = id;
        this.identity = identity;
        this.publicKey = publicKey;
        this.privateKey = privateKey;
        this.name = name;
        this.email = email;
        this.imageUrl = imageUrl;
        this.isPublic = isPublic;
        this.isBlacklisted = isBlacklisted;
        this.isBlocked = isBlocked;
    }

    /** The row constructor: the private key is never stored. */
    public User(long id, String identity, String publicKey, String name, String email, String imageUrl,
            boolean isPublic, boolean isBlacklisted, boolean isBlocked) {
        // Passes an empty string in the private key's place.
        this(id, identity, publicKey, "", name, email, imageUrl, isPublic, isBlacklisted, isBlocked);
    }

    /** Kotlin's default-argument constructor: each set bit of mask takes the default of that parameter. */
    public User(long id, String identity, String publicKey, String privateKey, String name, String email,
            String imageUrl, boolean isPublic, boolean isBlacklisted, boolean isBlocked, int mask,
            DefaultConstructorMarker marker) {
        // Bits 2 and 4 are not read, so identity and publicKey always pass through. Example: mask
        // 8 | 128 = 136 gives an empty private key and isPublic false. A set bit 1 makes the id 0,
        // and bits 16, 32 and 64 give an empty name, email and image URL.
        this((mask & 1) != 0 ? 0L : id, identity, publicKey, (mask & 8) != 0 ? "" : privateKey,
                (mask & 16) != 0 ? "" : name, (mask & 32) != 0 ? "" : email, (mask & 64) != 0 ? "" : imageUrl,
                (mask & 128) == 0 && isPublic, (mask & 256) == 0 && isBlacklisted, (mask & 512) == 0 && isBlocked);
    }

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final String getIdentity() {
        return this.identity;
    }

    public final String getPublicKey() {
        return this.publicKey;
    }

    public final String getPrivateKey() {
        return this.privateKey;
    }

    public final String getName() {
        return this.name;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final boolean isPublic() {
        return this.isPublic;
    }

    public final boolean isBlacklisted() {
        return this.isBlacklisted;
    }

    public final boolean isBlocked() {
        return this.isBlocked;
    }

    public final void setBlocked(boolean isBlocked) {
        this.isBlocked = isBlocked;
    }

    /**
     * Delegates to Companion.displayName with this user's name.
     */
    public final String getDisplayName(Context context) {
        return Companion.displayName(context, this.name);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof User)) {
            return false;
        }
        User user = (User) other;
        // Compares nine fields, using Objects.equals for the strings so that two nulls match.
        // privateKey is left out, so users who differ only in it are equal. Example: the same user
        // with an empty private key and with a filled one compare equal.
        return id == user.id && isPublic == user.isPublic && isBlacklisted == user.isBlacklisted
                && isBlocked == user.isBlocked && java.util.Objects.equals(identity, user.identity)
                && java.util.Objects.equals(publicKey, user.publicKey) && java.util.Objects.equals(name, user.name)
                && java.util.Objects.equals(email, user.email) && java.util.Objects.equals(imageUrl, user.imageUrl);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal users give equal hashes.
        return java.util.Objects.hash(id, identity, publicKey, name, email, imageUrl, isPublic, isBlacklisted, isBlocked);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Unlike equals, this writes the private key too, so the parcel keeps it across screens.
        dest.writeLong(id);
        dest.writeString(identity);
        dest.writeString(publicKey);
        dest.writeString(privateKey);
        dest.writeString(name);
        dest.writeString(email);
        dest.writeString(imageUrl);
        dest.writeInt(isPublic ? 1 : 0);
        dest.writeInt(isBlacklisted ? 1 : 0);
        dest.writeInt(isBlocked ? 1 : 0);
    }

    public static final class Companion {
        /** The name as given; null becomes an empty string. */
        public final String displayName(Context context, String name) {
            return name == null ? "" : name;
        }
    }
}
