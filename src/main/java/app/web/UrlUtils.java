package app.web;

import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.URLUtil;

import java.util.Locale;

/** Tests and helpers on the urls that the secure browser loads, types and downloads. */
public final class UrlUtils {
    private UrlUtils() {
    }

    /** The browser's own pages (its bundled home page, about: pages). */
    public static boolean isInternalUrl(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.toLowerCase(Locale.ROOT);
        return lower.startsWith("file:///android_asset/") || lower.startsWith("about:");
    }

    /** A url not worth showing in the address editor: empty or one of the browser's own pages. */
    public static boolean shouldHideUrl(String url) {
        return TextUtils.isEmpty(url) || isInternalUrl(url);
    }

    public static boolean isDataUrl(String url) {
        return url != null && url.regionMatches(true, 0, "data:", 0, 5);
    }

    /** An http or https url. */
    public static boolean isWebUrl(String url) {
        return url != null && (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url));
    }

    /** Typed text that is an address (with or without a scheme) rather than words to search. */
    public static boolean isUrl(String text) {
        if (TextUtils.isEmpty(text) || text.contains(" ")) {
            return false;
        }
        if (text.contains("://") || text.regionMatches(true, 0, "about:", 0, 6)) {
            return true;
        }
        return Patterns.WEB_URL.matcher(text).matches();
    }

    /** A pasted text that is a whole web address. */
    public static boolean isValidUrl(String text) {
        return text != null && isUrl(text.trim());
    }

    public static String guessFileName(String url, String mimeType) {
        return URLUtil.guessFileName(url, null, mimeType);
    }
}
