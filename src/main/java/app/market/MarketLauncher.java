package app.market;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.core.ThLogger;

/** Opens app pages in the Google Play Store app, falling back to the web page when it is not installed. */
public final class MarketLauncher {
    private static final ThLogger LOG = new ThLogger("MarketLauncher");
    private static final String PLAY_STORE_PACKAGE = "com.android.vending";

    private MarketLauncher() {
    }

    /**
     * Opens a Play link (market:// or a play.google.com page) in the Play Store app. False when
     * the link is not a Play link or no Play Store app can open it.
     */
    public static boolean tryOpenUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        boolean playLink = "market".equals(uri.getScheme()) || "play.google.com".equals(uri.getHost());
        if (!playLink) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(PLAY_STORE_PACKAGE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            LOG.debug("No Play Store app for " + url);
            return false;
        }
    }

    /** Opens the app's Play page, tagged with where the user came from (source and medium). */
    public static void openMarket(Context context, String packageName, String source, String medium) {
        String referrer = Uri.encode("utm_source=" + source + "&utm_medium=" + medium);
        String query = "details?id=" + packageName + "&referrer=" + referrer;
        if (tryOpenUrl(context, "market://" + query)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + query));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LOG.error("No app to open the store page", e);
        }
    }
}
