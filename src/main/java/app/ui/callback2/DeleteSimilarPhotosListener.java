/*
 * Confirms deletion in the recycle bin. On the dialog button, it passes the adapter's selected
 * items to the presenter's deleteFiles. It then logs an analytics event with the selection size,
 * grouped into a range by AppUtils.formatCountRange.
 */
package app.ui.callback2;

import android.content.DialogInterface;

import app.lifecycle.Analytics;
import app.util.AppUtils;

import java.util.HashMap;
import java.util.HashSet;

import ora.lib.whatsappcleaner.ui.activity.FileRecycleBinActivity;

public final class DeleteSimilarPhotosListener implements DialogInterface.OnClickListener {
    public final FileRecycleBinActivity.DeleteConfirmDialogFragment dialogFragment;

    public DeleteSimilarPhotosListener(FileRecycleBinActivity.DeleteConfirmDialogFragment deleteConfirmDialogFragment) {
        this.dialogFragment = deleteConfirmDialogFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        FileRecycleBinActivity fileRecycleBinActivity = (FileRecycleBinActivity) this.dialogFragment.getActivity();
        HashSet hashSet = fileRecycleBinActivity.adapter.selectedItems;
        // The count is taken after deleteFiles runs, so the logged range depends on whether
        // deleteFiles leaves this same set unchanged.
        fileRecycleBinActivity.presenterHolder.getPresenter().deleteFiles(hashSet);
        Analytics analytics = Analytics.getInstance();
        HashMap hashMap = new HashMap();
        hashMap.put("range", AppUtils.formatCountRange(hashSet.size()));
        analytics.logEvent("delete_similar_photos_in_recycle_bin", hashMap);
    }
}
