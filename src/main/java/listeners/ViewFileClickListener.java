/*
 * Opens the file shown in the duplicate files info dialog: it reads the path and MIME type from
 * the dialog's fileInfo, hands them to PathUtils.openFile, and shows a toast when that call
 * reports failure.
 */
package listeners;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import antivirus.security.clean.master.battery.ora.R;

import fileutil.PathUtils;
import ora.lib.duplicatefiles.ui.activity.DuplicateFilesMainActivity;

/** View button of the file info dialog: opens the file with an app that shows its type. */
public final class ViewFileClickListener implements DialogInterface.OnClickListener {
    public final DuplicateFilesMainActivity.FileInfoDialogFragment dialog;

    public ViewFileClickListener(DuplicateFilesMainActivity.FileInfoDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        FragmentActivity activity = dialog.getActivity();
        // No activity means the dialog is no longer attached, so there is no context to open the
        // file or show a toast with.
        if (activity == null) {
            return;
        }
        String mimeType = dialog.fileInfo.mimeType;
        if (TextUtils.isEmpty(mimeType)) {
            mimeType = "*/*";
        }
        if (!PathUtils.openFile(activity, dialog.fileInfo.path, mimeType)) {
            Toast.makeText(activity, activity.getString(R.string.toast_failed_open_file), Toast.LENGTH_SHORT).show();
        }
    }
}
