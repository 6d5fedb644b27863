/*
 * Registers the live stream section through the Module2 contract with fixed resources, no overlay,
 * no pinning and no intent. The screen it returns depends on the RFID id stored in AppPrefs at the
 * moment createFragment runs.
 */
package com.dalneno.android.livestream;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.dalneno.android.R;

import unnamed.AppPrefs;
import unnamed.Module2;
import unnamed.LiveStreamListFragment;
import unnamed.LiveStreamTabsFragment;

public final class LiveStreamModule implements Module2 {

    public boolean isEnabled() {
        return true;
    }

    public boolean isAvailable(@NonNull Context context) {
        return true;
    }

    public boolean isOverlayVisible(@NonNull Context context, @NonNull View rootView) {
        return false;
    }

    @Nullable
    public Integer getScreenTitleRes() {
        return R.string.live_stream_title;
    }

    @Override
    @DrawableRes
    public int getIconRes() {
        return R.drawable.live_stream;
    }

    @Override
    @StringRes
    public int getTitleRes() {
        return R.string.live_stream_description;
    }

    @Override
    @StringRes
    public int getSubtitleRes() {
        return R.string.live_stream_summary;
    }

    @Override
    @Nullable
    public Intent createIntent(@NonNull Context context) {
        return null;
    }

    @Override
    @Nullable
    public Fragment createFragment(@NonNull Context context) {
        // An empty stored RFID id yields LiveStreamTabsFragment created with argument 1, and any
        // other value yields a LiveStreamListFragment. The check runs on each call, so changing
        // the saved id changes which fragment the next call builds. A null id also goes to the
        // list branch, because "".equals(null) is false.
        if ("".equals(AppPrefs.INSTANCE.getRfidId(context))) {
            return LiveStreamTabsFragment.Companion.createInstance(1);
        } else {
            return new LiveStreamListFragment();
        }
    }

    public boolean isPinned() {
        return false;
    }
}
