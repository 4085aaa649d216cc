package remoteconfig;

/** Remote config: its manager. Only its log tag is registered at app start (MainApplication); nothing else uses it. */
public final class RemoteConfigManager {
}
