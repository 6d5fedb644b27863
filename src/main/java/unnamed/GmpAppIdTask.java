/*
 * Asks the services client of the given Firebase app for its GMP app id and delivers the answer to
 * a BundleWaiter. On cancel it completes that waiter with null, so the waiter still gets a
 * completion.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Objects;

public final class GmpAppIdTask extends ActivityCallbackBase {
    public final BundleWaiter callback;
    public final FirebaseClient client;

    public GmpAppIdTask(FirebaseClient client, BundleWaiter callback) {
        super(client, true);
        this.callback = callback;
        Objects.requireNonNull(client);
        this.client = client;
    }

    @Override
    public final void execute() throws RemoteException {
        IInjectedModule gmsClient = GoogleServices.getClient(this.client.getApp());
        gmsClient.getGmpAppId(this.callback);
    }

    @Override
    public final void cancel() {
        this.callback.onComplete(null);
    }
}
