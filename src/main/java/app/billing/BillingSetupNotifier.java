/*
 * Waits for billing setup to finish and reports the outcome to each listener queued on the
 * BillingManager, posting each callback to the main thread.
 */
package app.billing;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.core.AppConfig;

import app.events.ErrorRunnable;

import app.relay.SuccessRunnable;

import app.model.BillingError;

public final class BillingSetupNotifier implements Runnable {
    public final BillingManager owner;
    public final CountDownLatch setupLatch;
    public final BillingError[] results;

    public BillingSetupNotifier(CountDownLatch setupLatch, BillingManager owner, BillingError[] results) {
        this.owner = owner;
        this.setupLatch = setupLatch;
        this.results = results;
    }

    @Override
    public final void run() {
        CountDownLatch setupLatch = this.setupLatch;
        BillingError[] results = this.results;
        CopyOnWriteArrayList listeners = owner.listeners;
        try {
            // Wait up to 15 seconds for setup, then notify every pending listener
            boolean success = setupLatch.await(15L, TimeUnit.SECONDS);
            // Iterating a CopyOnWriteArrayList walks a snapshot, so removing each listener inside
            // the loop is allowed; listeners added after the snapshot stay queued.
            for (BillingManager.BillingListener listener
                    : (CopyOnWriteArrayList<BillingManager.BillingListener>) listeners) {
                // Three outcomes are possible: the latch opened with no stored error means
                // success, an error in results[0] goes to onError through CallbackRunner type 0,
                // and a timeout gives an ErrorRunnable.
                if (success) {
                    if (results[0] == null) {
                        AppConfig.runOnMainThread(new SuccessRunnable(listener, 2));
                    } else {
                        AppConfig.runOnMainThread(new CallbackRunner(0, listener, results));
                    }
                } else {
                    AppConfig.runOnMainThread(new ErrorRunnable(listener, 1));
                }
                listeners.remove(listener);
            }
        }
        catch (InterruptedException e) {
            // An interrupt can only come from await, so when this runs no listener has been
            // notified or removed.
            BillingManager.logger.error(null, e);
        }
    }
}
