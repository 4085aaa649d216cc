package app.ads2;

import android.content.Context;

import prefs.PrefsStore;

/**
 * The "ad_config" preferences: the developer switches that turn ads off or force the test consent
 * form, and the app open impression counters.
 */
public final class AdConfigPrefs {
    public static final PrefsStore prefs = new PrefsStore("ad_config");

    private AdConfigPrefs() {
    }

    /** Set from the developer screen to turn every ad off. */
    public static boolean isAdsDisabled(Context context) {
        return prefs.getBoolean(context, "is_ads_disabled", false);
    }

    /** Set from the developer screen to show the consent form in test mode. */
    public static boolean isTestUmpEnabled(Context context) {
        return prefs.getBoolean(context, "test_ump_enabled", false);
    }

    /** Time of the first app open impression of the counted day, in ms. */
    public static long getAppOpenImpressionDate(Context context) {
        return prefs.getLong(context, "app_open_impression_date", 0L);
    }

    /** App open impressions counted on that day. */
    public static long getAppOpenImpressionDaily(Context context) {
        return prefs.getLong(context, "app_open_impression_daily", 0L);
    }
}
