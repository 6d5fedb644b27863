/*
 * Declares activity lifecycle callbacks, each receiving a zzdf handle; the save-state and create
 * callbacks also receive a Bundle.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdf;

public interface ActivityLifecycleListener {
	void onActivitySaveInstanceState(zzdf activity, Bundle bundle);

	void onActivityDestroyed(zzdf activity);

	void onActivityCreated(zzdf activity, Bundle bundle);

	void onActivityPaused(zzdf activity);

	void onActivityStopped(zzdf activity);
}
