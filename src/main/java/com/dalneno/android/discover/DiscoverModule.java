package com.dalneno.android.discover;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import unnamed.DiscoverFragment;
import unnamed.EventConfig;
import unnamed.Intrinsics;
import unnamed.NavigationModule;

/**
 * Navigation entry that shows a DiscoverFragment. It is always enabled, supported and unpinned.
 */
public final class DiscoverModule implements NavigationModule {
    @Override
    public Fragment createFragment(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new DiscoverFragment();
    }

    @Override
    public Integer getBadge() {
        // No badge is ever shown.
        return null;
    }

    @Override
    public int getIconResId() {
        return 2131231001;
    }

    @Override
    public Intent getLaunchIntent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Always null; this module opens through createFragment, not by launching an activity.
        return null;
    }

    @Override
    public int getSubtitleResId() {
        return 2131886220;
    }

    @Override
    public int getTitleResId() {
        // The title string depends on which event is current.
        return EventConfig.INSTANCE.isCurrentEvent("ba2018") ? 2131886221 : 2131886294;
    }

    @Override
    public boolean handleRootView(Context context, View rootView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        // Returns false, leaving the root view to default handling.
        return false;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isPinned() {
        return false;
    }

    @Override
    public boolean isSupported(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return true;
    }
}
