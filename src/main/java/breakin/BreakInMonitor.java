package breakin;

import android.app.Activity;
import android.view.View;

import launcher.ScreenLauncher;

/** Click on a "grant" button: opens the system screen where usage access is granted to the app. */
public final class BreakInMonitor implements View.OnClickListener {
    public final Activity activity;
    public final int variant;

    public BreakInMonitor(Activity activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public void onClick(View view) {
        ScreenLauncher.requestUsageAccess(activity);
    }
}
