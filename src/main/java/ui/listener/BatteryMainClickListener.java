/*
 * A click handler for three unrelated screens, where the type code picks both the expected target
 * class and the action. Type 0 requests a permission through the ignore-battery dialog's host
 * activity and then dismisses the dialog. Type 1 dismisses the Samsung never-sleep dialog and
 * records a canceled event. Any other value closes the license debug activity.
 */
package ui.listener;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.lifecycle.Analytics;

import com.welvelix.license.ui.activity.LicenseDebugActivity;

import ora.lib.common.ui.activity.SuggestIgnoreBatteryActivity;
import ora.lib.main.ui.activity.BaseMainActivity;

import permissioncore.AdRegistry;

public final class BatteryMainClickListener implements View.OnClickListener {
    public final int type;
    /**
     * The target is held as Object, so the cast in onClick depends on the caller pairing it with
     * the matching type code.
     */
    public final Object target;

    public BatteryMainClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SuggestIgnoreBatteryActivity.IgnoreBatteryDialogFragment ignoreBatteryDialogFragment = (SuggestIgnoreBatteryActivity.IgnoreBatteryDialogFragment) this.target;
                FragmentActivity activity = ignoreBatteryDialogFragment.getActivity();
                // A dialog that is no longer attached to an activity has nothing to act on, so the
                // click does nothing.
                if (activity != null) {
                    AdRegistry.requestPermission(activity, 257);
                    ignoreBatteryDialogFragment.dismissSafely(activity);
                    return;
                }
                return;
            case 1:
                BaseMainActivity.SuggestSamsungNeverSleepDialog suggestSamsungNeverSleepDialog = (BaseMainActivity.SuggestSamsungNeverSleepDialog) this.target;
                FragmentActivity hostActivity = suggestSamsungNeverSleepDialog.getActivity();
                if (hostActivity != null) {
                    suggestSamsungNeverSleepDialog.dismissSafely(hostActivity);
                }
                // The cancel event is recorded even when the dialog was detached and could not be
                // dismissed.
                Analytics.getInstance().track("PER_SamsungNeverSleep", com.apm.insight.e.a.c_2.a("result", "canceled", "from", "MainUI"));
                return;
            default:
                LicenseDebugActivity licenseDebugActivity = (LicenseDebugActivity) this.target;
                licenseDebugActivity.finish();
                return;
        }
    }
}
