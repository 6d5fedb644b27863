/*
 * Runs as a service task that reports one paused activity to its owner's measurement service. The
 * constructor hands the owner and true to ServiceTask, and execute forwards the activity's
 * converted info with the inherited timestamp.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzdf;

import java.util.Objects;

public final class ActivityPausedTask extends ServiceTask {
    public final Activity activity;
    public final LifecycleCallbacks callbacks;

    public ActivityPausedTask(LifecycleCallbacks callbacks, Activity activity) {
        // A null callbacks throws NullPointerException here, before the super constructor runs.
        super(Objects.requireNonNull(callbacks).owner, true);
        this.activity = activity;
        this.callbacks = callbacks;
    }

    // Reports the paused activity to the measurement service.
    @Override
    public final void execute() throws RemoteException {
        // The service is fetched when execute runs, not when the task is built.
        Preconditions.checkNotNull(callbacks.owner.getService()).onActivityPausedByScionActivityInfo(zzdf.c(activity), timestamp);
    }
}
