package recentappmodel;

/** An entry of the recent-app presenter's screen-time list: one app's total usage time in the range. */
public interface ScreenTimeItem {
}
