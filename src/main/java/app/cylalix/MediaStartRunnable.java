/*
 * Reports playback start to the session's media events, along with the media duration and player
 * volume, and logs it. When mediaEvents is null nothing is reported. Errors are logged.
 */
package app.cylalix;

import com.iab.omid.library.appodeal.adsession.media.MediaEvents;

import util.Logger;

public final class MediaStartRunnable implements Runnable {

    public final VideoAdSession session;
    public final float duration;
    public final float volume;

    public MediaStartRunnable(VideoAdSession session, float duration, float volume) {
        this.session = session;
        this.duration = duration;
        this.volume = volume;
    }

    @Override
    public void run() {
        try {
            MediaEvents mediaEvents = session.mediaEvents;
            if (mediaEvents != null) {
                // Divides by 1000, so a millisecond duration of 15000 is passed on as 15.0
                // seconds.
                float durationInSeconds = duration / 1000f;
                mediaEvents.start(durationInSeconds, volume);
                MediaSessionBase.logEvent("onMediaStarted");
            }
        } catch (Throwable th) {
            Logger.error(th);
        }
    }
}
