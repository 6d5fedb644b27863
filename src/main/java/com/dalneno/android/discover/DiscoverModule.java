/*
 * Describes a Discover module for Module2: it supplies a DiscoverFragment instead of an intent, a
 * fixed icon and title, and a subtitle chosen by the current event. It reports itself as always
 * enabled and supported, never pinned, with no badge, and leaves the root view unhandled.
 */
package com.dalneno.android.discover;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import unnamed.DiscoverFragment;
import unnamed.AppSettings;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Module2;

public final class DiscoverModule implements Module2 {
    @Override
    public Fragment createFragment(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new DiscoverFragment();
    }

    public Integer getBadge() {
        return null;
    }

    @Override
    public int getIconRes() {
        return 2131231001;
    }

    @Override
    public Intent createIntent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Returns null for every context; the module's screen comes only from createFragment.
        return null;
    }

    @Override
    public int getTitleRes() {
        return 2131886220;
    }

    @Override
    public int getSubtitleRes() {
        // When AppSettings reports "ba2018" as the current event, the first subtitle resource is
        // used, otherwise the second.
        return AppSettings.INSTANCE.isCurrentEvent("ba2018") ? 2131886221 : 2131886294;
    }

    public boolean handleRootView(Context context, View rootView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        return false;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isPinned() {
        return false;
    }

    public boolean isSupported(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return true;
    }
}
