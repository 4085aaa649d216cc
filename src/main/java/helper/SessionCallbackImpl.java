package helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

/** Url helpers of a browser tab: empty pages, pages worth a history entry, external links. */
public final class SessionCallbackImpl {
    private SessionCallbackImpl() {
    }

    /** A missing url or the blank page. */
    public static boolean isEmptyPage(String url) {
        return TextUtils.isEmpty(url) || "about:blank".equalsIgnoreCase(url);
    }

    /** Only web pages (http and https) go into the history. */
    public static boolean isHistoryUrl(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /**
     * The intent that opens an external url ("intent:", "market:", "tel:"...) in another app, or
     * null when no app handles it (the tab then loads the url itself).
     */
    public static Intent resolveIntent(Context context, String url) {
        Intent intent;
        try {
            if (url.toLowerCase().startsWith("intent:")) {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                // Links from web pages must not reach private components or grant uri access.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
            }
        } catch (Exception e) {
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        if (intent.resolveActivity(packageManager) != null) {
            return intent;
        }
        return null;
    }
}
