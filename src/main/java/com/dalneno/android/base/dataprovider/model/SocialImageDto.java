/*
 * Bundles an optional SocialImage with the sending user and an optional ChallengeDto into one
 * payload that Gson can map and Android can parcel. The Companion factory first builds an all-null
 * instance. It then sets the image and the challenge, and takes the user from UserSessionManager
 * for the given Context. Parceling writes the three members in a fixed order, each behind a 0/1
 * presence flag, and the Creator reads them back in that same order.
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
public final class SocialImageDto implements Parcelable {
    /**
     * Holder for the factory methods, called as SocialImageDto.Companion.create(...).
     */
    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<SocialImageDto> CREATOR = new Creator();

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final SocialImageDto create(Context context, ChallengeDto challengeDto, SocialImage socialImage) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(socialImage, "image");

            // Mask 7 is binary 111, so all three defaults apply and every member starts as null
            // before the setters fill it.
            SocialImageDto socialImageDto = new SocialImageDto(null, null, null, 7, null);
            socialImageDto.setImage(socialImage);
            // The user comes from UserSessionManager for this context at call time; the caller
            // does not pass it in.
            socialImageDto.setUser(UserSessionManager.INSTANCE.getUser(context));
            socialImageDto.setChallenge(challengeDto);

            return socialImageDto;
        }

        public final SocialImageDto createWithoutChallenge(Context context, SocialImage socialImage) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(socialImage, "image");

            // Same path as create, with the challenge left null.
            return create(context, null, socialImage);
        }

        public Companion() {}
    }

    @Expose
    @SerializedName("image")
    private SocialImage image;

    @Expose
    @SerializedName("user")
    private User user;

    @Expose
    @SerializedName("challenge")
    private ChallengeDto challenge;

    /**
     * Gives an instance with image, user and challenge all null. Gson can also use it when it
     * builds an instance from JSON.
     */
    public SocialImageDto() {
        this(null, null, null, 7, null);
    }

    public SocialImageDto(SocialImage image, User user, ChallengeDto challenge) {
        this.image = image;
        this.user = user;
        this.challenge = challenge;
    }

    /**
     * Each set bit in i replaces its argument with null: 1 for socialImage, 2 for user, 4 for
     * challengeDto. For example, i = 2 keeps socialImage and challengeDto but drops user.
     */
    public SocialImageDto(SocialImage socialImage, User user, ChallengeDto challengeDto, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(
          ((i & 1) != 0) ? null : socialImage,
          ((i & 2) != 0) ? null : user,
          ((i & 4) != 0) ? null : challengeDto
        );
    }

    public final SocialImage getImage() {
        return this.image;
    }

    public final void setChallenge(ChallengeDto challengeDto) {
        this.challenge = challengeDto;
    }

    public final void setImage(SocialImage socialImage) {
        this.image = socialImage;
    }

    public final void setUser(User user) {
        this.user = user;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof SocialImageDto)) {
            return false;
        }

        SocialImageDto socialImageDto = (SocialImageDto) obj;

        // All members are compared with the null-tolerant Intrinsics.areEqual, so two DTOs whose
        // members are all null are equal.
        if (!Intrinsics.areEqual(this.image, socialImageDto.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.user, socialImageDto.user)) {
            return false;
        }
        return Intrinsics.areEqual(this.challenge, socialImageDto.challenge);
    }

    @Override
    public int hashCode() {
        SocialImage socialImage = this.image;
        // Null members add 0, so the all-null default instance still has a defined hash. The fold
        // order is image, user, challenge, the same as in equals.
        int hashCode = ((socialImage == null ? 0 : socialImage.hashCode()) * 31);
        User user = this.user;
        int hashCode2 = (((hashCode + (user == null ? 0 : user.hashCode())) * 31));
        ChallengeDto challengeDto = this.challenge;
        return hashCode2 + (challengeDto != null ? challengeDto.hashCode() : 0);
    }

    @Override
    public String toString() {
        SocialImage socialImage = this.image;
        User user = this.user;
        ChallengeDto challengeDto = this.challenge;
        return "SocialImageDto(image=" + socialImage + ", user=" + user + ", challenge=" + challengeDto + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");

        // Each member gets a 0/1 flag before its own data. With all three null, the parcel holds
        // just three zero ints.
        SocialImage socialImage = this.image;
        if (socialImage == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            socialImage.writeToParcel(parcel, i);
        }
        User user = this.user;
        if (user == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            user.writeToParcel(parcel, i);
        }
        ChallengeDto challengeDto = this.challenge;
        if (challengeDto == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            challengeDto.writeToParcel(parcel, i);
        }
    }

    public static final class Creator implements Parcelable.Creator<SocialImageDto> {
        @Override
        public final SocialImageDto createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            // The three readInt calls run left to right, each just before the nested read it
            // guards, which mirrors writeToParcel.
            return new SocialImageDto(parcel.readInt() == 0 ? null : SocialImage.CREATOR.createFromParcel(parcel),
                                      parcel.readInt() == 0 ? null : User.CREATOR.createFromParcel(parcel),
                                      parcel.readInt() == 0 ? null : ChallengeDto.CREATOR.createFromParcel(parcel)
            );
        }

        @Override
        public final SocialImageDto[] newArray(int i) {
            return new SocialImageDto[i];
        }
    }
}
