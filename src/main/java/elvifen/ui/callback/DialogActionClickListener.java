/*
 * Handles a dialog button for one of three actions chosen by an integer code. Code 0 opens the
 * file shown in a file-info dialog with an outside app. Code 1 asks ScreenLauncher to request
 * usage access from an app-lock dialog. Any other code empties the recycle bin. The target object
 * must match the type its code casts to, or the cast throws.
 */
package elvifen.ui.callback;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import antivirus.security.clean.master.battery.ora.R;

import ora.lib.fenbevex.ui.adapter.RecycleBinAdapter;
import contract.RecycleBinPresenter;
import fileutil.PathUtils;
import launcher.ScreenLauncher;
import ora.lib.applock.ui.activity.AppLockMainActivity;
import ora.lib.applock.ui.activity.AppLockSecureBaseActivity;
import ora.lib.elvifen.ui.activity.ElviFenMainActivity;
import ora.lib.fenbevex.ui.activity.FenbeVexRecycleBinActivity;

public final class DialogActionClickListener implements DialogInterface.OnClickListener {
        public final int actionType;
        public final Object target;

        public DialogActionClickListener(Object target, int actionType) {
            this.actionType = actionType;
            this.target = target;
        }

        @Override
        public void onClick(DialogInterface dialog, int i) {
            switch (actionType) {
                case 0:
                    ElviFenMainActivity.FileInfoDialog fileInfoDialog = (ElviFenMainActivity.FileInfoDialog) target;
                    FragmentActivity activity = fileInfoDialog.getActivity();
                // A dialog detached from its activity skips opening the file, so no toast is shown
                // either.
                if (activity != null) {
                    String fileMimeType = fileInfoDialog.fileInfo.mimeType;
                    if (TextUtils.isEmpty(fileMimeType)) {
                        fileMimeType = "*/*";
                    }
                    // When openFile returns false, the user sees a short failure toast.
                    if (!PathUtils.openFile(activity, fileInfoDialog.fileInfo.path, fileMimeType)) {
                        Toast.makeText(activity, fileInfoDialog.getString(R.string.toast_failed_open_file), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
                case 1:
                    AppLockMainActivity.GrantUsageAccessDialog usageAccessDialog = (AppLockMainActivity.GrantUsageAccessDialog) target;
                AppLockSecureBaseActivity appLockActivity = (AppLockMainActivity) usageAccessDialog.getActivity();
                // Only an attached dialog acts; a detached one neither requests usage access nor
                // sets passLockForNextStop.
                if (appLockActivity != null) {
                    ScreenLauncher.requestUsageAccess(appLockActivity);
                    appLockActivity.passLockForNextStop = true;
                }
                break;
                default:
                    FenbeVexRecycleBinActivity recycleBinActivity = (FenbeVexRecycleBinActivity) target;
                    // The size shown drops to zero and the list is hidden before deletion is
                    // requested, so the screen shows an empty bin at once.
                    recycleBinActivity.updateTrashSize(0L);
                    recycleBinActivity.recyclerView.setVisibility(View.GONE);
                    RecycleBinPresenter manager = recycleBinActivity.presenterHolder.a();
                    RecycleBinAdapter adapter = recycleBinActivity.adapter;
                    // Emptying deletes every photo of the bin, with the bytes they take.
                    manager.deleteAllDeletedPhotos(adapter.photos, adapter.getTotalSize());
                    break;
            }
        }
    }
