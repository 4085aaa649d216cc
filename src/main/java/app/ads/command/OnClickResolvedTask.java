/*
 * Deferred task that reports a resolved click by passing the target field of the stored
 * AssetCandwidthTracker to reportResolvedClick on the stored controller.
 */
package app.ads.command;

import app.icons.BasePlaybackController;
import app.icons.DelayedTask;
import app.util.AssetCandwidthTracker;

public final class OnClickResolvedTask implements DelayedTask {
    public final Object targetObject;
    /**
     * Dereferenced only when the task runs, so a null tracker throws at that point rather than at
     * construction.
     */
    public final AssetCandwidthTracker clickTarget;

    public OnClickResolvedTask(Object targetObject, AssetCandwidthTracker clickTarget) {
        this.targetObject = targetObject;
        this.clickTarget = clickTarget;
    }

    @Override
    public final void run() {
        ((BasePlaybackController) this.targetObject).reportResolvedClick(this.clickTarget.target);
    }
}
