package app.usage.adapter;

import android.app.Activity;

/** The rows of the app diary's today page. */
public final class TodayAppUsageAdapter extends AppUsageListAdapter {
    public final Activity activity;

    public TodayAppUsageAdapter(Activity activity) {
        this.activity = activity;
    }
}
