/*
 * Registers a ViewGroup as the ad view of the session in an AdSessionHolder, then logs a
 * "registerView" event. It does nothing while no session exists, and throwables are logged rather
 * than propagated.
 */
package app.verification;

import android.view.ViewGroup;

import com.iab.omid.library.appodeal.adsession.AdSession;

import logging.Logger;

public final class ViewRegistrationTask implements Runnable {

    public final ViewGroup adView;
    public final AdSessionHolder session;

    public ViewRegistrationTask(AdSessionHolder adSessionHolder, ViewGroup viewGroup) {
        this.session = adSessionHolder;
        this.adView = viewGroup;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AdSessionHolder adSessionHolder = this.session;
        try {
            AdSession adSession = adSessionHolder.adSession;
            if (adSession != null) {
                adSession.registerAdView(this.adView);
                adSessionHolder.logEvent("registerView");
            }
        } catch (Throwable th) {
            Logger.logError(th);
        }
    }
}
