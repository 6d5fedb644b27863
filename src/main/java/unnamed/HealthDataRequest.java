/*
 * Request that, when executed, resolves the client's health service and logs the stored event name
 * and data through it. The data is wrapped, and wrapped nulls fill the two remaining slots.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Objects;

public final class HealthDataRequest extends ActivityCallbackBase {

    public final String eventName;
    public final Object data;
    public final FirebaseClient client;

    public HealthDataRequest(FirebaseClient client, boolean hasHealthPermission, int accountId, String eventName, Object data, Object secondExtra, Object thirdExtra) {
        super(client, false);
        this.eventName = eventName;
        this.data = data;
        // Checked only after the super call, which has already received client.
        Objects.requireNonNull(client);
        this.client = client;
    }

    @Override
    public final void execute() throws RemoteException {
        HealthClient healthClient = GoogleServices.requireService(this.client.getService());
        Object obj = this.data;
        healthClient.logHealthData(5, this.eventName, ObjectWrappers.wrap(obj), ObjectWrappers.wrap(null), ObjectWrappers.wrap(null));
    }
}
