/*
 * Runs one of four deferred tasks selected by type. Type 0 pauses a MediaView and may stop its
 * visibility timer, type 1 sends the user to grant the overlay permission, type 2 shows an
 * interstitial before a photo compression result, and any other type wipes both desktop-mode
 * tables of a DesktopModeManager. VideoVisibilityTask posts type 0 on the main thread whenever the
 * MediaView is off screen.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import permissioncore.AdRegistry;

import app.browser.DesktopModeManager;

import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;
import com.welvelix.common.ui.activity.ThemedBaseActivity;

import app.core.ThLogger;

import app.db.DatabaseHolder;

import java.util.Timer;

import ora.lib.jalrivia.ui.activity.PhotoCompressingActivity;

import app.permission.MiuiPermissionHelper;

public final class MultiTaskRunnable implements Runnable {

    public final int type;

    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                MediaView mediaView = (MediaView) this.target;
                int defaultCode = MediaView.DEFAULT_CODE;
                mediaView.pauseVideo();
                // The timer is cancelled and dropped only when stopTimerOnHide is set. Otherwise
                // the visibility task keeps firing on its schedule.
                if (mediaView.stopTimerOnHide) {
                    Timer timer = mediaView.visibilityTimer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    mediaView.visibilityTimer = null;
                    return;
                }
                return;
            case 1:
                ThemedBaseActivity themedBaseActivity = (ThemedBaseActivity) this.target;
                int sdkInt = Build.VERSION.SDK_INT;
                // On API 28 and later, the system overlay settings for this package are opened,
                // followed by a delayed guide dialog. Older releases go straight to the MIUI
                // permission editor.
                if (sdkInt >= Build.VERSION_CODES.P) {
                    ThLogger thLogger = AdRegistry.logger;
                    try {
                        Uri parse = Uri.parse("package:" + themedBaseActivity.getPackageName());
                        themedBaseActivity.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", parse));
                    } catch (Exception e) {
                        thLogger.error(null, e);
                        MiuiPermissionHelper.openMiuiPermissionEditor(themedBaseActivity, 32);
                        return;
                    }
                    CommonGuideDialogActivity.launchDelayed(4, themedBaseActivity);
                    return;
                }
                MiuiPermissionHelper.openMiuiPermissionEditor(themedBaseActivity, 32);
                return;
            case 2:
                PhotoCompressingActivity photoCompressingActivity = (PhotoCompressingActivity) this.target;
                int compressingCode = PhotoCompressingActivity.DEFAULT_CODE;
                // A finishing activity skips the interstitial, so no result screen is shown for
                // it.
                if (!photoCompressingActivity.isFinishing()) {
                    photoCompressingActivity.showInterstitialThen(photoCompressingActivity::showTaskResult);
                    return;
                }
                return;
            default:
                DesktopModeManager desktopModeManager = (DesktopModeManager) this.target;
                DatabaseHolder databaseHolder = desktopModeManager.desktopModeStore;
                // delete with a null where clause removes every row. Each store is checked for
                // null on its own, so one missing store does not stop the other from being
                // cleared.
                if (databaseHolder != null) {
                    databaseHolder.helper.getWritableDatabase().delete("desktop_mode", null, null);
                }
                DatabaseHolder databaseHolder2 = desktopModeManager.nonDesktopModeStore;
                if (databaseHolder2 != null) {
                    databaseHolder2.helper.getWritableDatabase().delete("non_desktop_mode", null, null);
                    return;
                }
                return;
        }
    }

    public MultiTaskRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Always builds a type 1 task with the activity as its target.
     */
    public MultiTaskRunnable(MiuiPermissionHelper miuiPermissionHelper, ThemedBaseActivity themedBaseActivity) {
        this.type = 1;
        this.target = themedBaseActivity;
    }
}
