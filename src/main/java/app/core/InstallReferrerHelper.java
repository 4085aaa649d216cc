/*
 * Holds shared install-referrer state and helpers: the listener set that notifyListeners and
 * InstallReferrerListener call back, and the install_source lookup. It also queries the first
 * Meta-app referrer provider that resolves, and buildReferrerParams flattens that provider's row
 * into analytics parameters. buildEventParams turns every miss or caught Exception into a null
 * result.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import prefs.PrefsStore;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;

import app.lifecycle.Analytics;

public final class InstallReferrerHelper {
    public static final ThLogger LOG = new ThLogger("InstallReferrerHelper");
    /**
     * Listeners here get onError with a code from notifyListeners, or onReferrer from
     * InstallReferrerListener on success, in insertion order. Being a set, it keeps one entry per
     * listener.
     */
    public static final LinkedHashSet listeners = new LinkedHashSet();

    public static final class ReferrerPrefs {
        public static final PrefsStore prefs = new PrefsStore("install_referrer");

        /**
         * Falls back to unknown when no source has been stored yet.
         */
        public static String getInstallSource(Context context) {
            return prefs.getString(context, "install_source", "unknown");
        }
    }

    public interface ReferrerListener {
        void onError(int code);

        void onReferrer(String referrer);
    }

    // Reads the install referrer exposed by an installed Meta app (Facebook, Instagram or Facebook Lite).
    public static HashMap buildEventParams(BaseApplication application, String path) {
        ThLogger logger = LOG;
        logger.debug("==> buildInstallReferrerEventParams");
        Cursor cursor = null;
        try {
            try {
                String[] projection = {"install_referrer", "is_ct", "actual_timestamp"};
                Uri uri;
                // Providers are tried in a fixed order, Facebook, Instagram, then Facebook Lite.
                // The first that resolves is queried, with path appended to its content URI.
                if (application.getPackageManager().resolveContentProvider("com.facebook.katana.provider.InstallReferrerProvider", 0) != null) {
                    uri = Uri.parse("content://com.facebook.katana.provider.InstallReferrerProvider/" + path);
                    logger.debug("Facebook app installed. ");
                } else if (application.getPackageManager().resolveContentProvider("com.instagram.contentprovider.InstallReferrerProvider", 0) != null) {
                    uri = Uri.parse("content://com.instagram.contentprovider.InstallReferrerProvider/" + path);
                    logger.debug("Instagram app installed. ");
                } else {
                    if (application.getPackageManager().resolveContentProvider("com.facebook.lite.provider.InstallReferrerProvider", 0) == null) {
                        logger.error("No meta apps installed.", null);
                        return null;
                    }
                    uri = Uri.parse("content://com.facebook.lite.provider.InstallReferrerProvider/" + path);
                    logger.debug("Facebook Lite app installed. ");
                }
                cursor = application.getContentResolver().query(uri, projection, null, null, null);
                // Only the first row is read. A null cursor, or one with no rows, is logged and
                // gives null.
                if (cursor != null && cursor.moveToFirst()) {
                    int referrerIndex = cursor.getColumnIndex("install_referrer");
                    int timestampIndex = cursor.getColumnIndex("actual_timestamp");
                    int isCtIndex = cursor.getColumnIndex("is_ct");
                    String referrer = cursor.getString(referrerIndex);
                    long timestamp = cursor.getLong(timestampIndex);
                    HashMap params = buildReferrerParams(cursor.getInt(isCtIndex), timestamp, referrer).values;
                    cursor.close();
                    return params;
                }
                logger.error("No install referrer found.", null);
                if (cursor != null) {
                    cursor.close();
                    return null;
                }
                return null;
            } catch (Exception e) {
                LOG.error(null, e);
                if (cursor != null) {
                    cursor.close();
                    return null;
                }
                return null;
            }
        } catch (Throwable t) {
            if (cursor != null) {
                cursor.close();
            }
            throw t;
        }
    }

    // Splits the referrer into 90-character chunks (data_0, data_1, ...) and adds timestamp and is_ct.
    public static Analytics.AnalyticsParams buildReferrerParams(int isCt, long timestamp, String referrer) {
        Analytics.AnalyticsParams analyticsParams = new Analytics.AnalyticsParams();
        int length = referrer.length();
        // Ceiling division: a 200-character referrer gives 2 + 1 = 3 chunks, [0,90), [90,180) and
        // [180,200). An empty referrer gives none, leaving only the two fixed keys.
        int chunkCount = (length / 90) + (length % 90 != 0 ? 1 : 0);
        int index = 0;
        while (index < chunkCount) {
            String key = androidx.activity.b_2.a(index, "data_");
            int start = 90 * index;
            index++;
            // index is incremented before the substring, so 90 * index is the chunk's end;
            // Math.min clamps the last chunk to the referrer length.
            analyticsParams.put(key, referrer.substring(start, Math.min(90 * index, length)));
        }
        Long timestampValue = timestamp;
        HashMap values = analyticsParams.values;
        values.put("actual_timestamp", timestampValue);
        values.put("is_ct", isCt);
        return analyticsParams;
    }

    /**
     * Callers pass 1 for an empty referrer, 2 when the feature is unsupported, and 3 when the
     * service is unavailable or reading fails. A listener that changes the set during the loop
     * makes the iterator throw.
     */
    public static void notifyListeners(int code) {
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ((ReferrerListener) iterator.next()).onError(code);
        }
    }
}
