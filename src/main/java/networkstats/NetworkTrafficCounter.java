package networkstats;

import app.core.ThLogger;

/** Log tag holder of the notification-access flow. */
public final class NetworkTrafficCounter {
    public static final ThLogger LOGGER = new ThLogger("NotificationAccess");

    private NetworkTrafficCounter() {
    }
}
