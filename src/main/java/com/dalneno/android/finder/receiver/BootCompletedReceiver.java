/*
 * Restarts location tracking once the device finishes booting, by handing off to the static
 * launcher of UserLocationService.
 */
package com.dalneno.android.finder.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.dalneno.android.finder.service.UserLocationService;

import unnamed.Logger2;

/**
 * Boot completed receiver starts the user location service after device boot.
 */
public final class BootCompletedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(@NonNull Context context, @NonNull Intent intent) {
        // Only the boot-completed action triggers a start, and any other action is ignored without
        // logging.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            Logger2.log("Boot completed broadcast received");

            UserLocationService.launcher.start(context);
        }
    }
}
