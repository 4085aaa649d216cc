package activitytracking;

/** The activity tracker that the app start hands to {@link core.TrackerRegistry} (one per process). */
public final class ActivityTracker {
}
