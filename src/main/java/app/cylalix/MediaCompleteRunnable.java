/*
 * Reports playback completion to the session's media events and logs it. Any error is caught and
 * logged. Before that, it posts the start task if the session was never marked started.
 */
package app.cylalix;

import com.iab.omid.library.appodeal.adsession.media.MediaEvents;

import util.Logger;
import util.MainThreadExecutor;

public final class MediaCompleteRunnable implements Runnable {

    public final VideoAdSession session;

    public MediaCompleteRunnable(VideoAdSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        try {
            // This shares the started guard with VideoAdSession.onAdPlayed, so AppParamsSource is
            // posted once, whichever of the two runs first.
            if (session.started.compareAndSet(false, true)) {
                MainThreadExecutor.post(new AppParamsSource(session));
            }
            MediaEvents mediaEvents = session.mediaEvents;
            if (mediaEvents != null) {
                mediaEvents.complete();
                MediaSessionBase.logEvent("onMediaCompleted");
            }
        } catch (Throwable th) {
            Logger.error(th);
        }
    }
}
