/*
 * Click listener shared by two screens. Action 0 closes the video compress main screen. Any other
 * action restores the files selected in a FileRecycleBinActivity through its presenter and logs an
 * analytics event with a bucketed count.
 */
package app.videocompress.ui;

import android.view.View;

import java.util.HashMap;
import java.util.HashSet;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.videocompress.ui.activity.VideoCompressMainActivity;
import ora.lib.whatsappcleaner.ui.activity.FileRecycleBinActivity;

import app.lifecycle.Analytics;
import app.util.AppUtils;

public final class ToolbarActionListener implements View.OnClickListener {
    public final int actionId;
    public final AppBaseActivity activity;

    public ToolbarActionListener(AppBaseActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int actionId = this.actionId;
        AppBaseActivity activity = this.activity;
        switch (actionId) {
            case 0:
                int i = VideoCompressMainActivity.defaultValue;
                ((VideoCompressMainActivity) activity).finish();
                break;
            default:
                // For any non-zero action the activity must be a FileRecycleBinActivity, or the
                // cast throws.
                HashSet selectedItems = ((FileRecycleBinActivity)activity).adapter.selectedItems;
                ((FileRecycleBinActivity)activity).presenterHolder.getPresenter().restoreFiles(selectedItems);
                Analytics analytics = Analytics.getInstance();
                HashMap<String, Object> params = new HashMap<>();
                // The event records a range label from AppUtils.formatCountRange rather than the
                // exact count. The count comes from the same set object that was passed to
                // restoreFiles.
                params.put("range", AppUtils.formatCountRange(selectedItems.size()));
                analytics.logEvent("restore_similar_photos", params);
                break;
        }
    }
}
