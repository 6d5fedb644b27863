/*
 * Shows each status text reported through NowShowingStatus.NowListener as a snackbar on the stored
 * root view, using the 6000 ms length from NowModule.
 */
package com.dalneno.android.now;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Intrinsics;
import unnamed.NowShowingStatus;

public final class SnackbarStatusListener implements NowShowingStatus.NowListener {
   public final View rootView;

   public SnackbarStatusListener(View rootView) {
      this.rootView = rootView;
   }
   @Override
   public void onStatusText(String status) {
      Intrinsics.checkNotNullParameter(status, "status");
      Snackbar snackbar = Snackbar.make(this.rootView, status, 0);
      // This length replaces the one passed to make above.
      int duration = NowModule.getSnackbarDuration();
      snackbar.setDuration(duration).show();
   }
}
