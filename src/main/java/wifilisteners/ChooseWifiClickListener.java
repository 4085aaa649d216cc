package wifilisteners;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import ora.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

/** Wi-Fi on but not connected: opens the Wi-Fi settings to choose a network. */
public final class ChooseWifiClickListener implements View.OnClickListener {
    public final WifiSecurityMainActivity activity;
    public final int kind;

    public ChooseWifiClickListener(WifiSecurityMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } catch (Exception e) {
            // No settings screen on this device.
        }
    }
}
