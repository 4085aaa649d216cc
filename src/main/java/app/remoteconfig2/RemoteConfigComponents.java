package app.remoteconfig2;

import app.background.ScanCacheDatabase;
import ora.security.MainApplication;

public final class RemoteConfigComponents {
    public final MainApplication application;
    public final ScanCacheDatabase analytics;
    public final RemoteConfigController controller;
    public final AppSettings settings;

    public RemoteConfigComponents(RemoteConfigController controller, AppSettings settings, MainApplication application, ScanCacheDatabase analytics) {
        this.controller = controller;
        this.settings = settings;
        this.application = application;
        this.analytics = analytics;
    }
}
