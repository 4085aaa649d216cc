/*
 * Loads ads through the AdManager singleton, and does nothing while it is not yet initialized.
 */
package app.background;

import ad.appopen.AdManager;

public final class FlushTask implements Runnable {
    @Override
    public final void run() {
        AdManager adManager = AdManager.getInstance();

        if (adManager.initialized) {
            adManager.loadAds();
        }
    }
}
