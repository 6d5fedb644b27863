/*
 * Service that cannot be bound. Its static getServiceInfo reads this service's own ServiceInfo
 * from the package manager, with flag values chosen by API level.
 */
package unnamed;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

public final class ManagedService extends Service {
    public static ServiceInfo getServiceInfo(Context context) throws PackageManager.NameNotFoundException {
        // 0x80 is GET_META_DATA; 640 adds the disabled-components flag (512) to it.
        int flags = Build.VERSION.SDK_INT >= 24 ? Api24Impl.getDisabledComponentsFlag() | 0x80 : 640;
        // Throws NameNotFoundException if the package manager has no entry for this component.
        return context.getPackageManager().getServiceInfo(new ComponentName(context, ManagedService.class), flags);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Any bind request for this service fails here with UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    public static class Api24Impl {
        public static int getDisabledComponentsFlag() {
            return 512;
        }
    }
}
