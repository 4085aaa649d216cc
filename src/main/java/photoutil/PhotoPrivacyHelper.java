package photoutil;

import app.core.ThLogger;

/** Shared log of the photo privacy (location removal) feature. */
public final class PhotoPrivacyHelper {
    public static final ThLogger logger = new ThLogger("PhotoPrivacyHelper");

    private PhotoPrivacyHelper() {
    }
}
