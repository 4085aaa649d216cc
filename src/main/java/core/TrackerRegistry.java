package core;

import activitytracking.ActivityTracker;

import app.core.ThLogger;

/** Holds the process's activity tracker; it is set once, at app start. */
public final class TrackerRegistry {
    public static final ThLogger logger = new ThLogger("TrackerRegistry");
    private static volatile TrackerRegistry instance;

    public ActivityTracker tracker;

    public static TrackerRegistry getInstance() {
        if (instance == null) {
            synchronized (TrackerRegistry.class) {
                if (instance == null) {
                    instance = new TrackerRegistry();
                }
            }
        }
        return instance;
    }
}
