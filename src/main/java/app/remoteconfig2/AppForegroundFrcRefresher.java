/*
 * Triggers a non-forced remote config refresh when the app comes back to the foreground, but only
 * once started is true and the config manager reports ready with an instance present. The nested
 * holder keeps one foreground listener reference and removes it from the app state controller's
 * listener list on unregister.
 */
package app.remoteconfig2;

import app.core.ThLogger;
import app.core.AppStateController;
import nestedscroll.AppLifecycleObserver;
import com.applovin.impl.l9_2;

public final class AppForegroundFrcRefresher {
    public l9_2 listener;
    public boolean started;
    /**
     * Owns the registered foreground listener so it can be detached later without keeping a
     * separate reference here.
     */
    public final ForegroundListenerHolder listenerHolder;
    public static final ThLogger LOG = new ThLogger("AppForegroundFrcRefresher");

    public static final class ForegroundListenerHolder {
        public ForegroundListener listener;

        public final synchronized void unregister() {
            if (listener == null) {
                return;
            }
            AppStateController.getInstance().listeners.remove(listener);
            // Clearing the field makes a second unregister call return early instead of removing
            // again.
            listener = null;
        }
    }

    public AppForegroundFrcRefresher(AppLifecycleObserver observer) {
        this.listenerHolder = new ForegroundListenerHolder();
    }

    public final synchronized void refreshOnForeground() {
        if (!started) {
            return;
        }
        if (FrcManager.isReady() && FrcManager.remoteConfig != null) {
            FrcManager.refresh(false);
        }
    }
}
