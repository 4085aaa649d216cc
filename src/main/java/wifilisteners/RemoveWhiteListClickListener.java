package wifilisteners;

import android.view.View;

import app.wifi.scan.WifiScanInfo;
import ora.lib.wifisecurity.ui.activity.WifiSecurityWhiteListActivity;

/** White-list row, "Remove": the presenter deletes the network's row and the view drops it. */
public final class RemoveWhiteListClickListener implements View.OnClickListener {
    public final WifiSecurityWhiteListActivity.WhiteListViewHolder holder;
    public final WifiScanInfo wifiScanInfo;

    public RemoveWhiteListClickListener(WifiSecurityWhiteListActivity.WhiteListViewHolder holder, WifiScanInfo wifiScanInfo) {
        this.holder = holder;
        this.wifiScanInfo = wifiScanInfo;
    }

    @Override
    public void onClick(View v) {
        WifiSecurityWhiteListActivity activity = AddAlternativeClickListener.activityOf(v);
        if (activity != null) {
            // The presenter's addHistoryItem runs the delete of the row (see its runnable).
            activity.presenterHolder.getPresenter().addHistoryItem(wifiScanInfo);
        }
    }
}
