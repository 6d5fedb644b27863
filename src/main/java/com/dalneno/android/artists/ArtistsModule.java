/*
 * Describes one always-enabled, always-available module entry for the artist list. It supplies
 * fixed title, subtitle and icon resource ids, has no badge and is not the default. It is shown
 * through a new ArtistListFragment rather than an Intent, because createIntent returns null.
 */
package com.dalneno.android.artists;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import unnamed.ArtistListFragment;
import unnamed.Module2;
import kotlin.jvm.internal.Intrinsics;

public final class ArtistsModule implements Module2 {
    public boolean isEnabled() {
        return true;
    }

    public boolean isAvailable(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return true;
    }

    /**
     * Always returns false, so selection is never handled here; the checks still throw if either
     * argument is null.
     */
    public boolean handleSelection(Context context, View rootView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        return false;
    }

    public Integer getBadge() {
        return null;
    }

    @Override
    public int getIconRes() {
        return 2131230970;
    }

    @Override
    public Intent createIntent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

    @Override
    public int getSubtitleRes() {
        return 2131886131;
    }

    /**
     * Each call builds a new ArtistListFragment; the context is only null-checked and is not
     * otherwise used.
     */
    @Override
    public Fragment createFragment(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new ArtistListFragment();
    }

    public boolean isDefault() {
        return false;
    }

    @Override
    public int getTitleRes() {
        return 2131886130;
    }
}
