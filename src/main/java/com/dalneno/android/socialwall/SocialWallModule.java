/*
 * Describes one navigation module through the Module2 interface, with fixed icon, title, subtitle
 * and screen-title resource ids. Its content comes as a new TabbedContentFragment from
 * createFragment, and createIntent returns null. The context and view arguments are only
 * null-checked: availability is always true and default selection always false, so the same
 * answers hold on every device and for every user.
 */
package com.dalneno.android.socialwall;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import unnamed.Module2;
import unnamed.TabbedContentFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SocialWallModule implements Module2 {

    public boolean isEnabledByDefault() {
        return true;
    }

    @Override
    public int getIconRes() {
        return 2131231088;
    }

    @Override
    public Fragment createFragment(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A fresh fragment is built on every call; no instance is cached or shared between calls.
        return new TabbedContentFragment();
    }

    public boolean isAvailable(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return true;
    }

    /**
     * Null because this module is shown only through the fragment from createFragment, not as a
     * separate activity.
     */
    @Override
    public Intent createIntent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

    @Override
    public int getSubtitleRes() {
        return 2131886598;
    }

    public boolean isDefaultSelected() {
        return false;
    }

    /**
     * Always false, so no root view is handled by this module.
     */
    public boolean handlesRootView(Context context, View rootView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        return false;
    }

    public Integer getScreenTitleRes() {
        return 2131886599;
    }

    @Override
    public int getTitleRes() {
        return 2131886597;
    }
}
