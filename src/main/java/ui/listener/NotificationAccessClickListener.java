/*
 * A click handler shared by three screens, where the type code chooses the target class and the
 * action. Type 0 closes the sold-out activity, and type 1 closes the host activity of the progress
 * fragment. Any other value opens the system notification-listener settings, with the settings
 * app's own access screen as a fallback. If a screen opens, it saves a preference flag and posts a
 * follow-up task. If neither screen opens, the main activity closes.
 */
package ui.listener;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import ad.appopen.AdManager;

import app.core.ThLogger;
import app.task.DispatchTask;

import networkstats.NetworkTrafficCounter;

import ora.lib.common.ui.activity.UsbFlashDiskSoldOutActivity;
import ora.lib.telsara.ui.activity.TelsaRaMainActivity;

import shredresult.ProgressFragment;

public final class NotificationAccessClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public NotificationAccessClickListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                UsbFlashDiskSoldOutActivity usbFlashDiskSoldOutActivity = (UsbFlashDiskSoldOutActivity) this.target;
                usbFlashDiskSoldOutActivity.finish();
                return;
            case 1:
                ProgressFragment progressFragment = (ProgressFragment) this.target;
                ThLogger thLogger = ProgressFragment.LOGGER;
                Activity activity = progressFragment.getActivity();
                // A detached fragment has no activity, so the click does nothing.
                if (activity != null) {
                    activity.finish();
                }
                return;
            default:
                TelsaRaMainActivity telsaRaMainActivity = (TelsaRaMainActivity) this.target;
                ThLogger notificationLogger = TelsaRaMainActivity.LOG;
                ThLogger counterLogger = NetworkTrafficCounter.LOGGER;
                try {
                    // The screen is launched for result with request code 101, the same code the
                    // fallback below uses.
                    telsaRaMainActivity.startActivityForResult(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), 101);
                    AdManager.getInstance().getClass();
                    AdManager.resetStartTime();
                } catch (ActivityNotFoundException notFoundException) {
                    // Some devices only expose the access screen through the settings app's own activity.
                    try {
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$NotificationAccessSettingsActivity"));
                        intent.putExtra(":settings:show_fragment", "NotificationAccessSettings");
                        telsaRaMainActivity.startActivityForResult(intent, 101);
                        AdManager.getInstance().getClass();
                        AdManager.resetStartTime();
                    } catch (Exception exception) {
                        NetworkTrafficCounter.LOGGER.error("Device not support Notification Access Settings", notFoundException);
                        TelsaRaMainActivity.LOG.debug("Failed to find Notification Access Permissions");
                        telsaRaMainActivity.finish();
                        return;
                    }
                }
                // This is reached only after one of the settings screens opened. The flag is saved
                // with apply, which writes it asynchronously.
                SharedPreferences sharedPreferences = telsaRaMainActivity.getSharedPreferences("notification_clean", Context.MODE_PRIVATE);
                // A null preferences object leaves the editor null, and the flag is simply not
                // saved.
                SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
                if (editor != null) {
                    editor.putBoolean("should_jump_notification_list", true);
                    editor.apply();
                }
                // A DispatchTask for the activity runs 200 ms later on the activity's handler,
                // after the flag has been queued for saving.
                telsaRaMainActivity.handler.postDelayed(new DispatchTask(telsaRaMainActivity, 3), 200L);
                return;
        }
    }
}
