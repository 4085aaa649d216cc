package wifilisteners;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import ora.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

/** Risk result, "Change Wi-Fi": opens the Wi-Fi settings and shows the risky network as left. */
public final class ChangeWifiClickListener implements View.OnClickListener {
    public final WifiSecurityMainActivity activity;
    public final int kind;

    public ChangeWifiClickListener(WifiSecurityMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } catch (Exception e) {
            // No settings screen: the result is shown all the same.
        }
        activity.showRiskResult();
    }
}
