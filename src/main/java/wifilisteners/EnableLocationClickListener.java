package wifilisteners;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import ora.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

/**
 * Location is off, so the system hides the network name: opens the location settings, and the
 * check goes on meanwhile without the name.
 */
public final class EnableLocationClickListener implements View.OnClickListener {
    public final WifiSecurityMainActivity activity;

    public EnableLocationClickListener(WifiSecurityMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } catch (Exception e) {
            // No settings screen on this device.
        }
        activity.showProgress();
    }
}
