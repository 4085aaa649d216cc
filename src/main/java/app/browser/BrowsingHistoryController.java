/*
 * Process-wide holder of a HistoryStore, created lazily once from the application context, so the
 * singleton does not keep the context that was passed in.
 */
package app.browser;

import android.content.Context;

import app.browserdata.HistoryStore;
import app.core.ThLogger;

public final class BrowsingHistoryController {
    public static final ThLogger LOG = new ThLogger("BrowsingHistoryController");
    public static volatile BrowsingHistoryController instance = null;
    public final HistoryStore historyStore;

    public BrowsingHistoryController(Context context) {
        this.historyStore = new HistoryStore(context);
    }

    /**
     * This is double-checked locking on the volatile instance. The second null test inside the
     * lock stops two threads from both constructing it.
     */
    public static BrowsingHistoryController getInstance(Context context) {
        if (instance == null) {
            synchronized (BrowsingHistoryController.class) {
                if (instance == null) {
                    instance = new BrowsingHistoryController(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
}
