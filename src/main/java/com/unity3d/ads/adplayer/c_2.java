/*
 * Adapts one stored object to three callbacks. Window insets go to AndroidWebViewContainer.b, get
 * builds a load-completed message, and the purchase-acknowledge result is logged.
 */
package com.unity3d.ads.adplayer;

import android.view.View;

import app.billing.BillingController;

import callback.Callback;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import app.core.ThLogger;

import logging.LogUtils;

import waterfall.LoadTask;

import windowinsets.InsetsApplyListener;
import windowinsets.InsetsSnapshot;

public final class c_2 implements InsetsApplyListener, Callback, AcknowledgePurchaseResponseListener {
    /**
     * Holds a different type for each callback: an AndroidWebViewContainer for onApply, a LoadTask
     * for get, or a purchase token String for the acknowledge response. Calling a method whose
     * cast does not match throws ClassCastException.
     */
    public final Object a;

    public c_2(Object value) {
        this.a = value;
    }

    @Override
    public InsetsSnapshot onApply(View view, InsetsSnapshot insets) {
        return AndroidWebViewContainer.b((AndroidWebViewContainer) this.a, view, insets);
    }

    @Override
    public Object get() {
        return "(" + ((LoadTask) this.a).name + ") Loading completed";
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        String token = (String) this.a;
        ThLogger logger = BillingController.LOG;
        // Response code 0 is BillingResponseCode.OK in Play Billing. Any other code is logged as
        // an error with the token.
        if (billingResult.getResponseCode() == 0) {
            LogUtils.logValue("AcknowledgePurchase success, token: ", token, logger);
            return;
        }
        int responseCode = billingResult.getResponseCode();
        logger.error("AcknowledgePurchase failed: " + responseCode + ", token: " + token, (Throwable) null);
    }
}
