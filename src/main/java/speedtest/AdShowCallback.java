package speedtest;

import android.view.View;
import android.view.ViewGroup;

import ad.appopen.AdManager;

import ora.lib.networkspeed.ui.activity.NetworkSpeedTestMainActivity;

/** The native ad of the speed test screen: when it cannot be shown, its container is hidden. */
public final class AdShowCallback implements AdManager.ShowCallback {
    public final NetworkSpeedTestMainActivity activity;
    public final ViewGroup container;

    public AdShowCallback(NetworkSpeedTestMainActivity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onAdFailed() {
        container.setVisibility(View.GONE);
    }
}
