package unnamed;

import android.os.IBinder;

public final class ObjectWrapperProxy extends BaseProxy implements IObjectWrapper {
    public ObjectWrapperProxy(IBinder iObjectWrapperBinder) {
        super(iObjectWrapperBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
