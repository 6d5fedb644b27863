/*
 * Describes one navigation module through the Module2 interface. It supplies fixed resource ids
 * for the icon, title, subtitle and screen title. Its screen is opened by handing back a new
 * SocialMediaFragment, while createIntent gives null. Each context argument is only null-checked,
 * and the answers never depend on device or user state: the module is always available, enabled by
 * default and not selected by default.
 */
package com.dalneno.android.socialmedia;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import unnamed.Module2;
import unnamed.SocialMediaFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SocialMediaModule implements Module2 {

    public boolean isEnabledByDefault() {
        return true;
    }

    @Override
    public int getIconRes() {
        return 2131231013;
    }

    @Override
    public Fragment createFragment(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new SocialMediaFragment();
    }

    public boolean isAvailable(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return true;
    }

    /**
     * Returns null because this module offers its screen only as the fragment from createFragment,
     * never as an intent to launch.
     */
    @Override
    public Intent createIntent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

    @Override
    public int getSubtitleRes() {
        return 2131886595;
    }

    public boolean isDefaultSelected() {
        return false;
    }

    /**
     * Always false, so the module makes no claim on any root view, whatever is passed.
     */
    public boolean handlesRootView(Context context, View rootView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        return false;
    }

    /**
     * Nullable Integer, unlike the int getters, so a module may report no screen title; this one
     * always gives an id.
     */
    public Integer getScreenTitleRes() {
        return 2131886596;
    }

    @Override
    public int getTitleRes() {
        return 2131886594;
    }
}
