/*
 * Deferred task that calls onFullscreenChanged(true) on the stored PlayerStateListener; ShowTask
 * creates one per run and passes it to changeVisibility.
 */
package app.ads.command;

import app.icons.DelayedTask;
import app.webview.PlayerStateListener;

public final class ShowVisibilityTask implements DelayedTask {
    public final PlayerStateListener visibilityChanger;

    public ShowVisibilityTask(PlayerStateListener visibilityChanger) {
        this.visibilityChanger = visibilityChanger;
    }

    @Override
    public final void run() {
        this.visibilityChanger.onFullscreenChanged(true);
    }
}
