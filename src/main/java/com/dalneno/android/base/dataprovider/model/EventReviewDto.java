/*
 * Carries a list of event reviews with an optional user and an optional challenge. Gson maps it to
 * JSON, and it can also travel through an Android Parcel. The nested Factory starts from an
 * all-default object and fills in the user that UserSessionManager returns for a Context. The
 * nested Creator rebuilds an object by reading in the exact order writeToParcel wrote: the review
 * count, each review, then a presence flag and body for the user and then for the challenge.
 * Equality, hashing and toString cover all three fields.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import unnamed.UserSessionManager;

@SuppressLint("ParcelCreator")
public final class EventReviewDto implements Parcelable {
    /**
     * Shared builder with no state. The null argument only selects the marker constructor, which
     * delegates to the no-argument one.
     */
    public static final Factory Factory = new Factory(null);
    /**
     * Android looks up this static field to unmarshal instances, so its reading order must stay in
     * step with writeToParcel.
     */
    public static final Parcelable.Creator<EventReviewDto> CREATOR = new Creator();

    /**
     * Never null: the primary constructor and setReviews both reject null, and the defaulting
     * constructor substitutes an empty list.
     */
    @Expose
    @SerializedName("reviews")
    private List<EventReview> reviews;

    /**
     * May be null. writeToParcel stores null as a 0 flag and hashCode counts it as 0; challenge
     * below follows the same rule.
     */
    @Expose
    @SerializedName("user")
    private User user;

    @Expose
    @SerializedName("challenge")
    private ChallengeDto challenge;

    public EventReviewDto() {
        // Mask 7 sets bits 1, 2 and 4, so reviews becomes a new empty list and user and challenge
        // become null.
        this(null, null, null, 7, null);
    }

    public EventReviewDto(List<EventReview> reviews, User user, ChallengeDto challenge) {
        // Throws if reviews is null, which keeps the later reviews.size() and reviews.hashCode()
        // calls from failing.
        Intrinsics.checkNotNullParameter(reviews, "reviews");
        this.reviews = reviews;
        this.user = user;
        this.challenge = challenge;
    }

    // Each set bit of the mask replaces the matching argument with its default value.
    public EventReviewDto(List reviews, User user, ChallengeDto challenge, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new ArrayList() : reviews, (mask & 2) != 0 ? null : user, (mask & 4) != 0 ? null : challenge);
    }

    public final List<EventReview> getReviews() {
        return this.reviews;
    }

    public final void setReviews(List<EventReview> reviews) {
        Intrinsics.checkNotNullParameter(reviews, "<set-?>");
        this.reviews = reviews;
    }

    public final void setUser(User user) {
        this.user = user;
    }

    public final void setChallenge(ChallengeDto challenge) {
        this.challenge = challenge;
    }

    @Override
    public final int describeContents() {
        // No file descriptors or other special objects are written, so the flag set is zero.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Layout is an int count followed by each review in list order, so createFromParcel can
        // read exactly that many reviews back.
        Iterator iterator = this.reviews.iterator();
        dest.writeInt(this.reviews.size());

        while(iterator.hasNext()) {
            EventReview review = (EventReview)iterator.next();
            review.writeToParcel(dest, flags);
        }

        User user = this.user;
        // A 0 or 1 int flag comes before each nullable field, and the body follows only after a 1,
        // matching the reads in createFromParcel.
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
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EventReviewDto)) {
            return false;
        } else {
            EventReviewDto dto = (EventReviewDto)other;
            // List equality goes element by element in order, so the same reviews in a different
            // order make the objects unequal.
            if (!Intrinsics.areEqual(this.reviews, dto.reviews)) {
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
        // Combines as (reviewsHash * 31 + userHash) * 31 + challengeHash, counting each null as 0.
        // With user and challenge both null the result is 961 times the reviews hash.
        int result = this.reviews.hashCode() * 31;
        User user = this.user;
        int challengeHash = 0;
        int userHash;
        if (user == null) {
            userHash = 0;
        } else {
            userHash = user.hashCode();
        }

        result = (result + userHash) * 31;
        ChallengeDto challenge = this.challenge;
        if (challenge != null) {
            challengeHash = challenge.hashCode();
        }

        return result + challengeHash;
    }

    @Override
    public String toString() {
        List reviews = this.reviews;
        User user = this.user;
        ChallengeDto challenge = this.challenge;
        return "EventReviewDto(reviews=" + reviews + ", user=" + user + ", challenge=" + challenge + ")";
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public Factory() {
        }

        /**
         * Starts from the all-default object and overwrites reviews and challenge with the
         * arguments. The user comes from UserSessionManager for the context, and challenge may be
         * null.
         */
        public final EventReviewDto create(Context context, ChallengeDto challenge, List<EventReview> reviews) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(reviews, "reviews");
            EventReviewDto dto = new EventReviewDto(null, null, null, 7, null);
            dto.setReviews(reviews);
            dto.setUser(UserSessionManager.INSTANCE.getUser(context));
            dto.setChallenge(challenge);
            return dto;
        }

        public final EventReviewDto createWithoutChallenge(Context context, List<EventReview> reviews) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(reviews, "reviews");
            // Delegates with a null challenge, so the parcel form carries a 0 flag for it.
            return this.create(context, null, reviews);
        }
    }

    public static final class Creator implements Parcelable.Creator<EventReviewDto> {
        @Override
        public final EventReviewDto createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int size = parcel.readInt();
            // Preallocates capacity for the count that writeToParcel wrote first.
            List<EventReview> reviews = new ArrayList<EventReview>(size);

            User user;
            int i;
            // Each review consumes its own bytes, so all of them must be read before the user
            // flag.
            for(i = 0; i != size; ++i) {
                EventReview item = (EventReview)EventReview.CREATOR.createFromParcel(parcel);

                reviews.add(item);
            }

            int hasUser = parcel.readInt();
            Object challenge = null;
            if (hasUser == 0) {
                user = null;
            } else {
                user = (User)User.CREATOR.createFromParcel(parcel);
            }

            // This is the second presence flag: a nonzero value means a ChallengeDto body follows.
            if (parcel.readInt() != 0) {
                challenge = ChallengeDto.CREATOR.createFromParcel(parcel);
            }

            return new EventReviewDto(reviews, user, (ChallengeDto)challenge);
        }

        @Override
        public final EventReviewDto[] newArray(int size) {
            // Parcel fills the returned array, whose slots start as null.
            return new EventReviewDto[size];
        }
    }
}
