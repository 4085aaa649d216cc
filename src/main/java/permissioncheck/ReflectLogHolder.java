package permissioncheck;

import app.core.ThLogger;

/** Holds the logger of the reflection-based permission checks. */
public final class ReflectLogHolder {
    public static final ThLogger LOG = new ThLogger("ReflectLogHolder");

    private ReflectLogHolder() {
    }
}
