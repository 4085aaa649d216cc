package app.update;

import app.remoteconfig2.RemoteConfigController;

/**
 * Fetches the latest version info once remote config is activated (registered at start when the
 * config was not ready yet).
 */
public final class ConfigListener extends RemoteConfigController.Listener
{
    public final UpdateController controller;

    public ConfigListener(UpdateController controller)
    {
        this.controller = controller;
    }

    @Override
    public void onRemoteConfigActivated() {
        controller.fetchLatestVersion();
    }
}
