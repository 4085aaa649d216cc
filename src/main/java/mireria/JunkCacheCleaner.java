package mireria;

import android.content.Context;

import app.core.ThLogger;
import app.monitor.AppChangeMonitor;

/** Package change listener of the app start. Junk cleaner: a removed app leaves its cache behind, so the junk found before is stale; the change is logged, nothing else is kept. */
public final class JunkCacheCleaner implements AppChangeMonitor.Listener {
    private static final ThLogger logger = new ThLogger("JunkCacheCleaner");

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
