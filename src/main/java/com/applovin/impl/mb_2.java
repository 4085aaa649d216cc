package com.applovin.impl;

import java.util.ArrayList;

import app.billing.BillingController;
import app.model.InventoryResult;
import app.wifi.scan.ScanStatus;
import licensing.PurchaseLists;
import ora.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

/**
 * Runnable whose kind picks the job. Kind 1 (target: the Wi-Fi check presenter, arg: a ScanStatus):
 * the Wi-Fi authentication check has a result, which the presenter passes on. Kind 3 (posted by
 * app.billing.UnacknowledgedPurchasesListener; target: the query callback, arg: the PurchaseLists):
 * the callback gets the subscriptions and in-app purchases together as one inventory.
 */
public final class mb_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public mb_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((WifiSecurityMainPresenter) target).onAuthScanResult((ScanStatus) argument);
                return;
            case 3: {
                PurchaseLists lists = (PurchaseLists) argument;
                InventoryResult result = new InventoryResult();
                result.purchases = new ArrayList<>();
                result.purchases.addAll(lists.subs);
                result.purchases.addAll(lists.inapp);
                ((BillingController.QueryCallback) target).onInventoryFinished(result);
                return;
            }
            default:
        }
    }
}
