/*
 * Binder interface for logging a categorized event with bundled parameters and a timestamp, and
 * for reporting a version.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IAnalyticsService extends IInterface {
    void logEvent(String category, String event, Bundle params, long timestamp) throws RemoteException;
    int getVersion() throws RemoteException;
}
