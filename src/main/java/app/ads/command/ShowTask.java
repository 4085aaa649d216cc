/*
 * Deferred task that asks the parent host to make an element visible, choosing animation from
 * whether a duration was given and passing along a ShowVisibilityTask for the same element.
 */
package app.ads.command;

import app.icons.DelayedTask;
import app.webview.PlayerStateListener;

public final class ShowTask implements DelayedTask {
    public final Object visibilityChanger;
    public final CommandHost parentHost;
    public final Integer animationDurationMillis;

    public ShowTask(Object visibilityChanger, CommandHost parentHost, Integer animationDurationMillis) {
        this.visibilityChanger = visibilityChanger;
        this.parentHost = parentHost;
        this.animationDurationMillis = animationDurationMillis;
    }

    @Override
    public final void run() {
        PlayerStateListener playerStateListener = (PlayerStateListener) this.visibilityChanger;
        // Only nullness is used, not the value: null gives animated false and 300 gives true.
        boolean animated = this.animationDurationMillis != null;
        ShowVisibilityTask showVisibilityTask = new ShowVisibilityTask(playerStateListener);
        CommandHost.changeVisibility(this.parentHost, playerStateListener, true, animated, showVisibilityTask);
    }
}
