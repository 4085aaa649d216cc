package app.facebook.tracking;

import android.app.Application;

import app.core.ThLogger;
import nestedscroll.AppLifecycleObserver;
import ora.security.MainApplication;

/**
 * The app's own event handler: the events themselves are kept by Analytics, so this handler only
 * keeps the application and the session's common parameters.
 */
public final class AppEventTracker extends TrackHandler {
    public static final ThLogger LOG = new ThLogger("AppEventTracker");
    public final MainApplication app;
    public final AppLifecycleObserver observer;

    public AppEventTracker(MainApplication app, AppLifecycleObserver observer) {
        this.app = app;
        this.observer = observer;
    }

    @Override
    public void initialize(Application application) {
        this.hostApplication = application;
        LOG.debug("initialize");
    }
}
