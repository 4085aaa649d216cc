/*
 * Deferred task that calls onStarted on the stored element, cast to PlayerStateListener only when
 * run; it carries no other state.
 */
package app.ads.command;

import app.icons.DelayedTask;
import app.webview.PlayerStateListener;

public final class UnlockVisibilityTask implements DelayedTask {
    public final Object visibilityChanger;

    public UnlockVisibilityTask(Object visibilityChanger) {
        this.visibilityChanger = visibilityChanger;
    }

    @Override
    public final void run() {
        ((PlayerStateListener) this.visibilityChanger).onStarted();
    }
}
