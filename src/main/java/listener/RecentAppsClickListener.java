package listener;

import android.content.Intent;
import android.view.View;

import ora.lib.battery.ui.activity.BatteryInfoMainActivity;
import ora.lib.recentapp.ui.activity.RecentAppMainActivity;

/** The "recent apps" button of the battery info screen: opens the recent apps screen. */
public final class RecentAppsClickListener implements View.OnClickListener {
    public final BatteryInfoMainActivity activity;

    public RecentAppsClickListener(BatteryInfoMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, RecentAppMainActivity.class));
    }
}
