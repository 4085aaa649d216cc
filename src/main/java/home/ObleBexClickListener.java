/*
 * Opens the secure browser screen from a recommended-feature card, then logs a
 * CLK_RecommendedFeature event naming the source screen and the "secure_browser" target.
 */
package home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.HashMap;

import app.lifecycle.Analytics;
import ora.lib.oblebex.ui.activity.WebBrowserActivity;

public final class ObleBexClickListener implements ClickListener {

    public final FeatureHelper feature;

    public ObleBexClickListener(FeatureHelper helper) {
        feature = helper;
    }

    @Override
    public final void onClick(View v) {
        FeatureHelper helper = feature;
        Context context = helper.context;
        Intent intent = new Intent(context, WebBrowserActivity.class);
        // Non-activity contexts need FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        Analytics analytics = Analytics.getInstance();
        HashMap<String, Object> paramsMap = new HashMap<>();
        // The from value comes from getSourceName, so unknown source ids are reported as
        // "undefined_source".
        paramsMap.put("from", FeatureHelper.getSourceName(helper.sourceId));
        paramsMap.put("to", "secure_browser");
        analytics.sendEvent("CLK_RecommendedFeature", paramsMap);
    }
}
