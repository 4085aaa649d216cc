/*
 * Both static methods return RemoteConfigController.getInstance(), so either name gives the same
 * controller; nothing is cached here.
 */
package remoteconfig;

import app.remoteconfig2.RemoteConfigController;

/** Short access to the app's remote-config controller. */
public final class RemoteConfigHelper {
    private RemoteConfigHelper() {
    }

    public static RemoteConfigController getController() {
        return RemoteConfigController.getInstance();
    }

    public static RemoteConfigController getInstance() {
        return RemoteConfigController.getInstance();
    }
}
