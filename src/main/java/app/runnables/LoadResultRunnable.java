/*
 * Delivers a loaded result to a presenter's view, chosen by type, and does nothing when the view
 * is null. Type 0 shows the list of app notification settings. Any other type removes one Wi-Fi
 * scan entry from a history list. QueryRunnable posts type 0 with the sorted app list, and
 * TaskRunnable posts type 1 after a database deletion.
 */
package app.runnables;

import app.wifi.scan.WifiScanInfo;

import java.util.ArrayList;

import mvp.PresenterBase;

import notificationview.NotificationCleanSettingsView;

import ora.lib.telsara.ui.presenter.TelsaRaSettingsPresenter;
import ora.lib.wifisecurity.ui.presenter.WifiSecurityWhiteListPresenter;

import browser.HistoryListView;

/**
 * Delivers a loaded result to the view of {@code presenter}, selected by {@code type}.
 */
public final class LoadResultRunnable implements Runnable {

    public final PresenterBase presenter;

    /**
     * Holds the ArrayList of app configs for type 0, or the WifiScanInfo to remove for any other
     * type. run casts it to match.
     */
    public final Cloneable originLoadResult;

    public final int type;

    public LoadResultRunnable(PresenterBase picker, Cloneable textView, int type) {
        this.type = type;
        this.presenter = picker;
        this.originLoadResult = textView;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0:
                TelsaRaSettingsPresenter settingsPresenter = (TelsaRaSettingsPresenter) this.presenter;
                ArrayList appList = (ArrayList) this.originLoadResult;
                NotificationCleanSettingsView interceptAppListView = (NotificationCleanSettingsView) settingsPresenter.view;
                // With a null view the list is neither logged nor shown.
                if(interceptAppListView != null) {
                    TelsaRaSettingsPresenter.LOG.debug("=> load Settings complete");
                    interceptAppListView.showAppList(appList);
                }
                return;

            default:
                WifiSecurityWhiteListPresenter wifiSecurityWhiteListPresenter = (WifiSecurityWhiteListPresenter) this.presenter;
                WifiScanInfo wifiScanInfo = (WifiScanInfo) originLoadResult;
                HistoryListView view = (HistoryListView) wifiSecurityWhiteListPresenter.view;
                // With a null view the entry is not removed from any list.
                if (view == null) return ;
                view.removeHistory(wifiScanInfo);
        }
    }
}
