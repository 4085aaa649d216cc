package networkstats;

import app.core.ThLogger;

/** Log tag holder of the notification-clean settings loader. */
public final class NetworkPolicyChecker {
    public static final ThLogger LOG = new ThLogger("NCSettings");

    private NetworkPolicyChecker() {
    }
}
