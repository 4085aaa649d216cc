/*
 * Deferred task that applies a lock flag by passing it to onVolumeChanged on the stored element,
 * which is cast to PlayerStateListener only when run.
 */
package app.ads.command;

import app.icons.DelayedTask;
import app.webview.PlayerStateListener;

public final class LockVisibilityTask implements DelayedTask {
    public final Object visibilityChanger;
    public final boolean locked;

    public LockVisibilityTask(Object visibilityChanger, boolean locked) {
        this.visibilityChanger = visibilityChanger;
        this.locked = locked;
    }

    @Override
    public final void run() {
        ((PlayerStateListener) this.visibilityChanger).onVolumeChanged(this.locked);
    }
}
