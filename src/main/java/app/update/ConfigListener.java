package app.update;

import app.remoteconfig2.RemoteConfigController;

/**
 * Carries the UpdateController for remote config callbacks; it overrides nothing itself.
 */
public final class ConfigListener extends RemoteConfigController.Listener
{
    public final UpdateController controller;

    public ConfigListener(UpdateController controller)
    {
        this.controller = controller;
    }
}
