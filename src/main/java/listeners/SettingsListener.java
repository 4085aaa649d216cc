/*
 * Callback whose single target is used in two ways. Toggle clicks treat it as the developer
 * activity and persist a debug flag. Analytics events treat it as an AnalyticsProxy and forward
 * the bundle to the proxy's current event receiver.
 */
package listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import breadcrumbs.EventReceiver;

import com.welvelix.common.ui.thinklist.ThinkToggleItem;

import crashanalytics.AnalyticsProxy;

import ora.lib.ads.ui.view.NativeAppOpenTopBar;
import ora.lib.alvavel.ui.activity.AlvaVelDeveloperActivity;

public final class SettingsListener implements NativeAppOpenTopBar.ClickCallback, ThinkToggleItem.ToggleButtonClickListener, EventReceiver {

    public final Object target;

    public SettingsListener(Object target) {
        this.target = target;
    }

    @Override
    public void onToggleButtonClicked(int id, boolean isOn) {
        // This cast requires the target to be a AlvaVelDeveloperActivity. onEvent instead
        // requires an AnalyticsProxy.
        AlvaVelDeveloperActivity activity = (AlvaVelDeveloperActivity) this.target;
        int defaultFlag = AlvaVelDeveloperActivity.DEFAULT_FLAG;
        // Only toggle id 1 has an effect: it stores isOn as show_debug_info in the private
        // similar_photo preferences, and other ids do nothing.
        if (id == 1) {
            SharedPreferences sharedPreferences = activity.getSharedPreferences("similar_photo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
            if (editor != null) {
                editor.putBoolean("show_debug_info", isOn);
                // apply() writes asynchronously, and the null checks skip the write silently if no
                // preferences or editor came back.
                editor.apply();
            }
        }
    }

    /**
     * Reads the proxy's event receiver at call time, so events follow any later swap made by
     * NativeAdCallbacks.handle.
     */
    @Override
    public void onEvent(Bundle bundle) {
        ((AnalyticsProxy) this.target).eventReceiver.onEvent(bundle);
    }
}
