/*
 * Handles two message codes for a connection supervisor, each under the lock of the supervisor's
 * connection map. Code 0 drops a connection that has no clients, unbinding it first if it is
 * bound. Code 1 handles a connection in state 3 by logging a timeout and reporting it as
 * disconnected. Any other code returns false, so the message is not claimed.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public final class ServiceConnectionHandler implements Handler.Callback {
    public final ConnectionSupervisor supervisor;

    public ServiceConnectionHandler(ConnectionSupervisor supervisor, AccessMarker marker) {
        this.supervisor = supervisor;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The map itself is the lock, so the lookup, unbind and removal happen as one step
                // for any code synchronized on the same map.
                synchronized (ConnectionSupervisor.getConnections(this.supervisor)) {
                    ConnectionConfig connection = (ConnectionConfig) msg.obj;
                    ConnectionStatus connectInfo = (ConnectionStatus) ConnectionSupervisor.getConnections(this.supervisor).get(connection);
                    // A connection that still has clients, or has no entry, is left as it is.
                    if (connectInfo != null && connectInfo.hasNoClients()) {
                        if (connectInfo.isBound()) {
                            connectInfo.unbind("GmsClientSupervisor");
                        }
                        ConnectionSupervisor.getConnections(this.supervisor).remove(connection);
                    }
                }
                return true;
            case 1:
                synchronized (ConnectionSupervisor.getConnections(this.supervisor)) {
                    ConnectionConfig connection2 = (ConnectionConfig) msg.obj;
                    ConnectionStatus connectInfo2 = (ConnectionStatus) ConnectionSupervisor.getConnections(this.supervisor).get(connection2);
                    if (connectInfo2 != null && connectInfo2.getState() == 3) {
                        String valueOf = String.valueOf(connection2);
                        StringBuilder sb = new StringBuilder(valueOf.length() + 47);
                        sb.append("Timeout waiting for ServiceConnection callback ");
                        sb.append(valueOf);
                        // A new exception is passed so the log entry carries the stack trace of
                        // where the timeout was handled.
                        Log.e("GmsClientSupervisor", sb.toString(), new Exception());
                        // The component name comes from the status first, then from the config. If
                        // both are null, a placeholder is built from the config's package with
                        // class "unknown", and that package must then be non-null.
                        ComponentName componentName = connectInfo2.getComponentName();
                        if (componentName == null) {
                            componentName = connection2.getComponentName();
                        }
                        if (componentName == null) {
                            String packageName = connection2.getPackage();
                            GoogleServices.checkNotNull(packageName);
                            componentName = new ComponentName(packageName, "unknown");
                        }
                        // Reports the timed-out connection as disconnected under the component
                        // name chosen above.
                        connectInfo2.onServiceDisconnected(componentName);
                    }
                }
                return true;
            default:
                return false;
        }
    }
}
