/*
 * Runnable that chooses one action by taskType. Type 0 runs the action held by an ActionHolder.
 * Any other type records an ad impression on the media session's AdEvents, if present, and logs
 * onAdShown.
 */
package app.util3;

import app.cylalix.MediaSessionBase;

import com.iab.omid.library.appodeal.adsession.AdEvents;

import app.report.Logger;

public final class TaskRunnable implements Runnable {
    public final int taskType;
    public final Object target;

    public TaskRunnable(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                ((ActionHolder) target).action.execute();
                break;
            }
            default: {
                MediaSessionBase ses = (MediaSessionBase) target;
                // Any Throwable from the impression call is logged, not rethrown, so it cannot
                // escape run.
                try {
                    AdEvents adEvents = ses.adEvents;
                    // With no AdEvents, neither the impression nor the log happens.
                    if (adEvents != null) {
                        adEvents.impressionOccurred();
                        MediaSessionBase.logEvent("onAdShown");
                    }

                } catch (Throwable th) {
                    Logger.error(th);
                }
                break;
            }
        }
    }
}
