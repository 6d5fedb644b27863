/*
 * Issues a feature install request to a remote module install service. When accept is called with
 * the connected client and a task result source, it bundles the stored install client, listener
 * reference and status listener with that task source into a result callback. It then asks the
 * client's service to install the stored feature request, passing the callback and the status
 * binder.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import java.util.concurrent.atomic.AtomicReference;

public final class FeatureInstallCall implements RemoteOperation {
    public final InstallClient installClient;
    public final AtomicReference listenerReference;
    public final StatusUpdateListener statusListener;
    public final ApiFeatureRequest featureRequest;
    public final StatusListenerBinder statusBinder;

    public FeatureInstallCall(InstallClient installClient, AtomicReference listenerReference, StatusUpdateListener statusListener, ApiFeatureRequest featureRequest, StatusListenerBinder statusBinder) {
        this.installClient = installClient;
        this.listenerReference = listenerReference;
        this.statusListener = statusListener;
        this.featureRequest = featureRequest;
        this.statusBinder = statusBinder;
    }

    @Override
    public final void accept(Object target, Object result) throws RemoteException {
        // The target must be a ModuleInstallServiceClient and the result a TaskResultSource; any
        // other type fails here with ClassCastException before any remote call.
        ServiceClient client = (ModuleInstallServiceClient) target;
        TaskResultSource taskSource = (TaskResultSource) result;
        InstallResultCallback callback = new InstallResultCallback(this.installClient, this.listenerReference, taskSource, this.statusListener);
        ((ModuleInstallService) client.getService()).requestInstall(callback, this.featureRequest, this.statusBinder);
    }
}
