/*
 * Handles the Google Play Install Referrer library's connection result. On success it stores the
 * raw referrer, logs it to analytics in 90-character chunks, classifies the install from its query
 * parameters, records install_source, and then hands the referrer to
 * InstallReferrerHelper.listeners. Failures and non-OK codes reach those listeners as error codes
 * through notifyListeners. State is shared through the private install_referrer preferences, the
 * same file name and install_source key that ReferrerPrefs passes to its PrefsStore. The
 * connection is ended once the result is handled.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.UrlQuerySanitizer;
import android.text.TextUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import util.FileSizeFormatter;
import app.lifecycle.Analytics;

public final class InstallReferrerListener implements InstallReferrerStateListener {

    public final Context context;

    /**
     * Ended by endConnection at the close of each onInstallReferrerSetupFinished call that does
     * not throw.
     */
    public final InstallReferrerClient client;

    public InstallReferrerListener(BaseApplication application, InstallReferrerClient client) {
        this.context = application;
        this.client = client;
    }

    @Override // com.android.installreferrer.api.InstallReferrerStateListener
    public final void onInstallReferrerServiceDisconnected() {
        InstallReferrerHelper.LOG.debug("==> onInstallReferrerServiceDisconnected");
    }

    @Override // com.android.installreferrer.api.InstallReferrerStateListener
    public final void onInstallReferrerSetupFinished(int responseCode) {
        ThLogger logger = InstallReferrerHelper.LOG;
        Context context = this.context;
        InstallReferrerClient client = this.client;
        // Any other code notifies no listener, but the connection is still ended below.
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            logger.debug("onInstallReferrerSetupFinished: OK");
            try {
                // getInstallReferrer and the steps below can throw. Any Exception in this block is
                // logged as install_source_failed with reason RemoteException, whatever its type,
                // and reported as code 3.
                ReferrerDetails details = client.getInstallReferrer();
                String referrer = details.getInstallReferrer();
                logger.debug("installReferrer: " + referrer);
                // isEmpty covers both null and an empty string. Such an install is recorded as
                // organic, and listeners get onError(1) instead of onReferrer.
                if (TextUtils.isEmpty(referrer)) {
                    SharedPreferences prefs = context.getSharedPreferences("install_referrer", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
                    if (editor != null) {
                        editor.putString("install_source", "organic");
                        editor.apply();
                    }
                    InstallReferrerHelper.notifyListeners(1);
                } else {
                    SharedPreferences prefs = context.getSharedPreferences("install_referrer", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
                    if (editor != null) {
                        editor.putString("install_referrer", referrer);
                        editor.apply();
                    }
                    // The referrer is split into 90-character chunks: data_0, data_1, ...
                    HashMap<String, Object> chunks = new HashMap<>();
                    // Example: 95 characters give 1 + 1 = 2 chunks, data_0 with characters 0 to 89
                    // and data_1 with 90 to 94.
                    int length = referrer.length();
                    int chunkCount = (length / 90) + (length % 90 != 0 ? 1 : 0);
                    int index = 0;
                    while (index < chunkCount) {
                        String key = "data_" + index;
                        int start = 90 * index;
                        index++;
                        chunks.put(key, referrer.substring(start, Math.min(90 * index, length)));
                    }
                    Analytics.getInstance().logEvent("th_install_referrer", chunks);
                    UrlQuerySanitizer urlQuerySanitizer = new UrlQuerySanitizer();
                    // Without this the sanitizer ignores every parameter, since none is
                    // registered, and each getValue below would return null.
                    urlQuerySanitizer.setAllowUnregisteredParamaters(true);
                    // The referrer is parsed as a query string such as
                    // utm_source=google&utm_medium=cpc, and absent keys read back as null.
                    urlQuerySanitizer.parseQuery(referrer);
                    String medium = urlQuerySanitizer.getValue("utm_medium");
                    String source = urlQuerySanitizer.getValue("utm_source");
                    String gclid = urlQuerySanitizer.getValue("gclid");
                    String gbraid = urlQuerySanitizer.getValue("gbraid");
                    String wbraid = urlQuerySanitizer.getValue("wbraid");
                    // equalsIgnoreCase returns false for a null argument, so a missing utm_medium
                    // does not count as cpc.
                    boolean isCpcMedium = "cpc".equalsIgnoreCase(medium);
                    String adNetwork;
                    // Google is tested first: utm_medium=cpc, or any of gclid, gbraid or wbraid,
                    // counts as a Google paid install even when utm_source names a Meta app. Only
                    // otherwise can utm_source apps.facebook.com or apps.instagram.com mark a Meta
                    // paid install, and everything else is organic.
                    if (isCpcMedium || gclid != null || gbraid != null || wbraid != null) {
                        SharedPreferences googlePrefs = context.getSharedPreferences("install_referrer", Context.MODE_PRIVATE);
                        SharedPreferences.Editor googleEditor = googlePrefs == null ? null : googlePrefs.edit();
                        if (googleEditor != null) {
                            googleEditor.putString("install_source", "cpc");
                            googleEditor.apply();
                        }
                        adNetwork = "google";
                    } else if ("apps.facebook.com".equalsIgnoreCase(source) || "apps.instagram.com".equalsIgnoreCase(source)) {
                        SharedPreferences metaPrefs = context.getSharedPreferences("install_referrer", Context.MODE_PRIVATE);
                        SharedPreferences.Editor metaEditor = metaPrefs == null ? null : metaPrefs.edit();
                        if (metaEditor != null) {
                            metaEditor.putString("install_source", "cpc");
                            metaEditor.apply();
                        }
                        adNetwork = "meta";
                    } else {
                        SharedPreferences organicPrefs = context.getSharedPreferences("install_referrer", Context.MODE_PRIVATE);
                        SharedPreferences.Editor organicEditor = organicPrefs == null ? null : organicPrefs.edit();
                        if (organicEditor != null) {
                            organicEditor.putString("install_source", "organic");
                            organicEditor.apply();
                        }
                        adNetwork = null;
                    }
                    // Logged whenever gclid is present, whatever the classification. Server times
                    // in seconds are multiplied by 1000L into milliseconds using long arithmetic,
                    // and the referrer is cut to its first 100 characters, with shorter ones kept
                    // whole.
                    if (gclid != null) {
                        Analytics analytics = Analytics.getInstance();
                        HashMap<String, Object> gclidParams = new HashMap<>();
                        gclidParams.put("gclid", gclid);
                        gclidParams.put("referrer_click_time", details.getReferrerClickTimestampServerSeconds() * 1000L);
                        gclidParams.put("install_begin_time", details.getInstallBeginTimestampServerSeconds() * 1000L);
                        gclidParams.put("install_version", details.getInstallVersion());
                        gclidParams.put("install_referrer", referrer.substring(0, Math.min(referrer.length(), 100)));
                        analytics.logEvent("track_gclid", gclidParams);
                    }
                    // install_source is read back here rather than taken from the branch above.
                    // apply updates the in-memory preferences at once, so the value just written
                    // is seen. If no preferences are returned, the value stays unknown and no cpc
                    // event is logged.
                    String installSource = "unknown";
                    SharedPreferences sourcePrefs = context.getSharedPreferences("install_referrer", Context.MODE_PRIVATE);
                    if (sourcePrefs != null) {
                        installSource = sourcePrefs.getString("install_source", "unknown");
                    }
                    if (Objects.equals(installSource, "cpc")) {
                        Analytics analytics = Analytics.getInstance();
                        HashMap<String, Object> cpcParams = new HashMap<>();
                        cpcParams.put("referrer_click_time", details.getReferrerClickTimestampServerSeconds() * 1000L);
                        cpcParams.put("install_begin_time", details.getInstallBeginTimestampServerSeconds() * 1000L);
                        cpcParams.put("install_version", details.getInstallVersion());
                        cpcParams.put("install_referrer", referrer.substring(0, Math.min(referrer.length(), 100)));
                        cpcParams.put("source", FileSizeFormatter.orDefault(adNetwork, ""));
                        analytics.logEvent("th_install_cpc", cpcParams);
                    }
                    // On success, listeners hear only through onReferrer with the full referrer;
                    // none of them gets onError on this path.
                    Iterator iterator = InstallReferrerHelper.listeners.iterator();
                    while (iterator.hasNext()) {
                        ((InstallReferrerHelper.ReferrerListener) iterator.next()).onReferrer(referrer);
                    }
                }
            } catch (Exception e) {
                Analytics analytics = Analytics.getInstance();
                HashMap<String, Object> failureParams = new HashMap<>();
                failureParams.put("reason", "RemoteException");
                analytics.logEvent("install_source_failed", failureParams);
                logger.warn(null, e);
                InstallReferrerHelper.notifyListeners(3);
            }
        } else if (responseCode == InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE) {
            // Listeners get 3 for an unavailable service, the same code as a failed read, and 2
            // for an unsupported feature.
            InstallReferrerHelper.notifyListeners(3);
            logger.debug("onInstallReferrerSetupFinished: SERVICE_UNAVAILABLE");
        } else if (responseCode == InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED) {
            logger.debug("onInstallReferrerSetupFinished: FEATURE_NOT_SUPPORTED");
            InstallReferrerHelper.notifyListeners(2);
        }
        // Reached after every branch, unhandled codes included, unless something thrown outside
        // the try, such as from a listener's onError, escapes.
        client.endConnection();
    }
}
