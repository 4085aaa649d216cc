// Stand-in for the Open Measurement SDK (Appodeal build): no measurement is served; sessions, events and errors are accepted and recorded nowhere.
package com.iab.omid.library.appodeal.adsession;

import android.view.View;

public class AdSession {
    protected AdSession() {
    }

    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        return new AdSession();
    }

    public void start() {
    }

    public void registerAdView(View adView) {
    }

    public void error(ErrorType errorType, String message) {
    }

    public void finish() {
    }
}
