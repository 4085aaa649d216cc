/*
 * Drives the permission step of the break-in alert guide: if the required permissions are already
 * held, the guide completes at once; otherwise it requests them and completes only when the
 * request reports a grant.
 */
package app.lock.listeners;

import android.view.View;

import ora.lib.applock.ui.activity.BreakInAlertPermissionGuideActivity;
import permission.PermissionHelper;

public final class BreakInPermissionGuideRequestListener implements View.OnClickListener {
    public final BreakInAlertPermissionGuideActivity activity;

    @Override
    public final void onClick(View view) {
        BreakInAlertPermissionGuideActivity activity;
        activity = this.activity;
        // The check and the later request use the same requiredPermissions array, so they always
        // cover the same set.
        if (!activity.permissionRequester.hasPermissions(activity.requiredPermissions)) {
            PermissionHelper permissionHelper = activity.permissionRequester;
            String[] permissions = activity.requiredPermissions;

            PermissionHelper.Callback callback = new PermissionHelper.Callback() {

                @Override
                public final void onResult(boolean granted) {
                    // A denial does nothing here, which leaves the guide open for another tap.
                    if (granted) {
                        BreakInAlertPermissionGuideActivity.completePermissionGuide(BreakInPermissionGuideRequestListener.this.activity);
                    }
                }
            };
            permissionHelper.requestPermissions(permissions, callback, true, false);
            // This flag is set only on the request path, never when the permissions were already
            // held.
            activity.passLockForNextStop = true;

        } else {
            BreakInAlertPermissionGuideActivity.completePermissionGuide(activity);
        }
    }

    public BreakInPermissionGuideRequestListener(BreakInAlertPermissionGuideActivity breakInAlertPermissionGuideActivity) {
        this.activity = breakInAlertPermissionGuideActivity;
    }
}
