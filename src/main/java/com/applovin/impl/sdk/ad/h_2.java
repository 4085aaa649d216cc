package com.applovin.impl.sdk.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.HashMap;

import app.lifecycle.Analytics;
import home.ClickListener;
import home.FeatureHelper;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;

/** Task-result card "video compressor": opens the feature's screen and records which screen recommended it. */
public final class h_2 implements ClickListener, View.OnClickListener, ThinkToggleItem.ToggleButtonClickListener {
    public final FeatureHelper feature;
    /** Set when this is the notification cleaner settings screen's search button. */
    public ora.lib.telsara.ui.activity.TelsaRaSettingsActivity settings;

    /** The notification cleaner settings screen's search button: the title bar turns to search mode. */
    public h_2(ora.lib.telsara.ui.activity.TelsaRaSettingsActivity settings) {
        this.feature = null;
        this.settings = settings;
    }

    public h_2(FeatureHelper helper) {
        feature = helper;
    }

    /** Set when this is the notification settings screen's toggle listener. */
    public ora.lib.main.ui.activity.NotificationSettingActivity notificationSettings;

    /** The notification settings screen's reminder toggles: each row id stores its own switch. */
    public h_2(ora.lib.main.ui.activity.NotificationSettingActivity activity) {
        this.feature = null;
        this.notificationSettings = activity;
    }

    @Override
    public void onToggleButtonClicked(int id, boolean isOn) {
        if (notificationSettings == null) {
            return;
        }
        String key;
        switch (id) {
            case 101: key = "remind_app_install_enabled"; break;
            case 102: key = "remind_app_uninstall_enabled"; break;
            case 103: key = "remind_wifi_security_scan_enabled"; break;
            case 104: key = "remind_battery_info_enabled"; break;
            case 110: key = "remind_junk_clean_enabled"; break;
            case 111: key = "remind_network_traffic_enabled"; break;
            case 112: key = "remind_recent_apps_enabled"; break;
            case 113: key = "remind_media_compress_enabled"; break;
            default: return;
        }
        android.content.SharedPreferences prefs = notificationSettings.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        if (prefs != null) {
            prefs.edit().putBoolean(key, isOn).apply();
        }
    }

    @Override
    public final void onClick(View view) {
        if (settings != null) {
            settings.titleBar.switchTitleMode(com.welvelix.common.ui.view.TitleBar.TitleMode.Search);
            return;
        }
        Context context = feature.context;
        Intent intent = new Intent().setClassName(context, "ora.lib.videocompress.ui.activity.VideoCompressMainActivity");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        HashMap<String, Object> params = new HashMap<>();
        params.put("from", FeatureHelper.getSourceName(feature.sourceId));
        params.put("to", "video_compress");
        Analytics.getInstance().sendEvent("CLK_RecommendedFeature", params);
    }
}
