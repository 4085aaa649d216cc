/*
 * Turns an interstitial ad's outcome into a Boolean for the wrapped consumer. The consumer gets
 * false when the ad fails, and true once the compressing activity resumes after the ad was shown.
 * ShowInterstitialRunnable builds this callback around a ResultConsumer.
 */
package app.videocompress.ui;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.function.Consumer;

import ad.appopen.AdManager;
import ora.lib.videocompress.ui.activity.VideoCompressingActivity;

public final class InterstitialAdCallback implements AdManager.InterstitialCallback {

    public final VideoCompressingActivity activity;
    public final Consumer callback;

    public InterstitialAdCallback(VideoCompressingActivity activity, Consumer callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onAdFailed() {
        callback.accept(Boolean.FALSE);
    }

    @Override
    public final void onAdShowed() {
        // Report the result only once the lifecycle callback fires after the ad
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {

            @Override
            public final void onResume(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onResume(owner);
                // The observer removes itself before reporting, so later resumes of the activity
                // do not call the consumer again.
                activity.getLifecycle().removeObserver(this);
                callback.accept(Boolean.TRUE);
            }
        });
    }
}
