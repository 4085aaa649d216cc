package com.applovin.impl.sdk.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.HashMap;

import app.lifecycle.Analytics;
import home.ClickListener;
import home.FeatureHelper;
import listitem.DeveloperItem;
import ora.lib.main.ui.activity.PrivacyActivity;
import ora.lib.main.ui.activity.PrivacyPolicyActivity;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Task-result card "photo privacy": opens the feature's screen and records which screen
 * recommended it. Made over the privacy screen, it is that screen's row listener: row 1 opens the
 * privacy policy, row 2 the ad consent privacy options form.
 */
public final class k_2 implements ClickListener, View.OnClickListener, DeveloperItem.ResultListener {
    public final FeatureHelper feature;
    public final PrivacyActivity privacyActivity;

    public k_2(FeatureHelper helper) {
        feature = helper;
        privacyActivity = null;
    }

    public k_2(PrivacyActivity activity) {
        feature = null;
        privacyActivity = activity;
    }

    /** Set when this is the search menu of a screen's title bar (the permission manager's apps tab). */
    public androidx.fragment.app.FragmentActivity searchHost;

    /** The search menu of a screen's title bar: switches the bar to its search mode. */
    public k_2(androidx.fragment.app.FragmentActivity searchHost) {
        feature = null;
        privacyActivity = null;
        this.searchHost = searchHost;
    }

    @Override
    public void onResultReceived(int position, int id) {
        PrivacyActivity activity = privacyActivity;
        if (activity == null) {
            return;
        }
        if (id == 1) {
            activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
        } else if (id == 2) {
            UserMessagingPlatform.showPrivacyOptionsForm(activity, formError -> activity.updateItems());
        }
    }

    @Override
    public final void onClick(View view) {
        if (searchHost != null) {
            com.welvelix.common.ui.view.TitleBar titleBar = (com.welvelix.common.ui.view.TitleBar)
                    searchHost.findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
            titleBar.setTitleMode(com.welvelix.common.ui.view.TitleBar.TitleMode.Search);
            return;
        }
        Context context = feature.context;
        Intent intent = new Intent().setClassName(context, "ora.lib.garvevel.ui.activity.GarveVelMainActivity");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        HashMap<String, Object> params = new HashMap<>();
        params.put("from", FeatureHelper.getSourceName(feature.sourceId));
        params.put("to", "photo_privacy");
        Analytics.getInstance().sendEvent("CLK_RecommendedFeature", params);
    }
}
