/*
 * Starts the Open Measurement SDK once per process and creates the partner object that later
 * measurement sessions use. activate reads a server-side flag and, unless it is set, posts the SDK
 * setup to the main thread. partnerReady becomes true only after partner has been assigned there.
 */
package app.cylalix;

import android.content.Context;

import com.iab.omid.library.appodeal.Omid;
import com.iab.omid.library.appodeal.adsession.Partner;

import io.bidmachine.ExtraParamsManager;

import java.util.concurrent.atomic.AtomicBoolean;

import util.Logger;
import util.MainThreadExecutor;

public abstract class CylalixActivator {

    public static final AtomicBoolean activated = new AtomicBoolean(false);
    public static final AtomicBoolean partnerReady = new AtomicBoolean(false);
    public static Partner partner;

    public static void activate(Context context) {
        // compareAndSet lets only the first caller through, from any thread. The flag stays set
        // even when the server flag then stops setup, so later calls do nothing.
        if (!activated.compareAndSet(false, true)) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        boolean disabledFromServer = ExtraParamsManager.get().getInternalDataRetriever(appContext)
                .getBoolean("cylalix_disabled", false);
        if (disabledFromServer) {
            return;
        }

        MainThreadExecutor.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the SDK is already active, setup is skipped, so partner stays null and
                    // partnerReady stays false.
                    if (Omid.isActive()) {
                        return;
                    }
                    Omid.activate(appContext);
                    Omid.updateLastActivity();
                    partner = Partner.createPartner("Appodeal", "1.6.3");
                    partnerReady.set(true);
                } catch (Throwable th) {
                    Logger.error(th);
                }
            }
        });
    }

}
