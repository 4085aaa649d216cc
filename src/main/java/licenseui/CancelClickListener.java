package licenseui;

import android.content.DialogInterface;

/**
 * Cancel button of a licence dialog: closes the dialog and does nothing else.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
