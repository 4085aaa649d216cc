package remoteconfig;

/** Remote config: fetches the config. Only its log tag is registered at app start (MainApplication); nothing else uses it. */
public final class RemoteConfigFetcher {
}
