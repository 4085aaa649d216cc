/*
 * Opens the system settings screen for one special-access item when its row is tapped. The host
 * activity is reached through the adapter's listener, cast to m_2, whose field a is cast to
 * SpecialAccessFragment; a detached fragment yields no activity and the click is dropped. The
 * item's type picks one settings action and logs one "CLK_PM_SpecialAccess" event whose "to" value
 * names the target screen. The ad manager's start time is reset just before the activity is
 * started.
 */
package app.notify.special;

import ad.appopen.AdManager;

import app.lifecycle.Analytics;
import app.notify.model.SpecialAccessItem;
import app.permission.SpecialAccessFragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.facebook.login.m_2;

import java.util.HashMap;

public final class SpecialAccessClickListener implements View.OnClickListener {
    public final SpecialAccessAdapter adapter;
    public final SpecialAccessItem item;

    public SpecialAccessClickListener(SpecialAccessAdapter adapter, SpecialAccessItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Intent intent;
        // Both casts must hold: the adapter's listener has to be an m_2 whose a field is a
        // SpecialAccessFragment, otherwise this throws ClassCastException.
        Activity activity = ((SpecialAccessFragment) ((m_2) adapter.listener).a).getActivity();
        if (activity == null) return;
        // Types 0 to 5 map in order to the overlay, do-not-disturb, write-settings,
        // notification-listener, battery-optimization and usage-access screens; for example, type
        // 3 logs "NotificationAccess" and opens the notification listener settings.
        switch (item.type) {
            case 0: {
                HashMap<String, Object> params = new HashMap<>();
                params.put("to", "DisplayOnTop");
                Analytics.getInstance().sendEvent("CLK_PM_SpecialAccess", params);
                intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                break;
            }
            case 1: {
                HashMap<String, Object> params = new HashMap<>();
                params.put("to", "DoNotDisturb");
                Analytics.getInstance().sendEvent("CLK_PM_SpecialAccess", params);
                intent = new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
                break;
            }
            case 2: {
                HashMap<String, Object> params = new HashMap<>();
                params.put("to", "ChangeSystemSettings");
                Analytics.getInstance().sendEvent("CLK_PM_SpecialAccess", params);
                intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                break;
            }
            case 3: {
                HashMap<String, Object> params = new HashMap<>();
                params.put("to", "NotificationAccess");
                Analytics.getInstance().sendEvent("CLK_PM_SpecialAccess", params);
                intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                break;
            }
            case 4: {
                HashMap<String, Object> params = new HashMap<>();
                params.put("to", "OptimizeBatteryUsage");
                Analytics.getInstance().sendEvent("CLK_PM_SpecialAccess", params);
                intent = new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
                break;
            }
            case 5: {
                HashMap<String, Object> params = new HashMap<>();
                params.put("to", "UsageDataAccess");
                Analytics.getInstance().sendEvent("CLK_PM_SpecialAccess", params);
                intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
                break;
            }
            default:
                // Any other type logs no event and opens nothing.
                intent = null;
        }
        if (intent != null) {
            // Reset only when a screen is actually about to start.
            AdManager.getInstance().resetStartTime();
            activity.startActivity(intent);
        }
    }
}
