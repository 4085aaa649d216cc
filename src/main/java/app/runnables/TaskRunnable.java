/*
 * Runs one of five actions chosen by type on a target and an extra argument. Type 3 acknowledges
 * each purchase token through the billing client. Type 2 stores a new value in an ObservableValue
 * and notifies its listener only when the value changed. Type 1 deletes a Wi-Fi scan row by SSID
 * and then posts a LoadResultRunnable that removes it from the view. Type 0 shows junk
 * notifications on the main view. Any other type logs a banner refresh, assigns a new session id
 * and tells each registered listener that a banner is showing.
 */
package app.runnables;

import ad.appopen.AdsEventListener;
import ad.appopen.Registry;
import adtype.AdType;

import app.admob.BannerAdProvider;
import app.admob.BannerRefreshListener;
import app.billing.BillingManager;
import app.wifi.scan.WifiScanInfo;
import wifisecurity.WifiSecurityManager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.unity3d.ads.adplayer.c_2;

import java.util.ArrayList;
import java.util.UUID;

import notificationview.NotificationCleanMainView;

import observable.ObservableValue;

import ora.lib.telsara.ui.presenter.TelsaRaMainPresenter;
import ora.lib.wifisecurity.ui.presenter.WifiSecurityWhiteListPresenter;

/**
 * Runs one of several actions on {@code target} with an extra argument, selected by {@code type}.
 */
public final class TaskRunnable implements Runnable {

    public final Object target, originLoadResult;
    public final int type;

    public TaskRunnable(int type, Object activityOrPresenter, Object arrayList) {
        this.type = type;
        this.target = activityOrPresenter;
        this.originLoadResult = arrayList;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 3:
                BillingManager billingManager = (BillingManager) this.target;
                ArrayList arrayList = (ArrayList) this.originLoadResult;
                // Each token gets one acknowledgePurchase call with its own c_2 built from that
                // token. An empty list makes no calls.
                for (Object token : arrayList) {
                    String purchaseToken = (String) token;
                    c_2 acknowledgeListener = new c_2(purchaseToken);
                    billingManager.billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build(), acknowledgeListener);
                }
                return;

            case 2:
                ObservableValue refreshProcessor = (ObservableValue) this.target;
                Object sourceView = refreshProcessor.value;
                Object remoteView = this.originLoadResult;
                // The new value is stored before the comparison, so the listener is called while
                // value already holds the new one.
                refreshProcessor.value = remoteView;
                // Equality uses the old value's equals. If "a" is replaced by "a", the listener is
                // not called.
                if (!sourceView.equals(remoteView)) {
                    refreshProcessor.listener.onChanged(sourceView, remoteView);
                    return;
                }
                return;

            case 1:
                WifiSecurityWhiteListPresenter wifiPresenter = (WifiSecurityWhiteListPresenter) this.target;
                WifiScanInfo currentWifi = (WifiScanInfo) this.originLoadResult;
                WifiSecurityManager securityManager = wifiPresenter.securityManager;
                String currentSsid = currentWifi.ssid;
                // Every row with this SSID is deleted. isDeleted is false when no row matched, and
                // then nothing is posted.
                boolean isDeleted = securityManager.scanStore.helper.getReadableDatabase().delete("wifi_security_scan", "SSID=? ", new String[]{currentSsid})>0;
                if (isDeleted) {
                    // LoadResultRunnable type 1 removes currentWifi from the history view on the
                    // handler's thread.
                    wifiPresenter.mainHandler.post(new LoadResultRunnable(wifiPresenter, currentWifi, 1));
                    return;
                }
                return;

            case 0:
                TelsaRaMainPresenter mainPresenter = (TelsaRaMainPresenter) this.target;
                ArrayList removedNotificationList = (ArrayList) this.originLoadResult;
                NotificationCleanMainView mainView = (NotificationCleanMainView) mainPresenter.view;
                // A null view means the list is not shown.
                if (mainView == null) return;
                mainView.showJunkNotifications(removedNotificationList);
                return;

            default:
                BannerRefreshListener refreshListener = (BannerRefreshListener) this.target;
                String scene = (String) this.originLoadResult;
                BannerAdProvider.LOG.debug("==> onAdRefreshed, scene: ".concat(scene));
                // Each refresh gets a fresh random UUID as the provider's sessionId before the
                // listeners run.
                refreshListener.provider.sessionId = UUID.randomUUID().toString();
                ArrayList listeners = Registry.INSTANCE.items;
                // Listeners in Registry.INSTANCE.items are notified in list order with
                // AdType.Banner.
                if (!listeners.isEmpty()) {
                    for (Object listener : listeners) {
                        ((AdsEventListener) listener).onAdShowing(AdType.Banner);
                    }
                }
        }
    }
}
