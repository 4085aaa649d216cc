/*
 * Runs one of two actions chosen by an integer kind. Kind 0 treats the target as an
 * AdSessionHolder and, when both its session and ad events exist, reports the ad as loaded and
 * logs "onAdLoaded". Any other kind casts the target to zzlj and calls D(). Only the kind 0 path
 * catches and logs throwables.
 */
package app.verification;

import com.google.android.gms.measurement.internal.zzlj;
import com.iab.omid.library.appodeal.adsession.AdEvents;

import logging.Logger;

public final class SessionEventTask implements Runnable {

    public final int kind;

    public final Object target;

    public SessionEventTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AdEvents adEvents;
        switch (this.kind) {
            case 0:
                AdSessionHolder adSessionHolder = (AdSessionHolder) this.target;
                try {
                    // Both must be non-null; the ad events are read into a local, so the instance
                    // checked is the one passed on.
                    if (adSessionHolder.adSession != null && (adEvents = adSessionHolder.adEvents) != null) {
                        adSessionHolder.notifyLoaded(adEvents);
                        adSessionHolder.logEvent("onAdLoaded");
                    }
                } catch (Throwable th) {
                    Logger.logError(th);
                }
                return;
            default:
                ((zzlj) this.target).D();
                return;
        }
    }
}
