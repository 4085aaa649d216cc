/*
 * Builds the notification settings screen from three lists: a toolbar row whose on/off text is
 * refreshed on every start, app and battery alert toggles, and feature reminder toggles. Most
 * toggles start from a stored value in the notification_reminder prefs, which falls back to a
 * remote config flag that defaults to false. The junk clean and media compress rows instead read
 * ReminderSettings. All toggles share toggleListener and the toolbar row uses itemClickListener;
 * each row is built with its own numeric id, which toggle callbacks receive as their id argument.
 */
package ora.lib.main.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import antivirus.security.clean.master.battery.ora.R;

import com.applovin.impl.sdk.ad.h_2;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;

import app.devicestatus.monitor.ActivityActionClickListener;
import app.devicestatus.monitor.CallbackDispatcher;
import listitem.CleanDbItem;
import listitem.DeveloperItem;
import listitem.DeveloperItemAdapter;
import mvp.AppView;
import app.notification.reminder.ReminderSettings;
import app.remoteconfig2.RemoteConfigController;
import toolbar.ToolbarConfig;

import ora.lib.common.ui.activity.AppBaseActivity;

public class NotificationSettingActivity extends AppBaseActivity<AppView> {
    /** Read by the shared listeners only to load this class; its value is not used. */
    public static final int DEFAULT_STATE = 0;
    /**
     * Kept as a field because onStart searches it for the toolbar row.
     */
    public DeveloperItemAdapter adapter;
    /**
     * One listener serves every toggle row across all three lists.
     */
    public final h_2 toggleListener = new h_2(this);
    /**
     * Click listener for the toolbar row, whose id is 99.
     */
    public final CallbackDispatcher itemClickListener = new CallbackDispatcher(this);

