package background;

import app.context.AppServices;
import app.core.ThLogger;

import ora.lib.application.ApplicationDelegateManager;

/**
 * Background job of the app start, run when usage access is allowed. Kind 0 makes the app usage
 * store ready, so that the first screen that reads it does not have to open it.
 */
public final class DelegateBackgroundTask implements Runnable {
    private static final ThLogger logger = new ThLogger("DelegateBackgroundTask");
    public final ApplicationDelegateManager manager;
    public final int kind;

    public DelegateBackgroundTask(ApplicationDelegateManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        AppServices services = AppServices.getInstance(manager.application);
        logger.debug("usage store ready: " + (services.store != null));
    }
}
