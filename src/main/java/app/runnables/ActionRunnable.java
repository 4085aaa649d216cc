/*
 * Runs one of four actions chosen by the int type. The untyped target must be the class that the
 * branch casts it to, or run throws ClassCastException. Types 0 and 1 load a list from storage and
 * post it, wrapped in a follow-up runnable, to the presenter's mainHandler. Type 2 finishes a
 * speed test on the presenter's view. Any other type reports a MISC result category through a
 * callback.
 */
package app.runnables;

import ad.dispatch.AdCallbackDispatcher;
import app.billing.PriceResultHandler;
import billingresult.ResultCategory;
import java.util.ArrayList;
import ora.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;
import ora.lib.telsara.ui.presenter.TelsaRaMainPresenter;
import ora.lib.wifisecurity.ui.presenter.WifiSecurityWhiteListPresenter;
import speedtest.SpeedTestPresenterRef;
import speedtestview.NetworkSpeedTestView;

/**
 * Runs one of several actions on {@code target}, selected by {@code type}.
 */
public final class ActionRunnable implements Runnable {

    public final Object target;
    public final int type;

    public ActionRunnable(Object target, int type) { this.type = type; this.target = target; }

    @Override
    public void run() {
        // The target class depends on type: 0 needs a TelsaRaMainPresenter, 1 a
        // WifiSecurityWhiteListPresenter, 2 a SpeedTestPresenterRef, and any other value a
        // PriceResultHandler.
        switch (this.type) {
            case 2:
                NetworkSpeedTestPresenter networkSpeedTestPresenter = ((SpeedTestPresenterRef) this.target).presenter;
                NetworkSpeedTestView networkSpeedTestView = (NetworkSpeedTestView) networkSpeedTestPresenter.view;
                // With a null view nothing changes, so locationGranted and running keep their
                // previous values.
                if (networkSpeedTestView != null) {
                    networkSpeedTestPresenter.locationGranted = true;
                    networkSpeedTestPresenter.updateViews();
                    // The view gets the speed timer's durationMillis, and running is cleared only
                    // after the view has been updated.
                    networkSpeedTestView.showResult(networkSpeedTestPresenter.speedTimer.durationMillis);
                    networkSpeedTestPresenter.running = false;
                    return;
                }
                return;

            case 1:
                WifiSecurityWhiteListPresenter wifiSecurityWhiteListPresenter = (WifiSecurityWhiteListPresenter) this.target;
                ArrayList infos = wifiSecurityWhiteListPresenter.securityManager.scanStore.loadWhiteList();
                // The loaded white list and the presenter go to the posted AdCallbackDispatcher
                // with type 1.
                wifiSecurityWhiteListPresenter.mainHandler.post(new AdCallbackDispatcher(1, wifiSecurityWhiteListPresenter, infos));
                return;

            case 0:
                TelsaRaMainPresenter mainPresenter = (TelsaRaMainPresenter) this.target;
                ArrayList queryNotifications = mainPresenter.notificationConfig.database.queryJunkNotifications();
                // TaskRunnable type 0 passes this list to the main view's showJunkNotifications on
                // the handler's thread.
                mainPresenter.mainHandler.post(new TaskRunnable(0, mainPresenter, queryNotifications));
                return;

            default:
                ResultCategory category = ResultCategory.MISC;
                ((PriceResultHandler) this.target).callback.onResult(category);
                return;
        }
    }
}
