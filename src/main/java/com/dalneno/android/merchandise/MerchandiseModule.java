/*
 * Describes the merchandise feature to the module host as a Module2, choosing between an external
 * page and an in-app screen from the merchandise URL in AppSettings. When that URL is non-empty,
 * createIntent returns a VIEW intent for it and createFragment returns null; when it is empty, the
 * reverse holds. The other members return fixed values.
 */
package com.dalneno.android.merchandise;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import unnamed.AppSettings;
import unnamed.Module2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MerchandiseFragment;

public final class MerchandiseModule implements Module2 {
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
      return null;
   }

   @Override
   public int getIconRes() {
      return 2131231036;
   }

   @Override
   public Intent createIntent(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      String merchandiseUrl = AppSettings.INSTANCE.getMerchandiseUrl(context);
      // Only the length is checked, so any non-empty string is parsed as given into the VIEW
      // intent's data Uri.
      return merchandiseUrl.length() == 0?null:new Intent("android.intent.action.VIEW", Uri.parse(merchandiseUrl));
   }

   @Override
   public int getSubtitleRes() {
      return 2131886370;
   }

   @Override
   public Fragment createFragment(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // The in-app shop is only shown when no external merchandise URL is configured
      return AppSettings.INSTANCE.getMerchandiseUrl(context).length() == 0?new MerchandiseFragment():null;
   }

   public boolean requiresLogin() {
      return false;
   }

   @Override
   public int getTitleRes() {
      return 2131886369;
   }
}
