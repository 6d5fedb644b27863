/*
 * Module2 entry whose content is a fragment: hasFragment is true and hasActivity is false, so
 * createIntent yields null and createFragment builds a ScheduleListFragment through its
 * companion's newInstance(1, null). Icon, title and subtitle are fixed resource ids. The module is
 * enabled for every context, and its quick action does nothing.
 */
package com.dalneno.android.myschedule;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import unnamed.Module2;
import unnamed.ScheduleListFragment;

public final class MyScheduleModule implements Module2 {
   public Integer getSelectedIconRes() {
      return null;
   }
   @Override
   public int getIconRes() {
      return 2131231092;
   }
   public boolean hasFragment() {
      return true;
   }
   @Override
   public int getTitleRes() {
      return 2131886443;
   }
   @Override
   public int getSubtitleRes() {
      return 2131886444;
   }
   public boolean hasActivity() {
      return false;
   }
   @Override
   public Intent createIntent(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");

      return null;
   }
   @Override
   public Fragment createFragment(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");

      // A new fragment is built on each call, and the arguments 1 and null are passed as given.
      return ScheduleListFragment.Companion.newInstance(1, null);
   }
   public boolean isEnabled(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");

      return true;
   }
   public boolean performQuickAction(Context context, View rootView) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(rootView, "rootView");

      // Returning false reports that no quick action ran, unlike NowModule, which returns true.
      return false;
   }
}
