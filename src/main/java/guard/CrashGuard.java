package guard;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import app.core.ThLogger;

/**
 * Keeps a failing part of a tracker from failing again: once a call on an object (or a class)
 * has thrown, {@link #onFailure} blocks that object, and callers check {@link #isBlocked} before
 * calling it again. The failure is logged, never rethrown.
 */
public final class CrashGuard {
    public static final ThLogger LOG = new ThLogger("CrashGuard");
    private static final Set<Object> blocked = Collections.synchronizedSet(
            Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>()));

    private CrashGuard() {
    }

    public static boolean isBlocked(Object target) {
        return target != null && blocked.contains(target);
    }

    public static void onFailure(Object target, Throwable throwable) {
        if (target != null) {
            blocked.add(target);
        }
        LOG.error("Blocked after failure: " + target, throwable);
    }
}
