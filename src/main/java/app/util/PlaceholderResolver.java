package app.util;

import android.net.Uri;
import android.text.TextUtils;

/** Reads parts out of URLs typed into or loaded by the browser. */
public final class PlaceholderResolver {
    private PlaceholderResolver() {
    }

    /** The host of the URL, or null when it has none (or the URL is empty). */
    public static String extractHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String host = Uri.parse(url).getHost();
        return TextUtils.isEmpty(host) ? null : host;
    }
}
