// Stand-in for the Facebook SDK's app-settings manager: it fetches no settings (k returns null), and the
// callbacks waiting in f are dropped when d() runs.
package com.facebook.internal;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class q_2 {
    /** Told when the app settings are loaded. */
    public interface b_2 {
        void onSuccess();
    }

    /** Callbacks waiting for the app settings. */
    public static final ConcurrentLinkedQueue<b_2> f = new ConcurrentLinkedQueue<>();

    private q_2() {
    }

    /** The app's settings; none are ever fetched. */
    public static o_2 k(String applicationId, boolean forceRequery) {
        return null;
    }

    /** Loads the app settings; with none to load, the waiting callbacks are dropped. */
    public static void d() {
        f.clear();
    }
}
