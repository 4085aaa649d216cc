/*
 * Handles positive-button clicks for two dialogs chosen by clickType. Type 0 calls proceed on the
 * SSL error handler, so the WebView goes on loading despite the error. Any other type confirms the
 * notification-binding prompt. It logs the click, shows a lazily created settings guide launcher
 * and resets the ad start time. It then schedules a notification task one minute later and marks
 * the fragment as waiting for the permission.
 */
package app.browser.callback;

import android.content.DialogInterface;
import android.os.Handler;
import android.webkit.SslErrorHandler;

import app.core.AppConfig;
import app.lifecycle.Analytics;
import app.util2.NotificationTask;

import com.applovin.impl.jd;

import ad.appopen.AdManager;

import app.permissionguide.PermissionSettingsProvider;

import ora.lib.common.ui.activity.BindNotificationDialogActivity;

import launcher.ScreenLauncher;

/**
 * Dialog button clicks
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int clickType;
    public final Object target;

    public DialogClickListener(Object target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (clickType) {
            case 0: {
                ((SslErrorHandler) target).proceed();
                break;
            }
            default: {
                BindNotificationDialogActivity.BindNotificationDialogFragment fragment = (BindNotificationDialogActivity.BindNotificationDialogFragment) target;
                BindNotificationDialogActivity activity = (BindNotificationDialogActivity) fragment.getActivity();
                // Without an activity the fragment is detached and the click is ignored, leaving
                // waitingForPermission unchanged.
                if (activity != null) {

                    Analytics.get().logEvent("click_bind_notification_confirmed", null);

                    // The launcher is a shared static, created on the first click and reused by
                    // later ones.
                    if (ScreenLauncher.launcher == null) {
                        ScreenLauncher.launcher = PermissionSettingsProvider.get().create(5);
                    }
                    ScreenLauncher.launcher.show(activity);

                    AdManager.getInstance().getClass();
                    AdManager.resetStartTime();

                    NotificationTask requestTask = new NotificationTask();
                    jd delayedTask = new jd(4, requestTask, "Notification");

                    Handler handler = AppConfig.handler;
                    // 60000 ms is one minute. The task is posted on the shared AppConfig handler
                    // rather than on a view, so it does not depend on this dialog's lifetime.
                    long delayMillis = 60000L;
                    handler.postDelayed(delayedTask, delayMillis);

                    // The flag is set only on this path, after the settings screen has been shown.
                    fragment.waitingForPermission = true;
                    break;
                }
            }
        }
    }
}
