/*
 * Dialog button handler that ends the SD card permission screen, reporting RESULT_CANCELED to
 * whatever started it.
 */
package app.documents;

import android.app.Activity;
import android.content.DialogInterface;

import ora.lib.emptyfolder.ui.activity.sd.RequireDocumentApiForSDCardActivity;

/**
 * The dialog fragment whose hosting activity is ended; that activity is looked up at click time.
 */
public final class CancelDocumentsClickListener implements DialogInterface.OnClickListener {
    public final RequireDocumentApiForSDCardActivity.SdCardPermissionDialog owner;

    public CancelDocumentsClickListener(RequireDocumentApiForSDCardActivity.SdCardPermissionDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Set before finish so the caller receives it.
        this.owner.getActivity().setResult(Activity.RESULT_CANCELED);
        this.owner.getActivity().finish();
    }
}
