/*
 * Handles the install-referrer broadcast. It pulls utm_source, utm_medium and utm_campaign out of
 * the "referrer" extra and reports them as a "report_install_referrer" analytics event. A
 * non-empty source is also saved under "promotion_source" in the private "main" preferences. All
 * work happens inside a single onReceive call, with no state shared beyond the static logger.
 */
package ora.lib.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.apm.insight.e.a.c_2;

import app.util2.MessageFormatter;

import java.util.HashMap;

import app.lifecycle.Analytics;

import app.core.ThLogger;

public class InstallReferrerReceiver extends BroadcastReceiver {
    public static final ThLogger LOG = new ThLogger("InstallReferrerReceiver");

    @Override
    public final void onReceive(Context context, Intent intent) {
        LOG.d("InstallReferrerReceiver received");
        if (intent == null) {
            LOG.d("intent is null");
            return;
        }

        String action = intent.getAction();
        // Any other action is ignored. Calling equals on the literal means a null action fails
        // this check instead of throwing.
        if (!"com.android.vending.INSTALL_REFERRER".equals(action)) {
            LOG.d("action is not com.android.vending.INSTALL_REFERRER: " + action);
            return;
        }

        String referrer = intent.getStringExtra("referrer");
        Uri referrerUri = null;
        if (!TextUtils.isEmpty(referrer)) {
            // Decoding first turns an encoded extra such as utm_source%3Da%26utm_medium%3Db into a
            // raw query string, so the parse below can split it into separate parameters.
            referrer = Uri.decode(referrer);
            LOG.d("Referrer:" + referrer);
            // Wrap the referrer in a dummy URI so its query parameters can be parsed
            referrerUri = Uri.parse("http://uri-helper/?" + referrer);
        }

        // referrerUri is still null only when the extra was missing or empty, and then nothing is
        // reported or stored.
        if (referrerUri == null) {
            return;
        }

        String promotionSource = referrerUri.getQueryParameter("utm_source");
        // Empty values become null, so the report and the log treat an absent parameter and an
        // empty one the same way.
        if (TextUtils.isEmpty(promotionSource)) {
            promotionSource = null;
        }

        String medium = referrerUri.getQueryParameter("utm_medium");
        if (TextUtils.isEmpty(medium)) {
            medium = null;
        }

        String campaign = referrerUri.getQueryParameter("utm_campaign");
        if (TextUtils.isEmpty(campaign)) {
            campaign = null;
        }

        HashMap params = c_2.a("utm_source", promotionSource, "utm_medium", medium);
        // The campaign is added after the map is built from the first two pairs, and it may be
        // null.
        params.put("utm_campaign", campaign);
        Analytics.getInstance().report("report_install_referrer", params);

        LOG.d(MessageFormatter.join(new StringBuilder("promotionSource: ").append(promotionSource).append(", medium: "),
                medium, ", campaign: ", campaign));
        // Only a non-empty source overwrites the stored value; apply writes in the background
        // without blocking onReceive.
        if (!TextUtils.isEmpty(promotionSource)) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;
            if (editor != null) {
                editor.putString("promotion_source", promotionSource);
                editor.apply();
            }
        }
    }
}
