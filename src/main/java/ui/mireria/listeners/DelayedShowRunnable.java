/*
 * When run, asks the callback's CleanJunkActivity to show an interstitial and then carry on with
 * an i_2 object built around the same callback.
 */
package ui.mireria.listeners;

import com.applovin.impl.sdk.nativeAd.i_2;

import ora.lib.mireria.ui.activity.CleanJunkActivity;

public final class DelayedShowRunnable implements Runnable {
    public final CleanJunkActivity.TaskCompleteCallback callback;

    public DelayedShowRunnable(CleanJunkActivity.TaskCompleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.activity.showInterstitialThen(new i_2(this.callback));
    }
}
