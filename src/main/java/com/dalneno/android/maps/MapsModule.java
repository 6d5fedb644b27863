/*
 * Describes the maps feature as a pluggable module: it supplies the fragment to show, string and
 * icon resources for its label, and flags for the enabled, hidden and available states. It opens
 * through a fragment rather than an intent, since createIntent returns null. It is available when
 * the Play Services check passes or the app setting allows it.
 */
package com.dalneno.android.maps;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import unnamed.AppUiHelper;
import unnamed.AppSettings;
import unnamed.MapFragment;
import unnamed.Module2;

import kotlin.jvm.internal.Intrinsics;

public final class MapsModule implements Module2 {
    @Override
    public Fragment createFragment(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new MapFragment();
    }

    @Override
    public int getTitleRes() {
        return R.string.module_maps_desc;
    }

    @Override
    public Intent createIntent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

    @Override
    public int getSubtitleRes() {
        return R.string.module_maps_title;
    }

    public boolean isAvailable(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // True if either check passes; the settings check is skipped when Play Services are
        // present.
        return AppUiHelper.INSTANCE.isPlayServicesAvailable(context) || AppSettings.INSTANCE.isAllowed();
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isHidden() {
        return false;
    }

    public Integer getBadgeResId() {
        return null;
    }

    @Override
    public int getIconRes() {
        return R.drawable.module_maps_icon;
    }

    public boolean isRootViewHandled(Context context, View rootView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        return false;
    }
}
