/*
 * Keeps one process-wide holder of the traffic sample that speed readings are worked out from,
 * bound to the application context.
 */
package traffic;

import android.content.Context;

import trafficstats.MediaScanner;

/** Holds the network traffic sample that speed readings are worked out from. */
public final class TrafficMonitorHolder {
    private static volatile TrafficMonitorHolder instance;

    public final Context context;
    public final MediaScanner monitor = new MediaScanner();

    private TrafficMonitorHolder(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Uses double-checked locking on the volatile field. The first caller's context wins, and
     * later calls ignore their context argument.
     */
    public static TrafficMonitorHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (TrafficMonitorHolder.class) {
                if (instance == null) {
                    instance = new TrafficMonitorHolder(context);
                }
            }
        }
        return instance;
    }
}
