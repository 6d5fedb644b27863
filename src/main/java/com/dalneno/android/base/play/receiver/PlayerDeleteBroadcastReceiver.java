/*
 * Turns any broadcast delivered here, whatever its action or extras, into a PlayerDeleteEvent on
 * the shared EventBus, which dismisses PlayerSnackbar through its bus subscription.
 */
package com.dalneno.android.base.play.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.EventBus;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PlayerDeleteEvent;

public final class PlayerDeleteBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        EventBus.INSTANCE.post((new PlayerDeleteEvent()));
    }
}
