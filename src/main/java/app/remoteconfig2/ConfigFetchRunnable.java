/*
 * Runnable that starts a config fetch via FrcManager.fetch with arguments false and true.
 */
package app.remoteconfig2;

public final class ConfigFetchRunnable implements Runnable {
    @Override
    public final void run() {
        FrcManager.fetch(false, true);
    }
}
