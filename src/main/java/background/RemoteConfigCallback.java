package background;

import ora.lib.application.ApplicationDelegateManager;

/**
 * Handed to the remote config components: through it they reach the application's delegates
 * (told when the remote config is refreshed).
 */
public final class RemoteConfigCallback {
    public ApplicationDelegateManager manager;
}
