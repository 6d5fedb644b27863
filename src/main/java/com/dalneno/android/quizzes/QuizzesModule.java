/*
 * Module2 entry shown as a fragment: hasFragment is true and hasActivity is false, so createIntent
 * returns null and createFragment supplies a QuizzesFragment. Its icon, title and subtitle are
 * fixed resource ids. It is enabled for every context, and its quick action only checks its
 * arguments for null and then reports false.
 */
package com.dalneno.android.quizzes;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import unnamed.Module2;
import unnamed.QuizzesFragment;

public final class QuizzesModule implements Module2 {
   public Integer getSelectedIconRes() {
      return null;
   }

   @Override
   public int getIconRes() {
      return 2131231070;
   }

   public boolean hasFragment() {
      return true;
   }

   @Override
   public int getTitleRes() {
      return 2131886527;
   }

   @Override
   public int getSubtitleRes() {
      return 2131886528;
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
      // A new QuizzesFragment is created on every call.
      return new QuizzesFragment();
   }

   public boolean isEnabled(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return true;
   }

   public boolean performQuickAction(Context context, View rootView) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(rootView, "rootView");
      return false;
   }
}
