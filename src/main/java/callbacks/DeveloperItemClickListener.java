package callbacks;

import android.content.Context;
import android.widget.Toast;

import listitem.DeveloperItem;
import ora.lib.applock.ui.activity.AppLockDeveloperActivity;

/**
 * Rows of the app lock developer screen. Row 1 ("Reset") clears the app lock settings
 * (preferences "app_lock"), so the app lock starts as on first use.
 */
public final class DeveloperItemClickListener implements DeveloperItem.OnItemClickListener {
    public final AppLockDeveloperActivity activity;

    public DeveloperItemClickListener(AppLockDeveloperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, int id) {
        if (id != 1) {
            return;
        }
        activity.getSharedPreferences("app_lock", Context.MODE_PRIVATE).edit().clear().apply();
        Toast.makeText(activity, "App lock reset", Toast.LENGTH_SHORT).show();
    }
}
