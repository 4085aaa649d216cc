/*
 * Recognizes an "open feature" deep link in an incoming Intent, hands its feature to the caller
 * and reports it to analytics. jumpToTargetActivityIfNeeded rejects the intent step by step: a
 * missing data URI or host, an unknown host, and an unknown path each return false. Only a
 * matching link reads the feature and campaign query parameters, passes a non-empty feature to the
 * consumer, sends the deep-link event and returns true.
 */
package app.analytics2;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.lifecycle.Analytics;
import app.core.ThLogger;

import java.util.HashMap;
import java.util.function.Consumer;

public final class DeepLinkHandler {

    public static final ThLogger logger = new ThLogger("DeepLinkIntents");

    // Hands the feature of an "open feature" deep link to the consumer and reports the link; returns whether it was one
    public static boolean jumpToTargetActivityIfNeeded(@Nullable Intent intent, Consumer<String> openFeatureFn) {
        logger.debug("==> jumpToTargetActivityIfNeeded");
        // Each level is checked before the next is read, so a missing URI or host returns false
        // instead of throwing.
        if (intent == null || intent.getData() == null || intent.getData().getHost() == null) {
            logger.debug("Intent is null or data is null, nothing to jump");
            return false;
        }
        Uri data = intent.getData();
        String host = data.getHost();
        // Host and path are compared ignoring case, so an upper-case host or path is still
        // accepted.
        if (!"open.app.ace".equalsIgnoreCase(host)) {
            logger.info("Unknown data host, host: " + host);
            return false;
        }
        String path = data.getPath();
        if (!"/open_feature".equalsIgnoreCase(path)) {
            logger.info("Unknown data path, path: " + path);
            return false;
        }

        String featId = data.getQueryParameter("feature");
        String campaignId = data.getQueryParameter("campaign_id");
        String campaignGroupId = data.getQueryParameter("campaign_group_id");
        logger.debug("featureId: " + featId + ", campaignId: " + campaignId + ", campaignGroupId: " + campaignGroupId);

        // An absent or empty feature skips the consumer, but the event is still sent and true is
        // still returned.
        if (!TextUtils.isEmpty(featId)) {
            openFeatureFn.accept(featId);
        }

        {
            Analytics analytics = Analytics.getInstance();
            HashMap attributes = com.apm.insight.e.a.c_2.a(
                    "source", "google_ads",
                    "action", "open_feature");
            attributes.put("feature_id", featId);
            // Missing campaign values are reported as "unknown", so the event always carries both
            // keys, while feature_id is put exactly as read, possibly null.
            attributes.put("campaign_id", TextUtils.isEmpty(campaignId) ? "unknown" : campaignId);
            attributes.put("campaign_group_id", TextUtils.isEmpty(campaignGroupId) ? "unknown" : campaignGroupId);
            analytics.sendEvent("th_deep_link_ace", attributes);
        }

        return true;
    }
}
