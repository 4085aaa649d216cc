/*
 * Drives one permission round trip through the activity result. onCreate closes with RESULT_OK
 * when the permission is already granted; otherwise openSettings launches the system screen and
 * starts a main-thread poll. onStop turns settingsOpened into leftForSettings, and the next
 * onResume closes the screen with a fresh grant check, whether the user came back alone or the
 * poll brought this screen forward after seeing the grant. Only settingsOpened survives
 * recreation, through the saved state.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import java.util.HashMap;

import app.core.ThLogger;
import com.welvelix.common.ui.activity.ThemedBaseActivity;
import mvp.AppView;

/**
 * Opens the system screen that grants one special permission ("enable_notification",
 * "exact_alarm", "manage_all_file") and watches it: as soon as the permission is granted the app
 * comes back to this screen, which closes itself with RESULT_OK; coming back without it closes
 * with RESULT_CANCELED. The caller gets the result under the request code it passed.
 */
public class PermissionRequestAutoCloseActivity extends ThemedBaseActivity<AppView> {
    public static final ThLogger LOG = new ThLogger("PermissionRequestAutoCloseActivity");
    public static final String EXTRA_PERMISSION = "permission";
    /**
     * Poll period, used for the first check after opening settings and for each retry.
     */
    private static final long CHECK_INTERVAL_MS = 500;

    /** Settings action of each permission key. */
    public static final HashMap<String, String> SETTINGS_ACTIONS = new HashMap<>();

    static {
        // Keys here must match those in isGranted; a key missing here makes openSettings close
        // with RESULT_CANCELED.
        SETTINGS_ACTIONS.put("enable_notification", Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        SETTINGS_ACTIONS.put("exact_alarm", "android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
        SETTINGS_ACTIONS.put("manage_all_file", "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
    }

    /** What the auto-close watch records (see the factories in app.actions). */
    public static class AutoCloseEvent {
        public String permission;
        public boolean granted;
    }

    public static class AutoCloseCheck {
        public long intervalMs = CHECK_INTERVAL_MS;
    }

    public static class AutoCloseData {
        public String permission;
        public int requestCode;
    }

    public static class AutoCloseSwitch {
        public boolean enabled = true;
    }

    public static class AutoCloseState {
        public boolean settingsOpened;
        public boolean closed;
    }

    public String permission;
    public boolean settingsOpened;
    /** Set once the settings screen has covered this one. */
    public boolean leftForSettings;
    /**
     * Main-looper handler, so checkRunnable runs on the UI thread alongside the lifecycle
     * callbacks.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            onDelayedCheck(PermissionRequestAutoCloseActivity.this);
        }
    };

    public static void start(Activity activity, String permission, int requestCode) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PermissionRequestAutoCloseActivity.class);
        intent.putExtra(EXTRA_PERMISSION, permission);
        activity.startActivityForResult(intent, requestCode);
        // Zero resource ids turn off the transition animation for opening this screen.
        activity.overridePendingTransition(0, 0);
    }

    public static void launch(Activity activity, String permission, int requestCode) {
        start(activity, permission, requestCode);
    }

    public static boolean isGranted(Context context, String permission) {
        if ("enable_notification".equals(permission)) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
        if ("exact_alarm".equals(permission)) {
            // Below Android 12 exact alarms need no grant, so this counts as granted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                return true;
            }
            android.app.AlarmManager alarmManager =
                    (android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            return alarmManager != null && alarmManager.canScheduleExactAlarms();
        }
        if ("manage_all_file".equals(permission)) {
            // Below Android 11 there is no all-files grant to wait for, so it counts as granted.
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.R || android.os.Environment.isExternalStorageManager();
        }
        return false;
    }

    /** While the settings screen is open: once granted, brings this screen back to close it. */
    public static void onDelayedCheck(PermissionRequestAutoCloseActivity activity) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // On grant the poll stops rescheduling; REORDER_TO_FRONT with SINGLE_TOP brings the
        // existing instance forward instead of making a new one, and its onResume then closes it.
        if (isGranted(activity, activity.permission)) {
            Intent intent = new Intent(activity, PermissionRequestAutoCloseActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra(EXTRA_PERMISSION, activity.permission);
            activity.startActivity(intent);
            return;
        }
        // Not granted yet: check again in 500 ms.
        activity.handler.postDelayed(activity.checkRunnable, CHECK_INTERVAL_MS);
    }

    @Override
    public int getContentLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        // A missing extra leaves this null; isGranted then returns false and openSettings finds no
        // action, so the screen closes canceled.
        permission = getIntent().getStringExtra(EXTRA_PERMISSION);
        if (savedInstanceState != null) {
            settingsOpened = savedInstanceState.getBoolean("settings_opened");
            // After recreation with settings already opened, the next onResume closes the screen
            // instead of opening settings a second time.
            leftForSettings = settingsOpened;
        }
        if (isGranted(this, permission)) {
            close(true);
            return;
        }
        if (!settingsOpened) {
            openSettings();
        }
    }

    private void openSettings() {
        String action = SETTINGS_ACTIONS.get(permission);
        if (action == null) {
            close(false);
            return;
        }
        Intent intent = new Intent(action);
        // The notification screen takes the package as an extra; the other two take it as a
        // package: URI.
        if (Settings.ACTION_APP_NOTIFICATION_SETTINGS.equals(action)) {
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else {
            intent.setData(Uri.parse("package:" + getPackageName()));
        }
        try {
            startActivity(intent);
            // Set only after startActivity succeeds, so onStop marks leaving for settings only
            // when they really opened.
            settingsOpened = true;
            handler.postDelayed(checkRunnable, CHECK_INTERVAL_MS);
        } catch (ActivityNotFoundException e) {
            LOG.error("No settings screen for " + permission, e);
            close(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the settings screen (granted or not): report and close.
        if (leftForSettings && !isFinishing()) {
            // Stops the pending poll first, then reports a fresh check; leftForSettings stays
            // false on the first resume after onCreate, so the screen does not close right after
            // opening settings.
            handler.removeCallbacks(checkRunnable);
            close(isGranted(this, permission));
        }
    }

    @Override
    public void onStop() {
        // Only a stop after settings actually opened counts as leaving for them.
        if (settingsOpened) {
            leftForSettings = true;
        }
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("settings_opened", settingsOpened);
    }

    private void close(boolean granted) {
        // The result is set before finish so the caller receives it.
        setResult(granted ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onDestroy() {
        // Removes the pending poll so it does not run after the screen is gone.
        handler.removeCallbacks(checkRunnable);
        super.onDestroy();
    }
}
