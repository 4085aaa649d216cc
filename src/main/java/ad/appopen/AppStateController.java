/*
 * Tracks foreground state and fans out pause and resume events. A lazily created singleton owns an
 * observer that sets two static flags and then calls each listener in insertion order.
 * isAppInForeground answers from those flags once an event has arrived, and otherwise asks
 * ActivityManager.
 */
package ad.appopen;

import android.app.ActivityManager;

import app.core.ThLogger;

import java.util.Iterator;
import java.util.LinkedHashSet;

public final class AppStateController {
    public static final ThLogger LOGGER = new ThLogger("AdsAppStateController");

    public static volatile AppStateController instance;
    public static volatile boolean foreground;
    /**
     * Stays false until the observer's first onResume or onPause. Until then isAppInForeground
     * queries the process importance instead.
     */
    public static volatile boolean stateKnown;
    /**
     * Keeps insertion order without duplicates. Adding or removing listeners while a callback loop
     * runs makes the iterator throw ConcurrentModificationException.
     */
    public final LinkedHashSet listeners = new LinkedHashSet();
    public final AppStateObserver observer = new AppStateObserver();

    public interface AppStateListener {
        void onPause();

        void onResume();
    }

    public final class AppStateObserver implements androidx.lifecycle.DefaultLifecycleObserver {
        @Override
        public final void onResume(androidx.lifecycle.LifecycleOwner owner) {
            ThLogger logger = AppStateController.LOGGER;
            logger.debug("==> onResume");
            // The flags are set before listeners run, so a listener that calls isAppInForeground
            // already sees the new state.
            foreground = true;
            stateKnown = true;
            Iterator it = AppStateController.this.listeners.iterator();
            while (it.hasNext()) {
                ((AppStateListener) it.next()).onResume();
            }
        }

        @Override
        public final void onPause(androidx.lifecycle.LifecycleOwner owner) {
            ThLogger logger = AppStateController.LOGGER;
            logger.debug("==> onPause");
            foreground = false;
            stateKnown = true;
            Iterator it = AppStateController.this.listeners.iterator();
            while (it.hasNext()) {
                ((AppStateListener) it.next()).onPause();
            }
        }
    }

    /**
     * Uses double-checked locking. The volatile field makes the unlocked check see a fully built
     * instance.
     */
    public static AppStateController getInstance() {
        if (instance == null) {
            synchronized (AppStateController.class) {
                if (instance == null) {
                    instance = new AppStateController();
                }
            }
        }
        return instance;
    }

    public static boolean isAppInForeground() {
        if (stateKnown) {
            return foreground;
        }
        // No lifecycle event seen yet: fall back to the process importance.
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        int importance = runningAppProcessInfo.importance;
        // 100 and 200 are ActivityManager's IMPORTANCE_FOREGROUND and IMPORTANCE_VISIBLE, so a
        // visible but unfocused process also counts as foreground.
        return importance == 100 || importance == 200;
    }
}
