/*
 * When run, detaches the given watcher from the application's lifecycle callbacks, after which its
 * start, pause and destroy handling no longer fires for any activity.
 */
package recreate;

import android.app.Application;

/** Removes the lifecycle watcher once the recreation is over. */
public final class UnregisterCallbacksRunnable implements Runnable {
    public final Application application;
    public final RecreateHelper.LifecycleCheckCallbacks callbacks;

    public UnregisterCallbacksRunnable(Application application, RecreateHelper.LifecycleCheckCallbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
