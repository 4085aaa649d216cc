package app.security.lock;

import app.core.ThLogger;
import services.ServiceStarter;

/** Logs whether the stop request reached the lock service (app lock settings, master switch off). */
public final class ServiceStartCallback implements ServiceStarter.ServiceCallback {
    private static final ThLogger LOG = new ThLogger("ServiceStartCallback");

    @Override
    public void onStarted(boolean success) {
        LOG.debug("Stop AppLockMonitorService, success: " + success);
    }
}
