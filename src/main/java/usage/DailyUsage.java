package usage;

import recentappmodel.LaunchesItem;

/** The summed foreground time of one day; timestamp is the start of that day. */
public final class DailyUsage implements LaunchesItem {
    public final long timestamp;
    public long duration;

    public DailyUsage(long timestamp, long duration) {
        this.timestamp = timestamp;
        this.duration = duration;
    }
}
