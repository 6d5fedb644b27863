package com.dalneno.android.tickets;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import unnamed.AppSettings;
import unnamed.Module2;
import unnamed.TicketsFragment;

/**
 * For a given tickets URL, exactly one of getLaunchIntent and createFragment returns non-null.
 * Which one depends on whether the event's tickets URL is empty.
 */
public final class TicketsModule implements Module2 {
    @Override
    public int getSubtitleRes() {
        return 2131886614;
    }

    @Override
    public int getTitleRes() {
        return 2131886613;
    }

    @Override
    public int getIconRes() {
        return 2131231101;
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
        // An external tickets link opens in the browser instead of the in-app fragment
        String ticketsUrl = AppSettings.INSTANCE.getTicketsUrl(context);
        // An empty tickets URL means there is no external link, so no intent is built and
        // createFragment supplies the in-app screen.
        if (ticketsUrl.length() == 0) {
            return null;
        }
        return new Intent("android.intent.action.VIEW", Uri.parse(ticketsUrl));
    }

    @Override
    public Fragment createFragment(Context context) {
        String ticketsUrl = AppSettings.INSTANCE.getTicketsUrl(context);
        // Must mirror the check in getLaunchIntent. A non-empty tickets URL yields null here
        // because the link opens outside the app.
        if (ticketsUrl.length() == 0) {
            return new TicketsFragment();
        }
        return null;
    }
}
