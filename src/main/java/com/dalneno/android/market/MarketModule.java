/*
 * Describes the market feature to the module host as a Module2. It is always enabled and
 * supported, needs no login, and shows no overlay or badge. It also supplies fixed title, subtitle
 * and icon resources.
 */
package com.dalneno.android.market;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import unnamed.Module2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MarketFragment;

public final class MarketModule implements Module2 {
   public boolean isEnabled() {
      return true;
   }

   public boolean isSupported(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return true;
   }

   public boolean shouldShowOverlay(Context context, View rootView) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(rootView, "rootView");
      return false;
   }

   public Integer getBadgeCount() {
      // Null rather than zero, so no count is given.
      return null;
   }

   @Override
   public int getIconRes() {
      return 2131231017;
   }

   @Override
   public Intent createIntent(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // No intent is offered; the feature's screen comes only from createFragment.
      return null;
   }

   @Override
   public int getSubtitleRes() {
      return 2131886345;
   }

   @Override
   public Fragment createFragment(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Each call builds a fresh fragment; the context is checked but not otherwise used.
      return new MarketFragment();
   }

   public boolean requiresLogin() {
      return false;
   }

   @Override
   public int getTitleRes() {
      return 2131886344;
   }
}
