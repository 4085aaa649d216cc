/*
 * View contract for a history screen: empty and loading states, plus adding or removing single
 * WifiScanInfo entries.
 */
package browser;

import mvp.AppView;

import app.wifi.scan.WifiScanInfo;

public interface HistoryView extends AppView {
    void showHistoryEmpty();
    void showHistoryLoading();
    void removeHistoryItem(WifiScanInfo wifiScanInfo);
    void addHistoryItem(WifiScanInfo wifiScanInfo);
}
