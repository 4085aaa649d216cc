/*
 * Runs when the recycle bin's confirm-delete dialog is accepted. It reads the adapter's selected
 * item strings, passes them to the presenter's showAddedItems, and logs
 * delete_similar_photos_in_recycle_bin with a bucketed count of them.
 */
package alvavel.ui.listener;

import app.lifecycle.Analytics;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.HashMap;

import ora.lib.alvavel.ui.activity.AlvaVelRecycleBinActivity;

import app.util.AppUtils;

public final class DeleteRecycleBinDialogListener implements DialogInterface.OnClickListener {

    public final AlvaVelRecycleBinActivity.ConfirmDeleteDialogFragment fragment;

    public DeleteRecycleBinDialogListener(final AlvaVelRecycleBinActivity.ConfirmDeleteDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final AlvaVelRecycleBinActivity activity = (AlvaVelRecycleBinActivity) this.fragment.getActivity();
        // One list serves both the presenter call and the count, so the logged range matches
        // exactly what was passed on.
        final ArrayList<String> selectedItems = activity.mAdapter.getSelectedItems();
        activity.presenterHolder.get().showAddedItems(selectedItems);
        final Analytics instance = Analytics.getInstance();
        final HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("range", AppUtils.formatCountRange(selectedItems.size()));
        instance.logEvent("delete_similar_photos_in_recycle_bin", hashMap);
    }
}
