package wifilisteners;

import android.view.View;

import ora.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

/** Risk result, "Still use": the user keeps the network, and the check ends. */
public final class StillUseClickListener implements View.OnClickListener {
    public final WifiSecurityMainActivity activity;
    public final int kind;

    public StillUseClickListener(WifiSecurityMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
