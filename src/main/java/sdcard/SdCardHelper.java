package sdcard;

import app.core.ThLogger;

/** SD card access through the document API; holds the logger of its checks. */
public final class SdCardHelper {
    public static final ThLogger logger = new ThLogger("SdCardHelper");

    private SdCardHelper() {
    }
}
