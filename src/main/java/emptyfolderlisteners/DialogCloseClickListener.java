/*
 * A click listener that closes the dialog it was built with.
 */
package emptyfolderlisteners;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/** Close icon of a dialog: dismisses it. */
public final class DialogCloseClickListener implements View.OnClickListener {
    public final DialogFragment dialog;

    public DialogCloseClickListener(DialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Unlike dismiss, this does not throw once the activity's state is saved.
        dialog.dismissAllowingStateLoss();
    }
}
