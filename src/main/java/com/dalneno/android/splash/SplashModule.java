/*
 * Navigation module in the Module2 form that supplies only title and subtitle resource ids. It has
 * no icon (-1), no fragment, no intent and no screen title. It is not enabled or selected by
 * default, yet always reports itself available.
 */
package com.dalneno.android.splash;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import unnamed.Module2;
import kotlin.jvm.internal.Intrinsics;

public final class SplashModule implements Module2 {

    public boolean isEnabledByDefault() {
        return false;
    }

    @Override
    public int getIconRes() {
        // -1 is returned in place of a drawable id because this module has no icon.
        return -1;
    }

    /**
     * Returns null, and createIntent also returns null, so this module offers no screen of its own
     * through either path.
     */
    @Override
    public Fragment createFragment(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

    public boolean isDefaultSelected() {
        return false;
    }

    public boolean isAvailable(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return true;
    }

    @Override
    public Intent createIntent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

    @Override
    public int getSubtitleRes() {
        return 2131886602;
    }

    public boolean handlesRootView(Context context, View rootView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        return false;
    }

    /**
     * The nullable return lets this module report that it has no screen title.
     */
    public Integer getScreenTitleRes() {
        return null;
    }

    @Override
    public int getTitleRes() {
        return 2131886601;
    }

}
