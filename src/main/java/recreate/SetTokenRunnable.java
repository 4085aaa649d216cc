/*
 * Stores the token in the watcher's currentlyRecreatingToken, the value queueOnStop compares by
 * identity with a paused activity's token; until this runs, the field stays null.
 */
package recreate;

/** Hands the recreating activity's token to its lifecycle watcher. */
public final class SetTokenRunnable implements Runnable {
    public final RecreateHelper.LifecycleCheckCallbacks callbacks;
    public final Object token;

    public SetTokenRunnable(RecreateHelper.LifecycleCheckCallbacks callbacks, Object token) {
        this.callbacks = callbacks;
        this.token = token;
    }

    @Override
    public void run() {
        callbacks.currentlyRecreatingToken = token;
    }
}
