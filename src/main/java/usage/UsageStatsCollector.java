package usage;

import android.content.Context;

import app.core.ThLogger;
import app.monitor.AppChangeMonitor;

/** Package change listener of the app start. App usage: a removed app no longer counts in the usage lists; the change is logged, nothing else is kept. */
public final class UsageStatsCollector implements AppChangeMonitor.Listener {
    private static final ThLogger logger = new ThLogger("UsageStatsCollector");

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
