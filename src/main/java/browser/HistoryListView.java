package browser;

import android.content.Context;

import java.util.ArrayList;

import mvpview.BaseView;

import app.wifi.scan.WifiScanInfo;

public interface HistoryListView extends BaseView {

    void removeHistory(WifiScanInfo wifiScanInfo);

    /**
     * showHistory and updateHistory both take the whole list as a raw ArrayList; single entries go
     * through add and remove.
     */
    void showHistory(ArrayList arrayList);

    void refresh();

    Context getContext();

    void updateHistory(ArrayList arrayList);

    void addHistory(WifiScanInfo wifiScanInfo);
}
