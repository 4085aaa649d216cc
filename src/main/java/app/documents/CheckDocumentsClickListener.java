/*
 * Dialog button handler that starts the SD card permission request. On MIUI it first checks
 * whether the system documents UI package is enabled, and if not, it opens a guide screen instead.
 */
package app.documents;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import ora.lib.emptyfolder.ui.activity.sd.HowToEnableDocumentUIActivity;
import ora.lib.emptyfolder.ui.activity.sd.RequireDocumentApiForSDCardActivity;

import util.MiuiVersionUtil;

public final class CheckDocumentsClickListener implements DialogInterface.OnClickListener {
    public final RequireDocumentApiForSDCardActivity.SdCardPermissionDialog owner;

    public CheckDocumentsClickListener(RequireDocumentApiForSDCardActivity.SdCardPermissionDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The cast assumes the dialog is hosted by RequireDocumentApiForSDCardActivity; another
        // host would throw ClassCastException.
        RequireDocumentApiForSDCardActivity activity = (RequireDocumentApiForSDCardActivity) this.owner.getActivity();
        if (MiuiVersionUtil.isMiui()) {
            // The system documents UI may be disabled; guide the user to enable it first
            boolean isDocumentsUiOn = false;
            PackageManager packageManager = activity.getPackageManager();
            try {
                // A missing package leaves isDocumentsUiOn false, so it is treated like a disabled
                // one and the guide is shown.
                isDocumentsUiOn = packageManager.getApplicationInfo("com.android.documentsui", 0).enabled;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (!isDocumentsUiOn) {
                // The guide's result comes back to the activity's onActivityResult under request
                // code 4; no permission request is made on this path.
                activity.startActivityForResult(new Intent(activity, HowToEnableDocumentUIActivity.class), 4);
                return;
            }
            activity.requestSdCardPermission();
        } else {
            activity.requestSdCardPermission();
        }
    }
}
