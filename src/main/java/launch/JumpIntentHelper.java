/*
 * Handles intents with the "jump_feature" action by opening the named feature and logging where
 * the jump came from. The "from_ui", "to_feature" and optional "params" extras are read. The
 * target and params go to PermissionHelper.openFeature, and its result is returned so the caller
 * knows whether the intent was consumed.
 */
package launch;

import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;

import app.core.ThLogger;
import app.lifecycle.Analytics;

import ora.lib.main.ui.activity.BaseMainActivity;

import feature.PermissionHelper;

public final class JumpIntentHelper {
    public static final ThLogger logger = new ThLogger("JumpIntents");

    public static boolean jumpToFeatureIfNeeded(BaseMainActivity activity, Intent intent) {
        logger.debug("==> jumpToTargetActivityIfNeeded");
        if (intent == null || intent.getAction() == null) {
            logger.debug("Intent is null or action is null, nothing to jump");
            return false;
        }
        // Any other action returns false without reading extras or opening anything.
        if (!"jump_feature".equals(intent.getAction())) {
            return false;
        }
        String fromUi = intent.getStringExtra("from_ui");
        String toFeature = intent.getStringExtra("to_feature");
        Bundle params = intent.getBundleExtra("params");
        boolean jumped = PermissionHelper.openFeature(toFeature, activity, params);
        if (jumped) {
            logger.debug("It is jump intent, " + fromUi + " -> " + toFeature);
            // With no params bundle, the event is always sent. With a bundle, it is sent only when
            // the bundle holds widget_type, which is added as a third key. A bundle without it
            // still opens the feature but logs no event.
            if (params == null) {
                Analytics.getInstance().sendEvent("OTH_AppOpenTrack", com.apm.insight.utils.collections.MapHelper.hashMapOf("from", fromUi, "to", toFeature));
            } else {
                String widgetType = params.getString("widget_type");
                if (widgetType != null) {
                    Analytics analytics = Analytics.getInstance();
                    HashMap trackParams = com.apm.insight.utils.collections.MapHelper.hashMapOf("from", fromUi, "to", toFeature);
                    trackParams.put("widget_type", widgetType);
                    analytics.sendEvent("OTH_AppOpenTrack", trackParams);
                }
            }
        }
        return jumped;
    }
}
