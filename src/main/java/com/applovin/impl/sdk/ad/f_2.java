package com.applovin.impl.sdk.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.HashMap;

import app.lifecycle.Analytics;
import home.ClickListener;
import home.FeatureHelper;
import ora.lib.wifisecurity.ui.activity.WifiSecurityWhiteListActivity;

/**
 * Task-result card "storage space": opens the feature's screen and records which screen recommended
 * it. Built with the Wi-Fi white list screen instead, it is that screen's "Add" button: it opens the
 * sheet of networks to add.
 */
public final class f_2 implements ClickListener, View.OnClickListener {
    public final FeatureHelper feature;
    public final WifiSecurityWhiteListActivity whiteListActivity;

    public f_2(FeatureHelper helper) {
        feature = helper;
        whiteListActivity = null;
    }

    public f_2(WifiSecurityWhiteListActivity activity) {
        feature = null;
        whiteListActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (whiteListActivity != null) {
            new WifiSecurityWhiteListActivity.AddWhiteListDialogFragment()
                    .show(whiteListActivity.getSupportFragmentManager(), "AddWhiteListBottomSheetDialog");
            return;
        }
        Context context = feature.context;
        Intent intent = new Intent().setClassName(context, "ora.lib.mireria.ui.activity.PrepareScanJunkActivity");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        HashMap<String, Object> params = new HashMap<>();
        params.put("from", FeatureHelper.getSourceName(feature.sourceId));
        params.put("to", "junk_clean");
        Analytics.getInstance().sendEvent("CLK_RecommendedFeature", params);
    }
}
