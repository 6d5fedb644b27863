/*
 * Describes the finder entry through the Module2 contract: fixed icon, title, subtitle and
 * screen-title resources, no overlay, not pinned, and a fragment rather than an intent for
 * navigation. Its availability follows AppUiHelper's Play Services check, while isEnabled always
 * returns true.
 */
package com.dalneno.android.finder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.dalneno.android.R;

import unnamed.AppUiHelper;
import unnamed.LocationSharingFragment;
import unnamed.Module2;

public final class FinderModule implements Module2 {

    public boolean isEnabled() {
        return true;
    }

    public boolean isAvailable(@NonNull Context context) {
        // Unlike isEnabled, this answer is computed on each call from the given context rather
        // than fixed.
        return AppUiHelper.INSTANCE.isPlayServicesAvailable(context);
    }

    public boolean isOverlayVisible(@NonNull Context context, @NonNull View rootView) {
        return false;
    }

    @Nullable
    public Integer getScreenTitleRes() {
        return R.string.finder_title;
    }

    @Override
    @DrawableRes
    public int getIconRes() {
        return R.drawable.finder;
    }

    @Override
    @StringRes
    public int getTitleRes() {
        return R.string.finder_description;
    }

    @Override
    @StringRes
    public int getSubtitleRes() {
        return R.string.finder_summary;
    }

    @Override
    @Nullable
    public Intent createIntent(@NonNull Context context) {
        // Returns null because the finder screen comes from createFragment as a
        // LocationSharingFragment instead.
        return null;
    }

    @Override
    @Nullable
    public Fragment createFragment(@NonNull Context context) {
        return new LocationSharingFragment();
    }

    public boolean isPinned() {
        return false;
    }

}
