/*
 * Forwards a list item click in an alert dialog to the builder's itemClickListener with the
 * clicked position, then closes the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import com.welvelix.common.ui.dialog.AlertDialogFragment;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertDialogFragment.Builder builder;
    public final Dialog dialog;

    public ItemClickListener(AlertDialogFragment.Builder builder, AlertDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // With no listener set, the click is ignored and the dialog stays open. The dismiss comes
        // after the callback, so the callback still sees the open dialog.
        if (builder.itemClickListener != null) {
            builder.itemClickListener.onClick(dialog, position);
            dialog.dismiss();
        }
    }
}
