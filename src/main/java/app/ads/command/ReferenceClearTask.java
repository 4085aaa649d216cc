/*
 * Deferred task that refreshes the AnimationHost held by a reference and skips the refresh when
 * the reference yields null.
 */
package app.ads.command;

import ad.dispatch.AnimationHost;
import app.icons.DelayedTask;

public final class ReferenceClearTask implements DelayedTask {
    public final AnimationHost.HostRef reference;

    public ReferenceClearTask(AnimationHost.HostRef reference) {
        this.reference = reference;
    }

    @Override
    public final void run() {
        AnimationHost host = this.reference.ref.get();
        if (host != null) {
            AnimationHost.refresh(host);
        }
    }
}
