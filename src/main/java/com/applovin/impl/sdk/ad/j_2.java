package com.applovin.impl.sdk.ad;

import android.view.View;

import java.util.HashMap;

import app.lifecycle.Analytics;
import home.ClickListener;
import home.FeatureHelper;
import toolbarhelper.ToolbarNotificationEnabler;

/** Task-result card "notification toolbar": turns the toolbar notification on and records which screen recommended it. */
public final class j_2 implements ClickListener {
    public final FeatureHelper feature;

    public j_2(FeatureHelper helper) {
        feature = helper;
    }

    @Override
    public final void onClick(View view) {
        ToolbarNotificationEnabler.getInstance(feature.context).enableToolbarNotification();
        HashMap<String, Object> params = new HashMap<>();
        params.put("from", FeatureHelper.getSourceName(feature.sourceId));
        params.put("to", "toolbar");
        Analytics.getInstance().sendEvent("CLK_RecommendedFeature", params);
    }
}
