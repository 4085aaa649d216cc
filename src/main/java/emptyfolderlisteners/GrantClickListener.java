package emptyfolderlisteners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import ora.lib.emptyfolder.ui.activity.EmptyFolderSettingsActivity;

/**
 * Grant button of the empty folder settings' permission dialog (kind 0, and any other kind): asks
 * the system folder picker for access to Android/data (the result comes back to the settings
 * screen with request code 43) and closes the dialog.
 */
public final class GrantClickListener implements View.OnClickListener {
    public static final String ANDROID_DATA_DOCUMENT =
            "content://com.android.externalstorage.documents/document/primary%3AAndroid%2Fdata";

    public final Object target;
    public final int kind;

    public GrantClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        DialogFragment dialog = (DialogFragment) target;
        FragmentActivity activity = dialog.getActivity();
        dialog.dismissAllowingStateLoss();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(ANDROID_DATA_DOCUMENT));
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, 43);
        } catch (Exception e) {
            // No folder picker: same as a refusal.
            ((EmptyFolderSettingsActivity) activity).onActivityResult(43, android.app.Activity.RESULT_CANCELED, null);
        }
    }
}
