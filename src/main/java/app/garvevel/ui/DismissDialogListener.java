/*
 * Dialog button listener that only dismisses its dialog; it serves as the Cancel action of the
 * remove-location confirmation.
 */
package app.garvevel.ui;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
    }
}
