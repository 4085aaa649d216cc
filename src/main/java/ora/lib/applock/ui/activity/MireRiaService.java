package ora.lib.applock.ui.activity;

import app.core.ThLogger;

/** Keeps the time of a refresh. Nothing calls it: the break-in alert list has its presenter load the alerts. */
public final class MireRiaService {
    private static final ThLogger LOG = new ThLogger(MireRiaService.class.getSimpleName());
    private static final MireRiaService INSTANCE = new MireRiaService();

    public volatile long lastRefreshTime;

    private MireRiaService() {
    }

    public static MireRiaService getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        lastRefreshTime = System.currentTimeMillis();
        LOG.debug("Break-in alerts refreshed");
    }
}
