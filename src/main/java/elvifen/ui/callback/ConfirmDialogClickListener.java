/*
 * Handles a dialog button for one of two confirmations, picked by an integer code. Code 0 takes
 * the files currently selected in the main activity's adapter, passes them to deleteFiles and
 * reports their count to analytics. Any other code writes false to the realtime-monitor flag in
 * the "antivirus" preferences. The dialog field must be of the type its code casts to.
 */
package elvifen.ui.callback;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.dialog2.DisableAntivirusDialog;
import app.lifecycle.Analytics;
import elvifen.adapter.ElviFenAdapter;
import ora.lib.elvifen.model.FileInfo;
import ora.lib.elvifen.ui.activity.ElviFenMainActivity;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final int actionType;
    public final com.welvelix.common.ui.dialog.c_2.c_3 dialogTarget;

    public ConfirmDialogClickListener(com.welvelix.common.ui.dialog.c_2.c_3 dialog, int actionType) {
        this.actionType = actionType;
        this.dialogTarget = dialog;
    }

    @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (actionType) {
                case 0:
                    ElviFenMainActivity activity = (ElviFenMainActivity) ((ElviFenMainActivity.ConfirmDeleteDialog) dialogTarget).getActivity();
                    // A dialog no longer attached to an activity returns here, so nothing is
                    // deleted or logged.
                    if (activity == null) return;
                    ElviFenAdapter adapter = activity.adapter;
                    // Copying the selection means later changes to the adapter's own set do not
                    // alter the set being deleted or counted.
                    Set<FileInfo> selectedFiles = new HashSet<>(adapter.selectedFiles);
                    activity.presenterHolder.a().deleteFiles(selectedFiles);
                    Analytics analytics = Analytics.getInstance();
                    int size = selectedFiles.size();
                    HashMap params = new HashMap();
                    // For example, three selected files send the event with count 3.
                    params.put("count", Integer.valueOf(size));
                    analytics.sendEvent("click_delete_in_big_files", params);
                    break;
                default:
                    Context context = ((DisableAntivirusDialog) dialogTarget).getContext();
                    SharedPreferences sharedPreferences = context.getSharedPreferences("antivirus", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
                    if (editor != null) {
                        editor.putBoolean("is_realtime_monitor_enabled", false);
                        // apply writes to disk asynchronously, so the flag may not yet be
                        // persisted when onClick returns, though later reads through the same
                        // preferences already see it.
                        editor.apply();
                    }
                    break;
            }
        }
    }
