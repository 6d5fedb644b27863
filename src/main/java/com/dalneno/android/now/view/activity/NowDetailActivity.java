package com.dalneno.android.now.view.activity;

import android.os.Bundle;

import com.dalneno.android.R;

import unnamed.BaseActivity;
import unnamed.BaseBindingActivity;
import unnamed.ScheduleFragment2;

/**
 * Hosts a ScheduleFragment2 in R.id.container.
 */
public final class NowDetailActivity extends BaseBindingActivity {
   @Override
   public void onCreate(final Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Runs on every creation, recreation included, and replaces whatever fragment the container
      // holds.
      replaceFragment(R.id.container, new ScheduleFragment2(), -1, -1);
   }
}
