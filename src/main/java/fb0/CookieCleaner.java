package fb0;

import app.core.ThLogger;

/** Holds the logger of the browser's cookie clearing (see CookieRemoveCallback). */
public final class CookieCleaner {
    public static final ThLogger log = new ThLogger("CookieCleaner");

    private CookieCleaner() {
    }
}
