package com.dalneno.android.base.settings.view.activity;

import android.os.Bundle;

import com.dalneno.android.base.R;

import unnamed.BaseBindingActivity;
import unnamed.SettingsFragment;

public final class SettingsActivity extends BaseBindingActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows SettingsFragment in R.id.container on first creation; a recreated activity keeps
        // the fragment the container restored.
        if (savedInstanceState == null) {
            replaceFragment(R.id.container, new SettingsFragment(), -1, -1);
        }
    }

}
