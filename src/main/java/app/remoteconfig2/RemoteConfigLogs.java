package app.remoteconfig2;

import app.core.AppLogger;

public final class RemoteConfigLogs {
    public static final AppLogger LOG = new AppLogger("FirebaseRemoteConfigProvider");
}
