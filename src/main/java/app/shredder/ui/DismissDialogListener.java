/*
 * Dismisses the dialog on any button click, whichever button index is passed.
 */
package app.shredder.ui;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
    }
}
