/*
 * Reports a pause to the session's media events and logs it. When mediaEvents is null it skips the
 * report. Any error is logged instead of propagating.
 */
package app.cylalix;

import com.iab.omid.library.appodeal.adsession.media.MediaEvents;

import util.Logger;

public final class MediaPauseRunnable implements Runnable {

    public final VideoAdSession session;

    public MediaPauseRunnable(VideoAdSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        try {
            MediaEvents mediaEvents = session.mediaEvents;
            if (mediaEvents != null) {
                mediaEvents.pause();
                MediaSessionBase.logEvent("onMediaPaused");
            }
        } catch (Throwable th) {
            Logger.error(th);
        }
    }
}
