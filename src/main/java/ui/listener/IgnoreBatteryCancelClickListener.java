/*
 * Handles the cancel button of the ignore-battery dialog. It records a canceled event, then
 * dismisses the dialog and closes its host activity.
 */
package ui.listener;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.lifecycle.Analytics;

import ora.lib.common.ui.activity.SuggestIgnoreBatteryActivity;

public final class IgnoreBatteryCancelClickListener implements View.OnClickListener {
    public final SuggestIgnoreBatteryActivity.IgnoreBatteryDialogFragment dialogFragment;

    public IgnoreBatteryCancelClickListener(SuggestIgnoreBatteryActivity.IgnoreBatteryDialogFragment ignoreBatteryDialogFragment) {
        this.dialogFragment = ignoreBatteryDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        SuggestIgnoreBatteryActivity.IgnoreBatteryDialogFragment ignoreBatteryDialogFragment = this.dialogFragment;
        // Calling getClass on a null dialog throws NullPointerException before any event is
        // tracked.
        ignoreBatteryDialogFragment.getClass();
        Analytics.getInstance().track("PER_IgnoreBattery", com.apm.insight.e.a.c_2.a("result", "canceled", "from", "TaskResult"));
        FragmentActivity activity = ignoreBatteryDialogFragment.getActivity();
        // If the dialog is detached, only the event is recorded, and nothing is dismissed or
        // closed.
        if (activity != null) {
            ignoreBatteryDialogFragment.dismissSafely(activity);
            activity.finish();
        }
    }
}
