package app.refresh;

import app.remoteconfig2.RemoteConfigController;

/** Refreshes its owner whenever remote config is activated or updated. */
public final class ConfigRefreshListener extends RemoteConfigController.RemoteConfigListenerAdapter {
    public final Owner owner;

    public ConfigRefreshListener(Owner owner) {
        this.owner = owner;
    }

    /** Something that re-reads its remote-config values. */
    public interface Owner {
        void refresh();
    }
}
