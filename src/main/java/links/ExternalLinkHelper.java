package links;

import android.content.Context;
import android.content.Intent;

/** Aims a web link at the app made for it (a store page at the Play Store app). */
public final class ExternalLinkHelper {
    private ExternalLinkHelper() {
    }

    /** Only web links are handed on. */
    public static boolean canHandle(String url) {
        return url != null && (url.regionMatches(true, 0, "https://", 0, 8) || url.regionMatches(true, 0, "http://", 0, 7));
    }

    /** Aims a store link at the Play Store app; the caller's own open path starts it, once. */
    public static void launch(Context context, Intent intent) {
        if (intent.getPackage() == null && intent.getData() != null
                && "play.google.com".equalsIgnoreCase(intent.getData().getHost())) {
            intent.setPackage("com.android.vending");
        }
    }
}
