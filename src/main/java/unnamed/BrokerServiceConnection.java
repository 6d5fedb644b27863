/*
 * Receives the bind result for a service broker and hands it to a GmsClient. On connect it stores
 * the broker, either as a local object or as a binder proxy, under the client's lock and then
 * reports status 0 for this request id; on disconnect it clears the broker under the same lock and
 * posts a message to the client's handler.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class BrokerServiceConnection implements ServiceConnection {
    public final GmsClient client;
    public final int requestId;

    public BrokerServiceConnection(GmsClient connectionClient, int requestId) {
        this.client = connectionClient;
        this.requestId = requestId;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName component, IBinder binder) {
        // A null binder sets the client's state to 16 and reports nothing for the request.
        if (binder == null) {
            GmsClient.setState(this.client, 16);
            return;
        }
        synchronized (GmsClient.getLock(this.client)) {
            IGmsServiceBroker currAsInterface;
            // Uses the binder's own implementation when it is available in this process; otherwise
            // wraps the binder in a proxy.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            if (localInterface != null && (localInterface instanceof IGmsServiceBroker)) {
                currAsInterface = (IGmsServiceBroker) localInterface;
            } else {
                currAsInterface = new ServiceBrokerProxy(binder);
            }
            GmsClient.setBroker(this.client, currAsInterface);
        }
        this.client.notifyStatus(0, null, this.requestId);
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName component) {
        synchronized (GmsClient.getLock(this.client)) {
            GmsClient.setBroker(this.client, null);
        }
        GmsClient gmsClient = this.client;
        int i = this.requestId;
        Handler handler = gmsClient.handler;
        handler.sendMessage(handler.obtainMessage(6, i, 1));
    }
}
