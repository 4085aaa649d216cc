package app.ads2;

import app.shredder.ui.ShredAnimationListener;
import ora.lib.quanonex.ui.activity.ShredFileActivity;

/** Every file was shredded: the result interstitial (when one shows), then the task result page. */
public final class AdResultTask implements Runnable {
    public final ShredAnimationListener owner;

    public AdResultTask(ShredAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ShredFileActivity activity = owner.activity;
        activity.showInterstitialThen(activity::showTaskResult);
    }
}
