package recentappmodel;

/** An entry of the recent-app presenter's launch list: one app with its foreground and background launches. */
public interface RecentAppItem {
}
