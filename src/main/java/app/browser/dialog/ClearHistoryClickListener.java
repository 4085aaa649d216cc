/*
 * Handles the confirm button of the browser exit sheet. It dismisses the sheet, saves the checkbox
 * choice, and queues WebBrowserHouseKeepService with that choice. It then either finishes the
 * activity or, when clearing was chosen, plays a completion animation instead. ExitConfirmFragment
 * presets the checkbox from the saved preference, so whatever is saved here becomes the next
 * default.
 */
package app.browser.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.app.JobIntentService;
import androidx.core.content.ContextCompat;

import antivirus.security.clean.master.battery.ora.R;

import browserui.TaskCompleteRunnable;


import ora.lib.main.ui.view.TaskCompleteAnimView;
import ora.lib.oblebex.service.WebBrowserHouseKeepService;
import ora.lib.oblebex.ui.activity.WebBrowserActivity;

public final class ClearHistoryClickListener implements View.OnClickListener {
    public final ExitConfirmFragment fragment;
    public final CheckBox clearHistoryCheckBox;

    public ClearHistoryClickListener(ExitConfirmFragment exitConfirmFragment, CheckBox checkBox) {
        this.fragment = exitConfirmFragment;
        this.clearHistoryCheckBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        WebBrowserActivity activity = (WebBrowserActivity) this.fragment.getActivity();
        // When the fragment is no longer attached, getActivity() returns null and the click does
        // nothing: nothing is saved, no service is queued and the activity is not finished.
        if (activity != null) {
            this.fragment.dismissDialog(activity);
            boolean isChecked = this.clearHistoryCheckBox.isChecked();
            // This is the same file and key ExitConfirmFragment reads to preset the checkbox.
            SharedPreferences sharedPreferences = activity.getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
            if (edit != null) {
                edit.putBoolean("clear_history_on_exit", isChecked);
                edit.apply();
            }
            Intent intent = new Intent(activity, WebBrowserHouseKeepService.class);
            // The service is queued on both paths with the checkbox state in "clear_all".
            // Housekeeping therefore runs even when history is kept; only the flag it receives
            // differs.
            intent.putExtra("clear_all", isChecked);
            int jobState = WebBrowserHouseKeepService.DEFAULT_VALUE;
            JobIntentService.enqueueWork(activity, WebBrowserHouseKeepService.class, 1009, intent);
            // Only the clearing path shows the "data cleaned" screen. It returns early and never
            // reaches finish() below.
            if (isChecked) {
                activity.isNavigating = true;
                TextView greatView = (TextView) activity.findViewById(R.id.tv_great);
                TextView dataCleanedView = (TextView) activity.findViewById(R.id.tv_data_cleaned);
                TaskCompleteAnimView taskCompleteAnimView = (TaskCompleteAnimView) activity.findViewById(R.id.task_complete_anim_view);
                taskCompleteAnimView.setTaskCompleteAnimViewListener(new com.applovin.impl.sdk.nativeAd.l(activity));
                TaskCompleteRunnable taskCompleteRunnable = new TaskCompleteRunnable(activity, taskCompleteAnimView, dataCleanedView, greatView);
                // The exit animation is posted to the view's queue rather than started inline. The
                // runnable it receives holds the completion views found above, so they must exist
                // in the activity layout.
                activity.exitAnimView.post(() -> activity.exitAnimView.startExitAnimation(taskCompleteRunnable));
                activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.bg_browser_clean_complete));
                return;
            }
            // Reached only when the box is unchecked. The activity closes right away, after the
            // service has been queued.
            activity.finish();
        }
    }
}
