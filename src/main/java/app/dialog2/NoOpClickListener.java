/*
 * Dialog button listener whose onClick does nothing, for buttons that need no action.
 */
package app.dialog2;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
