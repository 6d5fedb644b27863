/*
 * Module2 entry that opens a screen instead of embedding a fragment: hasActivity is true,
 * createIntent returns an explicit intent for NowDetailActivity and createFragment returns null.
 * Its quick action asks NowShowingStatus to refresh the status, passing a SnackbarStatusListener
 * tied to the given root view, and reports true. snackbarDuration is the shared display length
 * that this listener applies.
 */
package com.dalneno.android.now;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalneno.android.now.view.activity.NowDetailActivity;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Module2;
import unnamed.NowShowingStatus;

public final class NowModule implements Module2 {
   public static final NowModuleCompanion factory = new NowModuleCompanion(null);
   /**
    * TimeUnit.SECONDS.toMillis(6) gives 6000 ms, which fits in an int.
    */
   public static final int snackbarDuration = (int)TimeUnit.SECONDS.toMillis(6L);

   public static final int getSnackbarDuration() {
      return snackbarDuration;
   }

   public Integer getSelectedIconRes() {
      return null;
   }

   @Override
   public int getIconRes() {
      return -1;
   }

   public boolean hasFragment() {
      return false;
   }

   @Override
   public int getTitleRes() {
      return 2131886469;
   }

   @Override
   public int getSubtitleRes() {
      return 2131886470;
   }

   public boolean hasActivity() {
      return true;
   }

   @Override
   public Intent createIntent(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // A new intent is built on each call and carries only its target class.
      Intent intent = new Intent();
      intent.setClass(context, NowDetailActivity.class);
      return intent;
   }

   @Override
   public Fragment createFragment(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return null;
   }

   public boolean isEnabled(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return true;
   }

   @SuppressLint({"WrongConstant"})
   public boolean performQuickAction(Context context, View rootView) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(rootView, "rootView");
      // The listener keeps the root view so that its onStatusText can show the status text in a
      // snackbar on that view.
      SnackbarStatusListener statusListener = new SnackbarStatusListener(rootView);
      NowShowingStatus.INSTANCE.refreshStatus(context, statusListener);
      // True is returned as soon as the refresh is requested, whatever status comes back.
      return true;
   }

   public static final class NowModuleCompanion {
      public NowModuleCompanion() {
      }

      public NowModuleCompanion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
