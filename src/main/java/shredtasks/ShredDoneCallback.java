package shredtasks;

import app.shredder.ui.ShredAnimationListener;
import ora.lib.common.ui.activity.PerformCleanActivity;

/** After the file shredder's result interstitial: shows the shredder's result page. */
public final class ShredDoneCallback implements PerformCleanActivity.FinishCallback {
    public final ShredAnimationListener owner;

    public ShredDoneCallback(ShredAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        owner.activity.showTaskResult();
    }
}
