package com.applovin.impl;

import android.os.Handler;
import android.os.Looper;

import antivirusmvp.AntivirusMainView;
import app.wifi.scan.WifiScanInfo;
import browser.HistoryListView;
import ora.lib.antivirus.model.RiskThreatData;
import ora.lib.wifisecurity.ui.presenter.WifiSecurityWhiteListPresenter;

/**
 * Runnable whose kind picks the job and the types of target and argument. Kind 1: a network was
 * put on the Wi-Fi white list (target the white-list presenter, argument the WifiScanInfo): the
 * view adds it to its list. Kind 2: fix an antivirus risk (target the antivirus view, argument the
 * RiskThreatData): USB debugging is fixed in the system's developer settings, which the view opens
 * on the main thread.
 */
public final class sb_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public sb_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                WifiSecurityWhiteListPresenter presenter = (WifiSecurityWhiteListPresenter) target;
                HistoryListView view = (HistoryListView) presenter.view;
                if (view != null) {
                    view.addHistory((WifiScanInfo) argument);
                }
                return;
            }
            default: {
                AntivirusMainView view = (AntivirusMainView) target;
                RiskThreatData threat = (RiskThreatData) argument;
                if (threat.actionType == 9) {
                    new Handler(Looper.getMainLooper()).post(view::openDevelopmentSettings);
                }
            }
        }
    }
}
