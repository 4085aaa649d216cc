/*
 * Click handler for a recommended-feature card. It starts the photo compressor's welcome screen
 * from the helper's context, then sends a CLK_RecommendedFeature analytics event with where the
 * tap came from and where it led.
 */
package com.ironsource;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.HashMap;

import app.lifecycle.Analytics;
import home.ClickListener;
import home.FeatureHelper;

/** Task-result card "photo compressor": opens the feature's screen and records which screen recommended it. */
public final class mh_2 implements ClickListener {
    public final FeatureHelper feature;

    public mh_2(FeatureHelper helper) {
        feature = helper;
    }

    @Override
    public final void onClick(View view) {
        Context context = feature.context;
        // The target screen is named by a string, so it is only resolved when the intent is
        // started.
        Intent intent = new Intent().setClassName(context, "ora.lib.jalrivia.ui.activity.JalriViaWelcomeActivity");
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        HashMap<String, Object> params = new HashMap<>();
        // "from" is looked up from the helper's source id; "to" is always "photo_compress".
        params.put("from", FeatureHelper.getSourceName(feature.sourceId));
        params.put("to", "photo_compress");
        Analytics.getInstance().sendEvent("CLK_RecommendedFeature", params);
    }
}
