/*
 * Bundles a review, a user and an optional challenge into one Gson-mapped, parcelable payload, and
 * every field may be null. The companion's create starts from an all-null instance, stores the
 * given review and challenge, and takes the user from UserSessionManager for the given Context.
 * Parceling writes each of the three objects behind a 0/1 presence flag, and CREATOR reads them
 * back in the same order.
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
public final class ArtistReviewDto implements Parcelable {

    /**
     * Shared companion instance that holds the factory methods; its marker argument only selects
     * the constructor.
     */
    public static final ArtistReviewDtoCompanion companion = new ArtistReviewDtoCompanion(null);

    @Expose()
    @SerializedName("review")
    private ArtistReview review;

    @Expose()
    @SerializedName("user")
    private User user;

    @Expose()
    @SerializedName("challenge")
    private ChallengeDto challenge;

    public ArtistReviewDto() {
        // Mask 7 sets bits 1, 2 and 4, so all three fields start null.
        this(null, null, null, 7, null);
    }

    public ArtistReviewDto(ArtistReview review, User user, ChallengeDto challenge) {
        this.review = review;
        this.user = user;
        this.challenge = challenge;
    }

    // Each bit set in mask replaces the matching argument with its default (null).
    public ArtistReviewDto(ArtistReview review, User user, ChallengeDto challenge, int mask,
        DefaultConstructorMarker marker) {
        // For example, mask 5 (bits 1 and 4) makes review and challenge null while user keeps the
        // value passed in.
        this((mask & 1) != 0 ? null : review, (mask & 2) != 0 ? null : user, (mask & 4) != 0 ? null : challenge);
    }

    public final ArtistReview getReview() {
        return review;
    }

    public final void setReview(ArtistReview review) {
        this.review = review;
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
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArtistReviewDto)) {
            return false;
        }
        ArtistReviewDto reviewDto = (ArtistReviewDto) other;
        boolean result = true;
        // Null-safe comparisons, so two DTOs with the same fields null are equal.
        result = result && Intrinsics.areEqual(review, reviewDto.review);
        result = result && Intrinsics.areEqual(user, reviewDto.user);
        result = result && Intrinsics.areEqual(challenge, reviewDto.challenge);
        return result;
    }

    @Override
    public int hashCode() {
        // With all three fields null the hash is 0: (0*31+0)*31+0.
        int result = review == null ? 0 : review.hashCode();
        result = result * 31 + (user == null ? 0 : user.hashCode());
        result = result * 31 + (challenge == null ? 0 : challenge.hashCode());
        return result;
    }

    @Override
    public String toString() {
        ArtistReview artistReview = review;
        User user = this.user;
        ChallengeDto challengeDto = challenge;
        return "ArtistReviewDto(review=" + artistReview + ", user=" + user + ", challenge=" + challengeDto + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Each object is written after a 0/1 presence flag in the order review, user, challenge,
        // which CREATOR must mirror.
        if (this.review == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.review.writeToParcel(dest, flags);
        }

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

    public static final Creator<ArtistReviewDto> CREATOR = new Creator() {
        public ArtistReviewDto createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Each readInt is taken just before its object, left to right, so a 0 flag moves
            // straight on to the next flag.
            return new ArtistReviewDto(parcel.readInt() == 0 ? null : ArtistReview.CREATOR.createFromParcel(parcel),
                parcel.readInt() == 0 ? null : User.CREATOR.createFromParcel(parcel),
                parcel.readInt() == 0 ? null : ChallengeDto.CREATOR.createFromParcel(parcel));
        }

        public ArtistReviewDto[] newArray(int size) {
            return new ArtistReviewDto[size];
        }
    };

    public static final class ArtistReviewDtoCompanion {

        public ArtistReviewDtoCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public ArtistReviewDtoCompanion() {
        }

        /**
         * Same as create with a null challenge.
         */
        public final ArtistReviewDto fromReview(Context context, ArtistReview review) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(review, "review");
            return create(context, null, review);
        }

        public final ArtistReviewDto create(Context context, ChallengeDto challenge, ArtistReview review) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(review, "review");
            // Builds the DTO empty and then sets each field, so user comes from UserSessionManager
            // at call time, not from the review's own user field.
            ArtistReviewDto reviewDto = new ArtistReviewDto(null, null, null, 7, null);
            reviewDto.setReview(review);
            reviewDto.setUser(UserSessionManager.INSTANCE.getUser(context));
            reviewDto.setChallenge(challenge);
            return reviewDto;
        }

    }

}
