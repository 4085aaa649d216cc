package sync;

import android.content.Context;

import app.core.ThLogger;
import app.monitor.AppChangeMonitor;

/** Package change listener of the app start. Sync of app lists: an app change makes the lists stale; the change is logged, nothing else is kept. */
public final class SyncScheduler implements AppChangeMonitor.Listener {
    private static final ThLogger logger = new ThLogger("SyncScheduler");

    @Override
    public boolean onAppInstalled(Context context, String packageName) {
        logger.debug("installed: " + packageName);
        return false;
    }

    @Override
    public boolean onAppReplaced(Context context, String packageName) {
        logger.debug("replaced: " + packageName);
        return false;
    }

    @Override
    public boolean onAppRemoved(Context context, String packageName, boolean replacing) {
        logger.debug("removed: " + packageName);
        return false;
    }
}
