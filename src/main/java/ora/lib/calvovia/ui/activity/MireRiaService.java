package ora.lib.calvovia.ui.activity;

/**
 * Notes that the device's files changed under the screenshot cleaner: the screenshot screen calls
 * {@link #refresh(boolean)} when it scans and after a restore, so that its list is made anew.
 */
public final class MireRiaService {
    private static final MireRiaService INSTANCE = new MireRiaService();

    /** When the files last changed, and the reload of the screen that last loaded the list. */
    public volatile long lastRefreshTime;
    public volatile Runnable reload;

    private MireRiaService() {
    }

    public static MireRiaService get() {
        return INSTANCE;
    }

    public void refresh(boolean force) {
        lastRefreshTime = System.currentTimeMillis();
        Runnable reload = this.reload;
        if (force && reload != null) {
            reload.run();
        }
    }
}
