/*
 * Reports an error of a given type and message to the ad session held by an AdSessionHolder. It
 * does nothing while no session exists, and any throwable is logged rather than passed to the
 * thread running it.
 */
package app.verification;

import com.iab.omid.library.appodeal.adsession.AdSession;
import com.iab.omid.library.appodeal.adsession.ErrorType;

import logging.Logger;

public final class ErrorNotifyTask implements Runnable {

    public final ErrorType errorType;
    public final String message;
    public final AdSessionHolder session;

    public ErrorNotifyTask(AdSessionHolder adSessionHolder, ErrorType errorType, String message) {
        this.session = adSessionHolder;
        this.errorType = errorType;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AdSessionHolder adSessionHolder = this.session;
        try {
            AdSession adSession = adSessionHolder.adSession;
            if (adSession != null) {
                adSession.error(this.errorType, this.message);
                // Logged only after error() returns normally; if that call throws, the catch below
                // logs the throwable and no event is recorded.
                adSessionHolder.logEvent("error");
            }
        } catch (Throwable th) {
            Logger.logError(th);
        }
    }
}
