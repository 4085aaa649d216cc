package tasks;

import ora.lib.common.ui.activity.PerformCleanActivity;
import ora.lib.emptyfolder.ui.activity.CleanEmptyFolderActivity;

/**
 * A step run a little later on the main thread. Kind 3 (any other kind too) expects a
 * {@link CleanEmptyFolderActivity} whose clean animation has ended: it shows the interstitial
 * that comes before the result page, then the result page.
 */
public final class DelayedAction implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Same as {@link #run()}. */
    public void perform() {
        run();
    }

    @Override
    public void run() {
        final CleanEmptyFolderActivity activity = (CleanEmptyFolderActivity) target;
        if (activity.isFinishing()) {
            return;
        }
        activity.showInterstitialThen(new PerformCleanActivity.FinishCallback() {
            @Override
            public void onFinished() {
                activity.showTaskResult();
            }
        });
    }
}
