package ora.lib.applock.ui.activity;

import app.core.ThLogger;

/**
 * Loads the break-in alert list: the list screen calls {@link #refresh()} where its list is to load,
 * and the presenter that last took a list screen hands it that screen's reload.
 */
public final class MireRiaService {
    private static final ThLogger LOG = new ThLogger(MireRiaService.class.getSimpleName());
    private static final MireRiaService INSTANCE = new MireRiaService();

    /** When the list was last refreshed, and the reload of the screen that last loaded it. */
    public volatile long lastRefreshTime;
    public volatile Runnable reload;

    private MireRiaService() {
    }

    public static MireRiaService getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        lastRefreshTime = System.currentTimeMillis();
        Runnable reload = this.reload;
        if (reload != null) {
            reload.run();
        }
        LOG.debug("Break-in alerts refreshed");
    }
}
