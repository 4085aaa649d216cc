package links;

import android.content.Context;
import android.content.Intent;

import app.core.ThLogger;

/** Opens a web link in the app made for it (a store page in the Play Store app). */
public final class ExternalLinkHelper {
    static final ThLogger LOG = new ThLogger("ExternalLinkHelper");

    private ExternalLinkHelper() {
    }

    /** Only web links are handed on. */
    public static boolean canHandle(String url) {
        return url != null && (url.regionMatches(true, 0, "https://", 0, 8) || url.regionMatches(true, 0, "http://", 0, 7));
    }

    public static void launch(Context context, Intent intent) {
        if (intent.getPackage() == null && intent.getData() != null
                && "play.google.com".equalsIgnoreCase(intent.getData().getHost())) {
            intent.setPackage("com.android.vending");
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            LOG.error("Fail to open " + intent.getData(), e);
        }
    }
}
