package app.remoteconfig2;

import app.core.ThLogger;

public final class RemoteConfigLogs {
    public static final ThLogger LOG = new ThLogger("FirebaseRemoteConfigProvider");
}
