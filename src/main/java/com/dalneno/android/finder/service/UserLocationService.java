/*
 * Owns a UserLocationTracker bound to the service and drives it from the lifecycle: refresh on
 * creation and on every start command, and stopUpdates on destruction. Binding is not supported,
 * and START_STICKY asks the system to recreate the service if it is killed. Receivers reach it
 * through the static launcher.
 */
package com.dalneno.android.finder.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.AppUiHelper;
import unnamed.UserLocationTracker;

/**
 * User location service keeps active tracker for user location.
 */
public final class UserLocationService extends Service {

    public final UserLocationTracker locationTracker = new UserLocationTracker(this);

    @Nullable
    @Override
    public IBinder onBind(@NonNull Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        locationTracker.refresh();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        locationTracker.refresh();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        locationTracker.stopUpdates();
    }

    /**
     * Service launcher.
     */
    public static final class UserLocationServiceLauncher {

        public final void start(@NonNull Context context) {
            // The launcher calls startService only when AppUiHelper reports an SDK below Android
            // O. On newer releases start does nothing.
            if (AppUiHelper.INSTANCE.isSdkBelow(Build.VERSION_CODES.O)) {
                context.startService(new Intent().setClass(context, UserLocationService.class));
            }
        }

    }

    public static final UserLocationServiceLauncher launcher = new UserLocationServiceLauncher();

}
