/*
 * Registers the info section through the Module2 contract: always enabled and available, with no
 * overlay or pinning, and it opens an InfoListFragment instead of an intent. Its icon, title and
 * subtitle come from the R resources of its own package.
 */
package com.dalneno.android.info;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import unnamed.InfoListFragment;
import unnamed.Module2;

public final class InfoModule implements Module2 {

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
        // Null means this module supplies no separate screen title, unlike the finder and live
        // stream modules.
        return null;
    }

    @Override
    @DrawableRes
    public int getIconRes() {
        return R.drawable.info;
    }

    @Override
    @StringRes
    public int getTitleRes() {
        return R.string.info_description;
    }

    @Override
    @StringRes
    public int getSubtitleRes() {
        return R.string.info_summary;
    }

    @Override
    @Nullable
    public Intent createIntent(@NonNull Context context) {
        // No intent is built, so callers get the screen from createFragment.
        return null;
    }

    @Override
    @Nullable
    public Fragment createFragment(@NonNull Context context) {
        return new InfoListFragment();
    }

    public boolean isPinned() {
        return false;
    }

}
