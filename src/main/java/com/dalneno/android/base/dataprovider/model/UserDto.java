package com.dalneno.android.base.dataprovider.model;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import unnamed.UserSessionManager;

/** The request body that identifies the current user. */
public final class UserDto {
    public static final Companion Companion = new Companion();

    @Expose
    @SerializedName("user")
    private User user;

    public UserDto(User user) {
        this.user = user;
    }

    public final User getUser() {
        return this.user;
    }

    public static final class Companion {
        /** The body for the user of this install's session. */
        public final UserDto getAuthToken(Context context) {
            return new UserDto(UserSessionManager.INSTANCE.getUser(context));
        }
    }
}
