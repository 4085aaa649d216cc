/*
 * Lazily created process-wide singleton that forwards observer registration to the shared
 * StateTracker.
 */
package scanhelper;

import android.content.Context;

import statetracker.StateTracker;

/** Registers network speed observers with the app's {@link StateTracker}. */
public final class MediaScannerHelper {
    private static volatile MediaScannerHelper instance;
    private final StateTracker tracker;

    private MediaScannerHelper(Context context) {
        this.tracker = StateTracker.getInstance(context);
    }

    public static MediaScannerHelper getInstance(Context context) {
        // Double-checked locking on a volatile field. Only the first caller's context is used, and
        // later contexts are ignored.
        if (instance == null) {
            synchronized (MediaScannerHelper.class) {
                if (instance == null) {
                    instance = new MediaScannerHelper(context);
                }
            }
        }
        return instance;
    }

    public void register(StateTracker.Observer observer) {
        tracker.register(observer);
    }

    public void unregister(StateTracker.Observer observer) {
        tracker.unregister(observer);
    }
}
