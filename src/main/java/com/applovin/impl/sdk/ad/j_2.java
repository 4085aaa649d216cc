package com.applovin.impl.sdk.ad;

import android.view.View;

import java.util.HashMap;

import app.lifecycle.Analytics;
import home.ClickListener;
import home.FeatureHelper;
import toolbarhelper.ToolbarNotificationEnabler;

/** Task-result card "notification toolbar": turns the toolbar notification on and records which screen recommended it. */
public final class j_2 implements ClickListener, a90.AppListAdapter.ItemClickListener {
    public final FeatureHelper feature;
    /** Set when this is the notification cleaner settings list's row listener. */
    public ora.lib.telsara.ui.activity.TelsaRaSettingsActivity settings;

    /** The notification cleaner settings list: a tapped row flips whether that app's notifications are taken. */
    public j_2(ora.lib.telsara.ui.activity.TelsaRaSettingsActivity settings) {
        this.feature = null;
        this.settings = settings;
    }

    @Override
    public void onItemClick(a90.AppListAdapter adapter, int position, notificationconfig.AppNotificationConfig config) {
        settings.presenterDelegate.getPresenter().toggleInterceptType(config);
        adapter.notifyItemChanged(position);
    }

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
