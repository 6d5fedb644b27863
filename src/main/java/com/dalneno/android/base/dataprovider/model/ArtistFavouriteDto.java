/*
 * Wraps a list of artist favourite records with an optional user and an optional challenge, and is
 * read by Gson from JSON and passed as a Parcelable. The companion factories build it either from
 * the given favourites and the user held by the session manager, or from an empty list for a given
 * user. Each of them ends in build, which starts from the all-defaults instance and sets the three
 * fields through setters. The parcel holds the favourites count and items, then the user and the
 * challenge, each behind a 0/1 presence int.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import unnamed.UserSessionManager;

@SuppressLint("ParcelCreator")
public final class ArtistFavouriteDto implements Parcelable {
    /**
     * Kept non-null: the constructors default or check it, and the setter rejects null.
     */
    @Expose
    @SerializedName("favourites")
    private ArrayList<ArtistFavourite> favourites;
    @Expose
    @SerializedName("user")
    private User user;
    /**
     * No getter appears here; the value is set through setChallenge or the constructors, and it is
     * written to the parcel.
     */
    @Expose
    @SerializedName("challenge")
    private ChallengeDto challenge;
    public static final ArtistFavouriteDto.Companion Companion = new ArtistFavouriteDto.Companion((DefaultConstructorMarker)null);
    public static final Parcelable.Creator<ArtistFavouriteDto> CREATOR = new Creator();

    public ArtistFavouriteDto() {
        // Mask 7 sets bits 1, 2 and 4, so all three defaults apply: an empty list, a null user and
        // a null challenge.
        this(null, null, null, 7, null);
    }

    public final ArrayList<ArtistFavourite> getFavourites() {
        return this.favourites;
    }

    public final void setFavourites(ArrayList<ArtistFavourite> favourites) {
        Intrinsics.checkNotNullParameter(favourites, "<set-?>");
        this.favourites = favourites;
    }

    public final User getUser() {
        return this.user;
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
        ArrayList<ArtistFavourite> favourites = this.favourites;
        // The count comes first so that the Creator knows how many favourites to read before the
        // user flag.
        dest.writeInt(favourites.size());
        for (ArtistFavourite favourite : favourites) {
            favourite.writeToParcel(dest, flags);
        }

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

    @Override
    public String toString() {
        ArrayList<ArtistFavourite> favourites = this.favourites;
        User user = this.user;
        ChallengeDto challenge = this.challenge;
        StringBuilder builder = (new StringBuilder()).append("ArtistFavouriteDto(favourites=").append(favourites).append(", user=").append(user).append(", challenge=");
        return builder.append(challenge).append(")").toString();
    }

    @Override
    public int hashCode() {
        // Combines the list hash with the user and challenge hashes using multiplier 31, and a
        // null user or challenge adds 0.
        int result = this.favourites.hashCode();
        User user = this.user;
        int userHash = user != null ? user.hashCode() : 0;
        result = (result * 31 + userHash) * 31;
        ChallengeDto challenge = this.challenge;
        int challengeHash = 0;
        if (challenge != null) {
            challengeHash = challenge.hashCode();
        }

        result += challengeHash;
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ArtistFavouriteDto) {
                ArtistFavouriteDto dto = (ArtistFavouriteDto)other;
                // Null-safe comparison of all three fields; list equality is element by element,
                // in order.
                if (Intrinsics.areEqual(this.favourites, dto.favourites) && Intrinsics.areEqual(this.user, dto.user) && Intrinsics.areEqual(this.challenge, dto.challenge)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public ArtistFavouriteDto(ArrayList<ArtistFavourite> favourites, User user, ChallengeDto challenge) {
        super();
        // The favourites list must be non-null, while user and challenge may be null.
        Intrinsics.checkNotNullParameter(favourites, "favourites");
        this.favourites = favourites;
        this.user = user;
        this.challenge = challenge;
    }

    // Default-argument constructor: each set bit in the mask replaces the matching argument with its default.
    public ArtistFavouriteDto(ArrayList<ArtistFavourite> favourites, User user, ChallengeDto challenge, int mask, DefaultConstructorMarker marker) {
        // Example: with mask 1 a new empty list replaces favourites, and user and challenge pass
        // through unchanged.
        this((mask & 1) != 0 ? new ArrayList<>() : favourites, (mask & 2) != 0 ? null : user, (mask & 4) != 0 ? null : challenge);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ArtistFavouriteDto createWithChallenge(Context context, ChallengeDto challenge, ArrayList<ArtistFavourite> favourites) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(favourites, "favourites");
            // The user comes from the session manager for the given context and may be whatever
            // that call returns, including null.
            return this.build(favourites, UserSessionManager.INSTANCE.getUser(context), challenge);
        }

        public final ArtistFavouriteDto createFromFavourites(Context context, ArrayList<ArtistFavourite> favourites) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(favourites, "favourites");
            // Same as createWithChallenge with no challenge.
            return this.createWithChallenge(context, (ChallengeDto)null, favourites);
        }

        public final ArtistFavouriteDto createForUser(User user) {
            Intrinsics.checkNotNullParameter(user, "user");
            // A fresh empty list is used, so the result holds the user and no favourites.
            ArrayList<ArtistFavourite> favourites = new ArrayList<>();
            return this.build(favourites, user, (ChallengeDto)null);
        }

        public final ArtistFavouriteDto build(ArrayList<ArtistFavourite> favorites, User user, ChallengeDto challenge) {
            // Starts from the all-defaults instance; setFavourites then throws if the favourites
            // argument is null.
            ArtistFavouriteDto dto = new ArtistFavouriteDto((ArrayList<ArtistFavourite>)null, (User)null, (ChallengeDto)null, 7, (DefaultConstructorMarker)null);
            dto.setFavourites(favorites);
            dto.setUser(user);
            dto.setChallenge(challenge);
            return dto;
        }

        public Companion() {
        }
    }

    public static final class Creator implements Parcelable.Creator<ArtistFavouriteDto> {
        @Override
        public final ArtistFavouriteDto createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A negative count makes the ArrayList constructor throw before any item is read.
            int size = parcel.readInt();
            ArrayList<ArtistFavourite> favourites = new ArrayList<>(size);

            for(int index = 0; index != size; ++index) {
                favourites.add((ArtistFavourite.CREATOR).createFromParcel(parcel));
            }

            User user = (User)(parcel.readInt() == 0 ? null : (User.CREATOR).createFromParcel(parcel));
            // The test here is written as != 0 rather than == 0, but the outcome is the same: a 0
            // flag gives null.
            ChallengeDto challenge = (ChallengeDto)(parcel.readInt() != 0 ? (ChallengeDto.CREATOR).createFromParcel(parcel) : null);

            return new ArtistFavouriteDto(favourites, user, challenge);
        }

        @Override
        public final ArtistFavouriteDto[] newArray(int size) {
            return new ArtistFavouriteDto[size];
        }
    }
}
