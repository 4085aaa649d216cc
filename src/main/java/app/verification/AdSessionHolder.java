package app.verification;

import com.iab.omid.library.appodeal.adsession.AdEvents;
import com.iab.omid.library.appodeal.adsession.AdSession;
import com.iab.omid.library.appodeal.adsession.AdSessionConfiguration;
import com.iab.omid.library.appodeal.adsession.AdSessionContext;

import logging.Logger;

/**
 * The Open Measurement session of one ad: made once by startSession, with the session's ad events;
 * the tasks that report to it log each reported event.
 */
public class AdSessionHolder {
    public AdSession adSession;
    public AdEvents adEvents;

    /** Creates and starts the session, with its ad events; a holder keeps its first session. */
    public void startSession(AdSessionConfiguration configuration, AdSessionContext context) {
        if (adSession != null) {
            return;
        }
        AdSession session = AdSession.createAdSession(configuration, context);
        adEvents = AdEvents.createAdEvents(session);
        session.start();
        adSession = session;
        logEvent("start");
    }

    /** Reports the ad as loaded. */
    public void notifyLoaded(AdEvents events) {
        events.loaded();
    }

    public void logEvent(String event) {
        Logger.debug("OMSession", getClass().getSimpleName() + ": " + event);
    }
}
