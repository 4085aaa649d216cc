package activitystate;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that are created and not yet destroyed, in creation order. ThinkActivity adds
 * itself in onCreate and removes itself in onDestroy (both on the main thread).
 */
public final class ActivityRegistry {
    private static volatile ActivityRegistry instance;

    public final List<Activity> activities = new ArrayList<>();

    public static ActivityRegistry getInstance() {
        if (instance == null) {
            synchronized (ActivityRegistry.class) {
                if (instance == null) {
                    instance = new ActivityRegistry();
                }
            }
        }
        return instance;
    }

    /** The most recently created activity that is still alive, or null. */
    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
