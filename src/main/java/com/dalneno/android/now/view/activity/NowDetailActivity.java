package com.dalneno.android.now.view.activity;

import android.os.Bundle;

import com.dalneno.android.R;

import unnamed.BaseActivity;
import unnamed.BaseBindingActivity;
import unnamed.NowScheduleFragment;

/**
 * Hosts a NowScheduleFragment in R.id.container.
 */
public final class NowDetailActivity extends BaseBindingActivity {
   @Override
   public void onCreate(final Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (savedInstanceState == null) {
         // Runs on first creation only; a recreated activity keeps the fragment the container
         // restored.
         replaceFragment(R.id.container, new NowScheduleFragment(), -1, -1);
      }
   }
}
