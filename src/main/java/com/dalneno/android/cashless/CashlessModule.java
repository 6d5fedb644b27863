/*
 * Describes the cashless section as a module that is always enabled and available, never shown
 * inside another view and never collapsible, with fixed title, subtitle and icon resources. Its
 * only screen comes from createFragment, whose result depends on whether a stored RFID id is
 * present. It supplies no intent.
 */
package com.dalneno.android.cashless;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import unnamed.AppPrefs;
import kotlin.jvm.internal.Intrinsics;

import unnamed.FragmentFactory;
import unnamed.Module2;
import unnamed.OnlineTopUpFragment;

/**
 * Module describing the cashless section.
 */
public final class CashlessModule implements Module2 {
    
    public boolean isEnabled() {
        return true;
    }

    public boolean isAvailable(Context context) {
        return true;
    }

    public boolean isVisibleIn(Context context, View view) {
        return false;
    }
    
    public boolean isCollapsible() {
        return false;
    }

    public Integer getScreenTitleRes() {
        return 2131886168;
    }

    @Override
    public int getTitleRes() {
        return 2131886167;
    }

    @Override
    public int getSubtitleRes() {
        return 2131886166;
    }
    
    @Override
    public int getIconRes() {
        return 2131230989;
    }

    @Override
    public Fragment createFragment(Context context) {
        // Without a stored RFID id the factory's fragment is shown instead of the top-up screen
        if(Intrinsics.areEqual(AppPrefs.INSTANCE.getRfidId(context), "")) {
            return FragmentFactory.Companion.createFragment(2);
        }
        // Reached for any stored id other than the empty string, so an id that is only whitespace
        // still opens the top-up screen.
        return new OnlineTopUpFragment();
    }

    /**
     * Returns null because the section is opened through createFragment, not by starting an
     * activity.
     */
    @Override
    public Intent createIntent(Context context) {
        return null;
    }
}
