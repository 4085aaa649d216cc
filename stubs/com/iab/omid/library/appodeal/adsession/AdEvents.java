// Stand-in for the Open Measurement SDK (Appodeal build): no measurement is served; sessions, events and errors are accepted and recorded nowhere.
package com.iab.omid.library.appodeal.adsession;

public final class AdEvents {
    private AdEvents() {
    }

    public static AdEvents createAdEvents(AdSession adSession) {
        return new AdEvents();
    }

    public void loaded() {
    }

    public void impressionOccurred() {
    }
}
