package helper;

import android.app.Activity;

/**
 * Small per-activity helper kept by BaseActivity: remembers whether the activity has been
 * shown at least once.
 */
public final class ActivityHelper {
    public boolean shownOnce;

    public void onShown(Activity activity) {
        shownOnce = true;
    }
}
