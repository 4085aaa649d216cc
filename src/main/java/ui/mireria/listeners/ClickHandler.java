/*
 * For action 0 the target must be a UsageAccessDialog. On Android 12 and later it hands off to
 * ScreenLauncher and sets pendingUriGrant on the activity; on earlier versions it opens the system
 * folder picker with request code 102, then starts a guide dialog activity on top. Either way the
 * dialog is dismissed afterwards, but only while it is attached to an activity. Any other action
 * closes an AppBackupManagerActivity target.
 */
package ui.mireria.listeners;

import ad.appopen.AdManager;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.welvelix.common.permissionguide.activity.DataDocumentGuideDialogActivity;

import ora.lib.appmanager.ui.activity.AppBackupManagerActivity;
import ora.lib.mireria.ui.activity.ScanJunkActivity;

import launcher.ScreenLauncher;

import x3.a_2;
import x3.c_2;

/**
 * Click listener whose action picks the handler: asking for access to Android/data
 * from the usage access dialog, or closing the backup manager.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ClickHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                ScanJunkActivity.UsageAccessDialog fragment = (ScanJunkActivity.UsageAccessDialog) this.target;
                // Null once the fragment is detached; then nothing is launched and the dialog is
                // not dismissed.
                ScanJunkActivity activity = (ScanJunkActivity) fragment.getActivity();
                if (activity != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        ScreenLauncher.launch(activity);
                        activity.pendingUriGrant = true;
                    } else {
                        final c_2 fileEntry = a_2.b(activity, Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata"));
                        final Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                        // Persistable and prefix flags let the grant for the chosen tree be kept
                        // and cover everything beneath it, not just the tree URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
                        // suggest a start location
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // INITIAL_URI only exists from Android 8, so older versions open the
                            // picker without a start location.
                            intent.putExtra("android.provider.extra.INITIAL_URI", fileEntry.b);
                        }
                        // If no app handles OPEN_DOCUMENT_TREE, the launch throws before the ad
                        // notice and guide run; the error is logged and the dialog is still
                        // dismissed below.
                        try {
                            // The picker's result comes back to the activity under request code
                            // 102.
                            activity.startActivityForResult(intent, 102);
                            AdManager.getInstance();
                            AdManager.onExternalActivityLaunched();
                            final Intent guideIntent = new Intent(activity, DataDocumentGuideDialogActivity.class);
                            guideIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(guideIntent);
                        } catch (ActivityNotFoundException e) {
                            ScanJunkActivity.logger.error(null, e);
                        }
                    }
                    // Runs after both branches, including after a logged launch failure.
                    fragment.dismissSafely(activity);
                }
                break;
            default:
                ((AppBackupManagerActivity) this.target).finish();
                break;
        }
    }
}
