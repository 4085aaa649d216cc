/*
 * Runnable whose taskType selects one job on the stored payload: one of three static calls, or a
 * lookup of the Meta install referrer that is then sent as an analytics event.
 */
package app.bridge;

import antivirus.security.clean.master.battery.ora.R;

import app.core.InstallReferrerHelper;
import app.facebook.tracking.FacebookEventTracker;
import app.lifecycle.Analytics;

import com.inmobi.media.la_2;
import com.ironsource.Cb;
import com.unity3d.ironsourceads.interstitial.InterstitialAdLoader;
import com.vungle.ads.internal.executor.j_2;

import java.util.HashMap;

import ora.security.MainApplication;

public final class RunnableDispatcher implements Runnable {

    public final int taskType;

    public final Object payload;

    public RunnableDispatcher(Object payload, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                la_2.b((la_2) this.payload);
                return;
            case 1:
                InterstitialAdLoader.b((Cb) this.payload);
                return;
            case 2:
                j_2.a((j_2) this.payload);
                return;
            // Any taskType other than 0 to 2 expects a FacebookEventTracker payload.
            default: {
                MainApplication application = ((FacebookEventTracker) this.payload).application;
                // The referrer is looked up with the Facebook app id taken from the app's string
                // resources.
                HashMap map = InstallReferrerHelper.getMetaInstallReferrer(application,
                        application.getString(R.string.facebook_app_id));
                // A null map sends nothing, so the event goes out only when referrer data was
                // found.
                if (map != null) {
                    Analytics.getInstance().sendEvent("th_install_referrer_meta", map);
                }
                return;
            }
        }
    }
}
