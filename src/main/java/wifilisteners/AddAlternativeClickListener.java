package wifilisteners;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import app.wifi.scan.WifiScanInfo;
import ora.lib.wifisecurity.ui.activity.WifiSecurityWhiteListActivity;

/** Add-to-white-list sheet, "Add": the presenter puts the network on the white list. */
public final class AddAlternativeClickListener implements View.OnClickListener {
    public final WifiSecurityWhiteListActivity.AddWhiteListDialogFragment.AlternativeWifiViewHolder holder;
    public final WifiScanInfo wifiScanInfo;

    public AddAlternativeClickListener(WifiSecurityWhiteListActivity.AddWhiteListDialogFragment.AlternativeWifiViewHolder holder,
                                       WifiScanInfo wifiScanInfo) {
        this.holder = holder;
        this.wifiScanInfo = wifiScanInfo;
    }

    @Override
    public void onClick(View v) {
        WifiSecurityWhiteListActivity activity = activityOf(v);
        if (activity != null) {
            // The presenter's removeHistoryItem runs the white-list insert (see WhiteListTask kind 0).
            activity.presenterHolder.getPresenter().removeHistoryItem(wifiScanInfo);
        }
    }

    /** The white-list screen that shows this view, through any theme wrappers. */
    static WifiSecurityWhiteListActivity activityOf(View v) {
        Context context = v.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof WifiSecurityWhiteListActivity) {
                return (WifiSecurityWhiteListActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
