/*
 * Opens TelsaRaMainActivity from a recommended-feature card, then logs a CLK_RecommendedFeature
 * event whose from value is the source name and whose to value is "notification_cleaner".
 */
package home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.HashMap;

import app.lifecycle.Analytics;
import ora.lib.telsara.ui.activity.TelsaRaMainActivity;

public final class TelsaRaClickListener implements ClickListener {

    public final FeatureHelper feature;
    
    public TelsaRaClickListener(FeatureHelper helper) {
        feature = helper;
    }

    @Override
    public final void onClick(View v) {
        FeatureHelper helper = feature;
        Context context = helper.context;
        Intent intent = new Intent(context, TelsaRaMainActivity.class);
        // Non-activity contexts need FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        Analytics analytics = Analytics.getInstance();
        HashMap<String, Object> paramsMap = new HashMap<>();
        // E.g. source id 4 reports from as "notification_cleaner", the same as the to value, and
        // unknown ids report "undefined_source".
        paramsMap.put("from", FeatureHelper.getSourceName(helper.sourceId));
        paramsMap.put("to", "notification_cleaner");
        analytics.sendEvent("CLK_RecommendedFeature", paramsMap);
    }
}
