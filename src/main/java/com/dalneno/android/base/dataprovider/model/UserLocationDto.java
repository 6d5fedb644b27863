/*
 * Bundles a map position, the session user and an optional challenge into one object. Gson can
 * serialize it through its exposed fields, and Android can pass it between components as a
 * Parcelable. Callers usually build it through the static Companion, which copies LatLng
 * coordinates into a LocationDto and asks UserSessionManager for the user of the given context.
 * writeToParcel and ParcelCreator.createFromParcel share one layout: for location, user and
 * challenge in that fixed order, a presence int (0 for null, 1 otherwise) followed by that
 * object's own parcel data.
 */
package com.dalneno.android.base.dataprovider.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import unnamed.UserSessionManager;

@SuppressLint("ParcelCreator")
public final class UserLocationDto implements Parcelable {
    @SerializedName("location")
    @Expose
    private LocationDto location;

    @SerializedName("user")
    @Expose
    private User user;

    @SerializedName("challenge")
    @Expose
    private ChallengeDto challenge;

    /**
     * Used by Companion.create to fill an instance that starts out with every field null.
     */
    public final void setChallenge(final ChallengeDto challenge) {
        this.challenge = challenge;
    }

    public final void setLocation(final LocationDto location) {
        this.location = location;
    }

    public final void setUser(final User user) {
        this.user = user;
    }

    /**
     * Holds the factory methods; one instance is kept in the static Companion field.
     */
    public static final class Companion {
        /**
         * The marker argument is not read; this only forwards to the no-argument constructor.
         */
        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds an instance in three steps on an all-null object. The latitude and longitude
         * become a new LocationDto, the user is whatever UserSessionManager returns for the
         * context, and the challenge is stored as given. context and latLng are checked and throw
         * if null, while challenge may be null.
         */
        public final UserLocationDto create(final Context context, final ChallengeDto challenge, final LatLng latLng) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(latLng, "latLng");

            final UserLocationDto instance = new UserLocationDto();
            instance.setLocation(new LocationDto(latLng.latitude, latLng.longitude));

            instance.setUser(UserSessionManager.INSTANCE.getUser(context));
            instance.setChallenge(challenge);
            return instance;
        }

        /**
         * Location-only shortcut that delegates to create with a null challenge, so the challenge
         * is later parcelled as an absent entry (flag 0).
         */
        public final UserLocationDto createForLocation(final Context context, final LatLng latLng) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(latLng, "latLng");

            return create(context, null, latLng);
        }

        public Companion() {
        }
    }

    public static final class ParcelCreator implements Parcelable.Creator<UserLocationDto> {

        @Override
        public final UserLocationDto createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the three flag-and-body pairs in the order writeToParcel wrote them. A 0 flag
            // yields null without consuming further data, so changing the order on either side
            // shifts every later read.
            return new UserLocationDto(
                    parcel.readInt() == 0 ? null : LocationDto.CREATOR.createFromParcel(parcel),
                    parcel.readInt() == 0 ? null : User.CREATOR.createFromParcel(parcel),
                    parcel.readInt() == 0 ? null : ChallengeDto.CREATOR.createFromParcel(parcel)
            );
        }

        @Override
        public final UserLocationDto[] newArray(final int size) {
            return new UserLocationDto[size];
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

        if (!(instance instanceof UserLocationDto)) {
            return false;
        } else {
            final UserLocationDto that = (UserLocationDto) instance;

            // Intrinsics.areEqual is null-safe, so two instances whose fields are all null compare
            // equal.
            if (!Intrinsics.areEqual(this.location, that.location)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.user, that.user)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.challenge, that.challenge)) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // A null field contributes 0, so an all-null instance hashes to 0, and equal objects get
        // equal hashes.
        int result = location == null ? 0 : location.hashCode();
        result = 31 * result + (this.user == null ? 0 : this.user.hashCode());
        result = 31 * result + (this.challenge == null ? 0 : this.challenge.hashCode());
        return result;
    }

    @Override
    public String toString() {
        LocationDto tmpLocation = this.location;
        User tmpUser = this.user;
        ChallengeDto tmpChallenge = this.challenge;
        return "UserLocationDto(location=" + tmpLocation + ", user=" + tmpUser + ", challenge=" + tmpChallenge + ')';
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        LocationDto tmpLocation = this.location;
        // The presence flag lets createFromParcel know whether a LocationDto body follows.
        if (tmpLocation == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            tmpLocation.writeToParcel(dest, flags);
        }

        User tmpUser = this.user;
        if (tmpUser == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            tmpUser.writeToParcel(dest, flags);
        }

        ChallengeDto tmpChallenge = this.challenge;
        if (tmpChallenge == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            tmpChallenge.writeToParcel(dest, flags);
        }
    }

    public UserLocationDto(final LocationDto location, final User user, final ChallengeDto challenge) {
        this.location = location;
        this.user = user;
        this.challenge = challenge;
    }

    /**
     * Each set bit in mask replaces the matching argument with null: 1 for location, 2 for user
     * and 4 for challenge.
     */
    public UserLocationDto(final LocationDto location, final User user, final ChallengeDto challenge, final int mask,
                           final DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : location, (mask & 2) != 0 ? null : user, (mask & 4) != 0 ? null : challenge);
    }

    public UserLocationDto() {
        // 7 = 1 + 2 + 4, so all three arguments are replaced and every field starts null, ready
        // for the setters.
        this(null, null, null, 7, null);
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<UserLocationDto> CREATOR = new UserLocationDto.ParcelCreator();
}
