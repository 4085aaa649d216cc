/*
 * As a delayed task, empties the host's container of child views and then removes the host's own
 * children.
 */
package ad.dispatch;

import app.icons.DelayedTask;

public final class AdViewCleaner implements DelayedTask {
    public final AnimationHost host;

    public AdViewCleaner(AnimationHost host) {
        this.host = host;
    }

    @Override
    public final void execute() {
        AnimationHost host = this.host;
        host.container.removeAllViews();
        host.removeAllViews();
    }
}
