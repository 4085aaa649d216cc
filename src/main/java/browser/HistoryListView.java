package browser;

import android.content.Context;

import java.util.ArrayList;

import mvpview.BaseView;

import app.wifi.scan.WifiScanInfo;

public interface HistoryListView extends BaseView {

    void showLoading();

    void showWhiteList(ArrayList arrayList);

    void onWhiteListItemRemoved(WifiScanInfo wifiScanInfo);

    void showAlternativeWifis(ArrayList arrayList);

    void onAlternativeItemRemoved(WifiScanInfo wifiScanInfo);

    Context getContext();

    /**
     * The forms the presenter side calls: showHistory and updateHistory take a whole list as a raw
     * ArrayList (the alternative networks and the white list); single entries go through add and
     * remove.
     */
    default void refresh() {
        showLoading();
    }

    default void removeHistory(WifiScanInfo wifiScanInfo) {
        onWhiteListItemRemoved(wifiScanInfo);
    }

    default void showHistory(ArrayList arrayList) {
        showAlternativeWifis(arrayList);
    }

    default void updateHistory(ArrayList arrayList) {
        showWhiteList(arrayList);
    }

    default void addHistory(WifiScanInfo wifiScanInfo) {
        onAlternativeItemRemoved(wifiScanInfo);
    }
}
