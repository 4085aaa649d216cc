/*
 * Lets the user switch three clipboard settings, each a boolean in the "clipboard_manager"
 * preferences: monitoring, change notifications and the privacy reminder. onCreate builds toggle
 * items with ids 1 to 3 from the stored values. toggleListener handles each change by item id: it
 * saves the new value, sends an analytics event and, for monitoring, starts or stops the tracker
 * at once. The ids given in onCreate must match the switch cases, or a toggle silently does
 * nothing.
 */
package ora.lib.clipboardmanager.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.lifecycle.Analytics;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;

import listitem.DeveloperItemAdapter;

import clipboard.controller.AppUsageTracker;

import ora.lib.common.ui.activity.AppBaseActivity;

public class ClipboardManagerSettingsActivity extends AppBaseActivity {

    /**
     * Method a returns true for every item and state; b holds all the per-item handling.
     */
    public final com.welvelix.common.ui.thinklist.ThinkToggleItem.ToggleButtonClickListener toggleListener = new com.welvelix.common.ui.thinklist.ThinkToggleItem.ToggleButtonClickListener() {
        @Override
        public boolean a(int itemId, boolean isOn) {
            return true;
        }

        @Override
        public void b(int itemId, boolean isOn) {
            Context context = ClipboardManagerSettingsActivity.this;
            // Each case reads the preferences again and skips the write if they or their editor
            // are null. apply() saves asynchronously, so the value is in memory at once but
            // reaches disk later.
            switch (itemId) {
                case 1:
                    SharedPreferences preferences = context.getSharedPreferences("clipboard_manager", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = null;
                    if (preferences != null) {
                        editor = preferences.edit();
                    }
                    if (editor != null) {
                        editor.putBoolean("clipboard_manager_enabled", isOn);
                        editor.apply();
                    }
                    // Monitoring changes right away rather than waiting for the main screen to
                    // start again.
                    if (isOn) {
                        // Start monitoring the clipboard
                        AppUsageTracker tracker = AppUsageTracker.getInstance(context);
                        tracker.startMonitoring();
                    } else {
                        // Stop monitoring the clipboard
                        AppUsageTracker tracker = AppUsageTracker.getInstance(context);
                        // Stopping removes the tracker's clip listener and clears its flag only
                        // when it is monitoring and has a ClipboardManager; without one, the flag
                        // stays true.
                        if (tracker.monitoring) {
                            final ClipboardManager clipboardManager = tracker.clipboardManager;
                            if (clipboardManager != null) {
                                clipboardManager.removePrimaryClipChangedListener(tracker.clipChangedListener);
                                tracker.monitoring = false;
                            }
                        }
                    }
                    // The event name follows the new state; for example, turning monitoring off
                    // sends "disable_clipboard_manager".
                    Analytics.getInstance().sendEvent(isOn ? "enable_clipboard_manager" : "disable_clipboard_manager", null);
                    break;
                case 2:
                    SharedPreferences changePreferences = context.getSharedPreferences("clipboard_manager", Context.MODE_PRIVATE);
                    SharedPreferences.Editor changeEditor = null;
                    if (changePreferences != null) {
                        changeEditor = changePreferences.edit();
                    }
                    if (changeEditor != null) {
                        changeEditor.putBoolean("clipboard_change_notification_enabled", isOn);
                        changeEditor.apply();
                    }
                    Analytics.getInstance().sendEvent(isOn ? "enable_clipboard_change_notify" : "disable_clipboard_change_notify", null);
                    break;
                case 3:
                    SharedPreferences reminderPreferences = context.getSharedPreferences("clipboard_manager", Context.MODE_PRIVATE);
                    SharedPreferences.Editor reminderEditor = null;
                    if (reminderPreferences != null) {
                        reminderEditor = reminderPreferences.edit();
                    }
                    if (reminderEditor != null) {
                        reminderEditor.putBoolean("clipboard_privacy_reminder_enabled", isOn);
                        reminderEditor.apply();
                    }
                    Analytics.getInstance().sendEvent(isOn ? "enable_clipboard_privacy_reminder" : "disable_clipboard_privacy_reminder", null);
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clipboard_manager_settings);

        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.a_2 configure = titleBar.getConfigure();
        configure.d(R.string.settings);
        configure.f(
                new listeners.SettingsBackClickListener(this));
        configure.a();

        // Item list
        ArrayList thinkItemList = new ArrayList<>();
        // Defaults here match those read elsewhere: monitoring defaults to on, as in
        // ClipboardManagerActivity.onStart, the privacy reminder to on and change notifications to
        // off. Null preferences fall back to the same values.
        SharedPreferences preferences = getSharedPreferences("clipboard_manager", Context.MODE_PRIVATE);
        com.welvelix.common.ui.thinklist.ThinkToggleItem clipboardOnItem = new com.welvelix.common.ui.thinklist.ThinkToggleItem(this, 1,
                getString(R.string.text_monitor_clipboard),
                preferences == null || preferences.getBoolean("clipboard_manager_enabled", true));
        clipboardOnItem.setToggleButtonClickListener(toggleListener);
        thinkItemList.add(clipboardOnItem);

        preferences = getSharedPreferences("clipboard_manager", Context.MODE_PRIVATE);
        com.welvelix.common.ui.thinklist.ThinkToggleItem notificationItem = new com.welvelix.common.ui.thinklist.ThinkToggleItem(this, 2,
                getString(R.string.text_clipboard_change_notification),
                preferences == null ? false : preferences.getBoolean("clipboard_change_notification_enabled", false));
        notificationItem.setToggleButtonClickListener(toggleListener);
        thinkItemList.add(notificationItem);

        preferences = getSharedPreferences("clipboard_manager", Context.MODE_PRIVATE);
        com.welvelix.common.ui.thinklist.ThinkToggleItem privacyReminderItem = new com.welvelix.common.ui.thinklist.ThinkToggleItem(this, 3,
                getString(R.string.text_clipboard_privacy_reminder),
                preferences == null || preferences.getBoolean("clipboard_privacy_reminder_enabled", true));
        privacyReminderItem.setToggleButtonClickListener(toggleListener);
        thinkItemList.add(privacyReminderItem);

        // The raw list of three toggle items is handed to DeveloperItemAdapter and shown in the
        // tl_main list.
        DeveloperItemAdapter adapter = new DeveloperItemAdapter(thinkItemList);
        ThinkList thinkList = findViewById(R.id.tl_main);
        thinkList.setAdapter(adapter);
    }
}
