/*
 * Listener-registration step whose d passes the client and task source to accept on what
 * RegistrationMethods.Builder.h returns for the builder kept in handlerRef. The other constructor
 * arguments go to the superclass unchanged.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;

public final class TaskHandlerCallback extends RegisterListenerMethod {
    public final RegistrationMethods.Builder handlerRef;

    public TaskHandlerCallback(RegistrationMethods.Builder builder, ListenerHolder holder, Feature[] featureArr, boolean z, int i) {
        super(holder, featureArr, z, i);
        this.handlerRef = builder;
    }

    @Override
    public final void d(com.google.android.gms.common.api.a.b client, TaskCompletionSource<Void> taskSource) throws RemoteException {
        // h is static; the null reference only names its class
        RegistrationMethods.Builder accessor = null;
        accessor.h(this.handlerRef).accept(client, taskSource);
    }
}
