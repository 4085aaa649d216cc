/*
 * Background task that releases a Resource and logs any Throwable from release, so a failure in
 * release is logged rather than thrown from runTask.
 */
package app.ads.command;

import app.icons.AdaptiveRenderer;
import app.resources.Resource;
import app.work.BaseTask;

public final class ReleaseAdTask extends BaseTask {
    public final Resource content;

    public ReleaseAdTask(Resource content) {
        this.content = content;
    }

    @Override
    public final void runTask() {
        try {
            this.content.release();
        } catch (Throwable th) {
            AdaptiveRenderer.logError(th);
        }
    }
}
