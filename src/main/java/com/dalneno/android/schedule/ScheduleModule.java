/*
 * Supplies the schedule entry of a Module2 set: fixed icon, title and subtitle resources, and a
 * ScheduleListFragment as its screen. It always reports itself enabled, visible and not
 * highlighted, and offers no intent or info text.
 */
package com.dalneno.android.schedule;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalneno.android.R;

import kotlin.jvm.internal.Intrinsics;
import unnamed.Module2;
import unnamed.ScheduleListFragment;

public final class ScheduleModule implements Module2 {

    @Override
    public int getIconRes() {
        return R.drawable.ic_schedule;
    }

    @Override
    public int getTitleRes() {
        return R.string._module_schedule;
    }

    @Override
    public int getSubtitleRes() {
        return R.string._module_schedule_description;
    }

    @Override
    public Fragment createFragment(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The context is only null-checked and not passed on, and the arguments 0 and true are
        // fixed, so every call builds the same kind of list screen.
        return ScheduleListFragment.Companion.newInstance(0, true);
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isVisible(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return true;
    }

    @Override
    public Intent createIntent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Returns null whatever the context, so this module offers no Intent.
        return null;
    }

    public Integer getInfoTextRes() {
        return null;
    }

    public boolean onSelected(Context context, View view) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(view, "rootView");
        // Returns false for every context and view; both arguments are only null-checked.
        return false;
    }

    public boolean isHighlighted() {
        return false;
    }
}