    @Override
    public final void onStart() {
        super.onStart();
        // onCreate has always run before onStart, so the adapter exists; the row's value is
        // rewritten each time the screen starts, so a toolbar setting changed elsewhere shows when
        // returning.
        ArrayList developerItems = adapter.items;
        int size = developerItems.size();
        DeveloperItem cacheDbItem = null;
        // Linear search that stops at the first row with id 99; this list holds only that row.
        for (int index = 0; index < size; index++) {
            DeveloperItem cacheDbItem2 = (DeveloperItem) developerItems.get(index);
            if (cacheDbItem2.getId() == 99) {
                cacheDbItem = cacheDbItem2;
                break;
            }
        }

        ((CleanDbItem) cacheDbItem).setValue(ToolbarConfig.isToolbarEnabled(this) ? getString(R.string.th_thinklist_item_toggle_on) : getString(R.string.th_thinklist_item_toggle_off));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_notification_setting);
        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.a_2 configure = titleBar.getConfigure();
        configure.d(R.string.title_notification_setting);
        configure.f(new ActivityActionClickListener(this, 2));
        titleBar.barElevation = 0.0F;
        configure.a();
        ArrayList developerItems = new ArrayList<>();
        String string = getString(R.string.title_toolbar);
        // Id 99 must match the id that onStart looks for.
        CleanDbItem cacheDbItem = new CleanDbItem(this, 99, string);
        cacheDbItem.setThinkItemClickListener(itemClickListener);
        developerItems.add(cacheDbItem);
        adapter = new DeveloperItemAdapter(developerItems);
        ((ThinkList) findViewById(R.id.tl_toolbar)).setAdapter(adapter);
        // Second list: alerts for app install, app uninstall and battery.
        ArrayList developerItems2 = new ArrayList<>();
        String alertsTitleAppInstalled = getString(R.string.alerts_title_app_installed);
        // A stored preference wins when present; otherwise the remote flag (default false) is
        // used. Example: remote true and nothing stored shows the toggle on, while a stored false
        // shows it off regardless of the remote value.
        boolean appInstallNotificationEnabled = RemoteConfigController.getInstance().getBoolean("notify", "IsAppInstallNotificationEnabled", false);
        SharedPreferences sharedPreferences = getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        boolean appInstallReminderEnabled = sharedPreferences == null ? appInstallNotificationEnabled : sharedPreferences.getBoolean("remind_app_install_enabled", appInstallNotificationEnabled);
        ThinkToggleItem toggleItem = new ThinkToggleItem(this, 101, alertsTitleAppInstalled, appInstallReminderEnabled);
        toggleItem.setComment(getString(R.string.alerts_msg_app_installed));
        toggleItem.setToggleButtonClickListener(toggleListener);
        developerItems2.add(toggleItem);
        String alertsTitleAppUninstalled = getString(R.string.alerts_title_app_uninstalled);
        boolean appUninstallNotificationEnabled = RemoteConfigController.getInstance().getBoolean("notify", "IsAppUninstallNotificationEnabled", false);
        SharedPreferences sharedPreferences2 = getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        boolean appUninstallReminderEnabled = sharedPreferences2 == null ? appUninstallNotificationEnabled : sharedPreferences2.getBoolean("remind_app_uninstall_enabled", appUninstallNotificationEnabled);
        ThinkToggleItem toggleItem2 = new ThinkToggleItem(this, 102, alertsTitleAppUninstalled, appUninstallReminderEnabled);
        toggleItem2.setComment(getString(R.string.alerts_msg_app_uninstalled));
        toggleItem2.setToggleButtonClickListener(toggleListener);
        developerItems2.add(toggleItem2);
        String alertsTitleBattery = getString(R.string.alerts_title_battery);
        boolean batteryNotificationEnabled = RemoteConfigController.getInstance().getBoolean("notify", "IsBatteryNotificationEnabled", false);
        SharedPreferences sharedPreferences3 = getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        boolean batteryReminderEnabled = sharedPreferences3 == null ? batteryNotificationEnabled : sharedPreferences3.getBoolean("remind_battery_info_enabled", batteryNotificationEnabled);
        // Id 104 sits in this list while id 103 appears in the third list, so ids do not follow
        // list order.
        ThinkToggleItem toggleItem6 = new ThinkToggleItem(this, 104, alertsTitleBattery, batteryReminderEnabled);
        toggleItem6.setComment(getString(R.string.alerts_comment_battery));
        toggleItem6.setToggleButtonClickListener(toggleListener);
        developerItems2.add(toggleItem6);
        ((ThinkList) findViewById(R.id.tl_alerts)).setAdapter(new DeveloperItemAdapter(developerItems2));
        // Third list: feature reminders; junk clean and media compress read ReminderSettings, and
        // the rest use the prefs-over-remote pattern.
        ArrayList developerItems3 = new ArrayList<>();
        String alertsTitleCleanDb = getString(R.string.title_cache_remove);
        boolean mireRiaReminderEnabled = ReminderSettings.isMireRiaReminderEnabled(this);
        ThinkToggleItem toggleItem3 = new ThinkToggleItem(this, 110, alertsTitleCleanDb, mireRiaReminderEnabled);
        toggleItem3.setComment(getString(R.string.alerts_comment_junk_clean));
        toggleItem3.setToggleButtonClickListener(toggleListener);
        developerItems3.add(toggleItem3);
        String alertsTitleWifiSecurityScan = getString(R.string.alerts_title_wifi_security_scan);
        boolean wifiSecurityNotificationEnabled = RemoteConfigController.getInstance().getBoolean("notify", "IsWifiSecurityNotificationEnabled", false);
        SharedPreferences sharedPreferences4 = getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        boolean wifiSecurityScanEnabled = sharedPreferences4 == null ? wifiSecurityNotificationEnabled : sharedPreferences4.getBoolean("remind_wifi_security_scan_enabled", wifiSecurityNotificationEnabled);
        // The Wi-Fi scan row keeps id 103 even though it is placed in the feature list.
        ThinkToggleItem toggleItem4 = new ThinkToggleItem(this, 103, alertsTitleWifiSecurityScan, wifiSecurityScanEnabled);
        toggleItem4.setComment(getString(R.string.alerts_comment_wifi_security_scan));
        toggleItem4.setToggleButtonClickListener(toggleListener);
        developerItems3.add(toggleItem4);
        String networkTrafficNotificationEnabled = getString(R.string.alerts_title_network_traffic);
        boolean networkTrafficNotificationEnabledRC = RemoteConfigController.getInstance().getBoolean("notify", "IsNetworkTrafficNotificationEnabled", false);
        SharedPreferences sharedPreferences5 = getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        boolean networkTrafficNotificationEnabledSC = sharedPreferences5 == null ? networkTrafficNotificationEnabledRC : sharedPreferences5.getBoolean("remind_network_traffic_enabled", networkTrafficNotificationEnabledRC);
        ThinkToggleItem toggleNetworkTrafficNotificationEnabled = new ThinkToggleItem(this, 111, networkTrafficNotificationEnabled, networkTrafficNotificationEnabledSC);
        toggleNetworkTrafficNotificationEnabled.setComment(getString(R.string.alerts_comment_network_traffic));
        toggleNetworkTrafficNotificationEnabled.setToggleButtonClickListener(toggleListener);
        developerItems3.add(toggleNetworkTrafficNotificationEnabled);
        String recentAppsNotificationEnabled = getString(R.string.alerts_title_recent_apps);
        boolean recentAppsNotificationEnabledRC = RemoteConfigController.getInstance().getBoolean("notify", "IsRecentAppsNotificationEnabled", false);
        SharedPreferences sharedPreferences6 = getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        boolean recentAppsNotificationEnabledSC = sharedPreferences6 == null ? recentAppsNotificationEnabledRC : sharedPreferences6.getBoolean("remind_recent_apps_enabled", recentAppsNotificationEnabledRC);
        ThinkToggleItem toggleRecentAppsNotificationEnabled = new ThinkToggleItem(this, 112, recentAppsNotificationEnabled, recentAppsNotificationEnabledSC);
        toggleRecentAppsNotificationEnabled.setComment(getString(R.string.alerts_comment_recent_apps));
        toggleRecentAppsNotificationEnabled.setToggleButtonClickListener(toggleListener);
        developerItems3.add(toggleRecentAppsNotificationEnabled);
        String mediaCompressSwitch = getString(R.string.alerts_title_media_compress);
        // Like row 110, this row's state comes from ReminderSettings rather than from a prefs and
        // remote config pair.
        boolean mediaCompressReminderEnabled = ReminderSettings.isMediaCompressReminderEnabled(this);
        ThinkToggleItem toggleItem5 = new ThinkToggleItem(this, 113, mediaCompressSwitch, mediaCompressReminderEnabled);
        toggleItem5.setComment(getString(R.string.alerts_comment_media_compress));
        toggleItem5.setToggleButtonClickListener(toggleListener);
        developerItems3.add(toggleItem5);
        ((ThinkList) findViewById(R.id.tl_feature_reminders)).setAdapter(new DeveloperItemAdapter(developerItems3));
    }
}
