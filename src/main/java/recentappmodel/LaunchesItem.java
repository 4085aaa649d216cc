package recentappmodel;

/** An entry of the recent-app presenter's launches list: a usage event or one day's usage, drawn as chart bars. */
public interface LaunchesItem {
}
