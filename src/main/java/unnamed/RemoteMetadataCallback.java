/*
 * Receives the result of the remote change-metadata request started by
 * ChangeSyncManager.fetchRemoteMetadata. A successful list goes to the shared manager's sync with
 * the stored context, and an error is only logged.
 */
package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.ChangeMetadata;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteMetadataCallback implements ResultCallback3<List<ChangeMetadata>> {

    public final Context context;

    public RemoteMetadataCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(List<ChangeMetadata> data, boolean z) {
        Intrinsics.checkNotNullParameter(data, "data");
        ChangeSyncManager.startSyncStatic(ChangeSyncManager.INSTANCE, this.context, data);
    }

    @Override
    public void onError(Throwable err, boolean z) {
        Logger2.INSTANCE.error(err, "Cannot get remote change metadata");
    }

}
