package ora.lib.applock.ui.activity;

import app.core.ThLogger;

/** Keeps the time the break-in alerts were last looked at (the list refreshes it when it opens). */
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
