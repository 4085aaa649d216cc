package actions;

import android.view.View;

import app.update.UpdateDialog;

/**
 * Click listener of the update dialog, chosen by index. Index 3 ("Not now") closes the dialog
 * and leaves the update for later.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object target;
    public final int index;

    public IndexedClickListener(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        UpdateDialog dialog = (UpdateDialog) target;
        // A detached dialog has no activity; then there is nothing left to close.
        if (dialog.getActivity() != null) {
            dialog.dismissSafely(dialog.getActivity());
        }
    }
}
