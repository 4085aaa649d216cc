/*
 * Handles one click whose effect depends on the type fixed at construction. Type 0 acts on the
 * battery optimization dialog's activity and logs an analytics event; any other type closes the
 * guide activity.
 */
package app.main.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.lifecycle.Analytics;

import ora.lib.main.ui.activity.BaseMainActivity;
import ora.lib.telsara.ui.activity.TelsaRaGuideActivity;

/**
 * Cancel action shared by two targets. Type 0 expects a SuggestIgnoreBatteryOptimizationDialog and
 * any other type a TelsaRaGuideActivity.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public CancelClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                BaseMainActivity.SuggestIgnoreBatteryOptimizationDialog suggestIgnoreBatteryOptimizationDialog = (BaseMainActivity.SuggestIgnoreBatteryOptimizationDialog) target;
                FragmentActivity activity = suggestIgnoreBatteryOptimizationDialog.getActivity();
                // getActivity gives null once the dialog is detached. In that case
                // ignoreBatteryOptimization is skipped, but the event below is still logged.
                if (activity != null) {
                    suggestIgnoreBatteryOptimizationDialog.ignoreBatteryOptimization(activity);
                }
                // Logged under PER_IgnoreBattery with the strings result, canceled, from and
                // MainUI passed to the helper, whether or not an activity was found.
                Analytics.getInstance().logEvent("PER_IgnoreBattery", com.apm.insight.e.a.c_2.a("result", "canceled", "from", "MainUI"));
                return;
            default:
                TelsaRaGuideActivity telsaRaGuideActivity = (TelsaRaGuideActivity) target;
                telsaRaGuideActivity.finish();
                return;
        }
    }
}
