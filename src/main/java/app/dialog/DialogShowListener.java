/*
 * Runs when an alert dialog appears and restyles its buttons from the builder's settings. All
 * three buttons lose all-caps, and the positive and negative buttons get colors. When the builder
 * says the positive button should not dismiss, its click is rerouted through ConfirmClickListener
 * type 0.
 */
package app.dialog;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.welvelix.common.ui.dialog.AlertDialogFragment;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialogFragment.Builder dialogBuilder;
    public final AlertDialog alertDialog;

    public DialogShowListener(AlertDialogFragment.Builder dialogBuilder, AlertDialog alertDialog) {
        this.dialogBuilder = dialogBuilder;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // The buttons are looked up here because the dialog's views are only set up once it is
        // shown.
        Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setAllCaps(false);
        if (dialogBuilder.hasPositiveButtonTextColor) {
            positiveButton.setTextColor(dialogBuilder.positiveButtonTextColor);
        }

        Button neutralButton = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        neutralButton.setAllCaps(false);

        Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setAllCaps(false);
        if (dialogBuilder.hasNegativeButtonTextColor) {
            negativeButton.setTextColor(dialogBuilder.negativeButtonTextColor);
        } else {
            // The negative button falls back to the builder's default color, while the positive
            // button keeps the theme color when none is set.
            negativeButton.setTextColor(dialogBuilder.defaultNegativeButtonTextColor);
        }

        // Replacing the button's click listener bypasses the dialog's built-in dismiss, so the
        // dialog stays open and only the builder's positive listener runs.
        if (!dialogBuilder.positiveButtonAutoDismiss) {
            positiveButton.setOnClickListener(new ConfirmClickListener(0, dialogBuilder, dialog));
        }
    }
}
