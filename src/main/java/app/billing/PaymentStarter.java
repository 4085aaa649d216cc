/*
 * Bridges billing setup to the purchase launch. As a BillingListener it waits for BillingManager
 * to be ready, then starts the device id lookup with a BillingFlowLauncher that carries the same
 * request data. A setup failure never reaches the launcher and is shown through the error handler
 * instead.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.core.BackgroundExecutor;

import app.ui.ErrorHandler;

import device.DeviceIdentifier;
import app.service.IdFetchRunnable;

import app.model.BillingError;
import app.model.ProductInfo;

public final class PaymentStarter implements BillingManager.BillingListener {
    public final BillingManager billing;
    public final ThrottledRunner state;
    public final ErrorHandler errorHandler;
    public final Activity activity;
    public final ProductInfo productInfo;
    public final String scene;
    public final Bundle extras;

    public PaymentStarter(BillingManager billing, ThrottledRunner state, ErrorHandler errorHandler, Activity activity,
                          ProductInfo productInfo, String scene, Bundle extras) {
        this.billing = billing;
        this.state = state;
        this.errorHandler = errorHandler;
        this.activity = activity;
        this.productInfo = productInfo;
        this.scene = scene;
        this.extras = extras;
    }

    @Override
    public void onError(BillingError error) {
        // Every setup error maps to code 3 for the error handler, whatever BillingError was
        // received.
        this.errorHandler.showError(3);
    }

    @Override
    public void onSuccess() {
        DeviceIdentifier identifier = DeviceIdentifier.getInstance();
        Context context = this.billing.context;
        // The launcher is handed to IdFetchRunnable on the background executor, which keeps the id
        // work off the calling thread; the launcher's onPurchaseResult does the actual launch.
        BillingFlowLauncher launcher = new BillingFlowLauncher(this, this.state,
                this.errorHandler, this.activity, this.productInfo, this.scene, this.extras);
        IdFetchRunnable task = new IdFetchRunnable(identifier, context, launcher, 0);
        BackgroundExecutor.executor.execute(task);
    }
}
