/*
 * Confirmation button handler on the main screen. It dismisses the dialog, opens ShredFileActivity
 * for the adapter's current file list, logs the shred request and closes the main screen.
 */
package app.shredder.ui;

import android.content.DialogInterface;
import android.content.Intent;

import app.lifecycle.Analytics;
import common.utils.DeepLinkRouter;

import java.util.ArrayList;
import java.util.HashMap;

import ora.lib.quanonex.ui.activity.QuanoNexMainActivity;
import ora.lib.quanonex.ui.activity.ShredFileActivity;

public final class ShredConfirmListener implements DialogInterface.OnClickListener {
    public final QuanoNexMainActivity activity;

    public ShredConfirmListener(final QuanoNexMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        final QuanoNexMainActivity activity = this.activity;
        final ArrayList files = activity.fileAdapter.items;
        final Intent intent = new Intent(activity, ShredFileActivity.class);
        // The file list travels through DeepLinkRouter under a fixed key rather than as an intent
        // extra; the intent itself carries no data.
        DeepLinkRouter.getInstance().putData(files, "shred_file://shred_files");
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
        final Analytics analytics = Analytics.getInstance();
        final HashMap<String, Object> params = new HashMap<>();
        int size;
        if (files == null) {
            // A null list is logged as -1, so it can be told apart from an empty list, which logs
            // 0.
            size = -1;
        }
        else {
            size = files.size();
        }
        params.put("count", size);
        analytics.sendEvent("ACT_QuanoNexShredFile", params);
        activity.finish();
    }
}
