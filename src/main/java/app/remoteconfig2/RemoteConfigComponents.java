/*
 * Bundles the controller, settings, application and analytics callback, so the activation event
 * sender can reach all four through one object.
 */
package app.remoteconfig2;

import background.RemoteConfigCallback;
import ora.security.MainApplication;

public final class RemoteConfigComponents {
    public final MainApplication application;
    public final RemoteConfigCallback analytics;
    public final RemoteConfigController controller;
    public final AppSettings settings;

    public RemoteConfigComponents(RemoteConfigController controller, AppSettings settings, MainApplication application, RemoteConfigCallback analytics) {
        this.controller = controller;
        this.settings = settings;
        this.application = application;
        this.analytics = analytics;
    }
}
