/*
 * Launch screen that starts the main activity and finishes itself, so it does not stay on the back
 * stack. If the config check on the API key string resource passes, the hand-off is posted to the
 * main looper after the offset from the app settings; otherwise it happens at once in onCreate.
 */
package com.dalneno.android.base.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dalneno.android.R;

import unnamed.AppSettings;
import unnamed.BaseActivity;
import unnamed.ConfigHelper;

public final class SplashActivity extends BaseActivity {
    public final void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    public final void scheduleOpen(long offsetMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            navigateToMain(SplashActivity.this);
        }, offsetMillis);
    }

    public static final void navigateToMain(SplashActivity activity) {
        activity.openMain();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (ConfigHelper.INSTANCE.isAvailable(this, R.string.api_key)) {
            scheduleOpen(AppSettings.INSTANCE.getOffset());
        } else {
            openMain();
        }
    }
}
