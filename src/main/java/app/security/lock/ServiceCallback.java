package app.security.lock;

import app.core.ThLogger;
import services.ServiceStarter;

/** Logs whether a request reached the lock service (reset from the developer screen). */
public final class ServiceCallback implements ServiceStarter.ServiceCallback {
    private static final ThLogger LOG = new ThLogger("AppLockServiceCallback");

    @Override
    public void onStarted(boolean success) {
        LOG.debug("AppLockMonitorService request, success: " + success);
    }
}
