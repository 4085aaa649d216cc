/*
 * Reports the third quartile to the session's media events and logs it. It does nothing while
 * mediaEvents is null. Any error is logged rather than thrown.
 */
package app.cylalix;

import com.iab.omid.library.appodeal.adsession.media.MediaEvents;

import util.Logger;

public final class MediaThirdQuartileRunnable implements Runnable {

    public final VideoAdSession session;

    public MediaThirdQuartileRunnable(VideoAdSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        try {
            MediaEvents mediaEvents = session.mediaEvents;
            if (mediaEvents != null) {
                mediaEvents.thirdQuartile();
                MediaSessionBase.logEvent("onMediaThirdQuartile");
            }
        } catch (Throwable th) {
            Logger.error(th);
        }
    }
}
