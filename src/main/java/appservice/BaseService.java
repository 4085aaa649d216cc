package appservice;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Base of the app's bound services: binding hands out the service's local binder.
 */
public abstract class BaseService extends Service {
    public abstract LocalBinder getBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return getBinder();
    }

    /** A binder that gives the bound service itself to callers in the same process. */
    public abstract static class LocalBinder extends Binder {
        public abstract BaseService getService();
    }
}
