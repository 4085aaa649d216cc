/*
 * A dialog button listener with an empty onClick, for buttons whose press should only do what the
 * dialog itself does.
 */
package app.dialog;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
