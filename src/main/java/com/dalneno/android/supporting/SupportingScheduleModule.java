/*
 * Describes a module by fixed title, subtitle and icon resource ids. It is always enabled and
 * available, never pinned to the top, not secondary and has no badge count. Its screen is a
 * ScheduleListFragment that createFragment builds with arguments 0 and false.
 */
package com.dalneno.android.supporting;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import unnamed.Module2;
import unnamed.ScheduleListFragment;

public final class SupportingScheduleModule implements Module2 {
    @Override
    public int getSubtitleRes() {
        return 2131886608;
    }

    @Override
    public int getTitleRes() {
        return 2131886607;
    }

    @Override
    public int getIconRes() {
        return 2131231098;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isAvailable(Context context) {
        return true;
    }

    public boolean isPinnedToTop(Context context, View rootView) {
        return false;
    }

    public Integer getBadgeCount() {
        return null;
    }

    public boolean isSecondary() {
        return false;
    }

    @Override
    public Intent createIntent(Context context) {
        // No intent is offered, so createFragment is the only way this module shows content.
        return null;
    }

    @Override
    public Fragment createFragment(Context context) {
        return ScheduleListFragment.Companion.newInstance(0, Boolean.FALSE);
    }
}
