/*
 * Handles one click by the type fixed at construction, over the same two targets as
 * CancelClickListener. Type 0 requests a permission through AdRegistry before calling
 * ignoreBatteryOptimization; any other type moves from the guide to TelsaRaMainActivity.
 */
package app.main.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import permissioncore.AdRegistry;

import ora.lib.main.ui.activity.BaseMainActivity;
import ora.lib.telsara.ui.activity.TelsaRaGuideActivity;
import ora.lib.telsara.ui.activity.TelsaRaMainActivity;

/**
 * Type 0 expects a SuggestIgnoreBatteryOptimizationDialog. Any other type expects a
 * TelsaRaGuideActivity, and a mismatched target fails the cast.
 */
public final class TelsaRaClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public TelsaRaClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                BaseMainActivity.SuggestIgnoreBatteryOptimizationDialog suggestIgnoreBatteryOptimizationDialog = (BaseMainActivity.SuggestIgnoreBatteryOptimizationDialog) obj;
                FragmentActivity activity = suggestIgnoreBatteryOptimizationDialog.getActivity();
                // With no attached activity, both calls are skipped and, unlike
                // CancelClickListener, no event is logged.
                if (activity != null) {
                    AdRegistry.requestPermission(activity, 257);
                    suggestIgnoreBatteryOptimizationDialog.ignoreBatteryOptimization(activity);
                    return;
                }
                return;
            default:
                TelsaRaGuideActivity telsaRaGuideActivity = (TelsaRaGuideActivity) obj;
                // startActivity comes before finish, so the guide is still a live context when it
                // launches the main screen. After finish, pressing back from the main screen does
                // not return to the guide.
                telsaRaGuideActivity.startActivity(new Intent(telsaRaGuideActivity, TelsaRaMainActivity.class));
                telsaRaGuideActivity.finish();
                return;
        }
    }
}
