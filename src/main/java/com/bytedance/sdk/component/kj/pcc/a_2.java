package com.bytedance.sdk.component.kj.pcc;

import app.async.SkuLoadFailureHandler;
import app.view.LicenseView;
import contract.UpgradeView;
import licensing.LoadFailureReason;
import result.BillingServiceResult;

/**
 * Posted work on the main thread. Kind 1: the licence skus failed to load; the upgrade screen
 * stops its loading view and tells the user why (billing unavailable, or prices not loaded).
 */
public final class a_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public a_2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 1) {
            SkuLoadFailureHandler handler = (SkuLoadFailureHandler) target;
            handler.presenter.setLoading(false);
            LicenseView view = handler.presenter.view;
            if (view == null) {
                return;
            }
            view.hideLoading();
            if (view instanceof UpgradeView) {
                UpgradeView upgradeView = (UpgradeView) view;
                upgradeView.onBillingSetupError(arg == LoadFailureReason.BILLING_SERVICE_UNAVAILABLE
                        ? BillingServiceResult.BILLING_SERVICE_UNAVAILABLE : BillingServiceResult.MISC);
                upgradeView.onLicenseError();
            }
        }
    }
}
