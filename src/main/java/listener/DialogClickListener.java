package listener;

import android.content.DialogInterface;

import ora.lib.emptyfolder.ui.activity.sd.RequireDocumentApiForSDCardActivity;

/**
 * A dialog's confirm button, picked by kind. Kind 7: the SD card permission dialog's "authorize"
 * starts the request (the guide, then the system folder picker).
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int kind;

    public DialogClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RequireDocumentApiForSDCardActivity activity = (RequireDocumentApiForSDCardActivity)
                ((RequireDocumentApiForSDCardActivity.SdCardPermissionDialog) owner).getActivity();
        if (activity != null) {
            activity.requestSdCardPermission();
        }
    }
}
