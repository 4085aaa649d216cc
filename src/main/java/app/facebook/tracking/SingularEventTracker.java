package app.facebook.tracking;

import android.app.Application;
import android.text.TextUtils;

import app.core.ThLogger;
import nestedscroll.AppLifecycleObserver;

/**
 * Handler for the Singular attribution service. The service is not reached from this build:
 * the handler starts only when a key and secret are set, and then just records that it did.
 */
public final class SingularEventTracker extends TrackHandler {
    public static final ThLogger LOG = new ThLogger("SingularEventTracker");
    public final String sdkKey;
    public final String sdkSecret;
    public final AppLifecycleObserver observer;
    public boolean started;

    public SingularEventTracker(String sdkKey, String sdkSecret, AppLifecycleObserver observer) {
        this.sdkKey = sdkKey;
        this.sdkSecret = sdkSecret;
        this.observer = observer;
    }

    @Override
    public void initialize(Application application) {
        this.hostApplication = application;
        if (TextUtils.isEmpty(sdkKey) || TextUtils.isEmpty(sdkSecret)) {
            LOG.warn("Singular key or secret is not set", null);
            return;
        }
        started = true;
        LOG.debug("initialize, key: " + sdkKey);
    }
}
