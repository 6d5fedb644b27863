/*
 * Supplies the shuttle-bus entry of a Module2 set and picks its start screen from the guests
 * stored in AppPrefs. createFragment reads the saved guest list on each call, so the screen shown
 * follows whatever guests were stored before the call. The other members return fixed values, and
 * getInfoTextRes supplies a contact text resource where ScheduleModule returns null.
 */
package com.dalneno.android.shuttlebus;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalneno.android.R;
import com.dalneno.android.shuttlebus.model.guest.Guest;
import com.dalneno.android.shuttlebus.view.summary.SummaryFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AppPrefs;
import unnamed.GuestListFragment;
import unnamed.LoginFragment;
import unnamed.Module2;

public final class ShuttleBusModule implements Module2 {

    @Override
    public int getIconRes() {
        return R.drawable.ic_shuttle_bus;
    }

    @Override
    public int getTitleRes() {
        return R.string._module_shuttle_bus;
    }

    @Override
    public int getSubtitleRes() {
        return R.string._module_shuttle_bus_description;
    }

    @Override
    public Fragment createFragment(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // Read again on every call, and only the list's size picks the screen.
        List<Guest> guests = AppPrefs.INSTANCE.getShuttleBusGuests(context);

        final Fragment fragment;
        // No stored guest leads to LoginFragment and exactly one opens that guest's
        // SummaryFragment. Two or more open GuestListFragment, so a list of 3 guests gives a
        // GuestListFragment.
        if (guests.isEmpty()) {
            fragment = new LoginFragment();
        } else if (guests.size() == 1) {
            fragment = SummaryFragment.Companion.newInstance(guests.get(0));
        } else {
            fragment = new GuestListFragment();
        }
        return fragment;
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
        return null;
    }

    public Integer getInfoTextRes() {
        // Returns the same resource on every call, boxed as an Integer because the method may
        // return null, as ScheduleModule's does.
        return R.string.contact_shuttle_bus_operator;
    }

    public boolean onSelected(Context context, View view) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(view, "rootView");
        return false;
    }

    public boolean isHighlighted() {
        return false;
    }
}
