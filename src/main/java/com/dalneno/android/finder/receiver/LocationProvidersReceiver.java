/*
 * Relays provider-change broadcasts to the same launcher the boot receiver uses. Starting a
 * service that is already running reaches its onStartCommand, which refreshes the tracker again.
 */
package com.dalneno.android.finder.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import androidx.annotation.NonNull;

import com.dalneno.android.finder.service.UserLocationService;

import unnamed.Logger2;

/**
 * Location providers receiver listens to [LocationManager.PROVIDERS_CHANGED_ACTION] and triggers
 * [UserLocationService] to re-initialize location access.
 */
public final class LocationProvidersReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(@NonNull Context context, @NonNull Intent intent) {
        // Other actions fall through silently, so only a provider change causes a start attempt.
        if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction())) {
            Logger2.log("Location providers changed broadcast received");

            UserLocationService.launcher.start(context);
        }
    }
}
