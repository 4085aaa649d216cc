package app.recent.model;

import recentappmodel.LaunchesItem;

/** One foreground session of an app: when it started and how long it lasted, in milliseconds. */
public final class UsageEvent implements LaunchesItem {
    public final String packageName;
    public final long startTime;
    public final long duration;

    public UsageEvent(String packageName, long startTime, long duration) {
        this.packageName = packageName;
        this.startTime = startTime;
        this.duration = duration;
    }
}
