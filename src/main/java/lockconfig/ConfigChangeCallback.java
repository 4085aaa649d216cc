package lockconfig;

import app.core.ThLogger;
import services.ServiceStarter;

/** Logs whether the lock service could be told of a changed setting. */
public final class ConfigChangeCallback implements ServiceStarter.ServiceCallback {
    private static final ThLogger LOG = new ThLogger("ConfigChangeCallback");

    @Override
    public void onStarted(boolean success) {
        LOG.debug("Send config changed to AppLockMonitorService, success: " + success);
    }
}
