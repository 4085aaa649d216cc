package similarity;

import app.core.ThLogger;

/** Log tag holder of the junk cleaner's developer tools. */
public final class PhotoSimilarityHelper {
    public static final ThLogger log = new ThLogger("PhotoSimilarityHelper");

    private PhotoSimilarityHelper() {
    }
}
