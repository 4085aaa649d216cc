/*
 * Reports the midpoint to the session's media events and logs it. When mediaEvents is null it does
 * nothing. Any error is caught and logged rather than thrown out of the posted task.
 */
package app.cylalix;

import com.iab.omid.library.appodeal.adsession.media.MediaEvents;

import util.Logger;

public final class MediaMidpointRunnable implements Runnable {

    public final VideoAdSession session;

    public MediaMidpointRunnable(VideoAdSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        try {
            MediaEvents mediaEvents = session.mediaEvents;
            if (mediaEvents != null) {
                mediaEvents.midpoint();
                MediaSessionBase.logEvent("onMediaMidpoint");
            }
        } catch (Throwable th) {
            Logger.error(th);
        }
    }
}
