package ora.lib.calvovia.ui.activity;

/**
 * Notes that the device's files changed under the junk cleaner (MireRia): the screenshot cleaner
 * calls {@link #refresh(boolean)} when it scans and after a restore, so that the junk sizes shown
 * elsewhere are computed again instead of read from the last scan.
 */
public final class MireRiaService {
    private static final MireRiaService INSTANCE = new MireRiaService();

    /** When the files last changed, and whether the next junk size read must scan again. */
    public volatile long lastRefreshTime;
    public volatile boolean needsRescan;

    private MireRiaService() {
    }

    public static MireRiaService get() {
        return INSTANCE;
    }

    public void refresh(boolean force) {
        lastRefreshTime = System.currentTimeMillis();
        if (force) {
            needsRescan = true;
        }
    }
}
