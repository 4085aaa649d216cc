package launcher;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts a screen of the app by its class.
 */
public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    public static void launch(Activity activity, Class<?> activityClass) {
        activity.startActivity(new Intent(activity, activityClass));
    }

    public static void start(Activity activity, Class<?> activityClass) {
        launch(activity, activityClass);
    }
}
