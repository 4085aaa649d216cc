package app.usage.model;

import java.util.ArrayList;
import java.util.List;

/** App usage over a period: one entry per app that was in the foreground, and their total. */
public class AppUsageData {
    /** One app's time in the foreground. */
    public static class AppUsage {
        public final String packageName;
        public long usageTime;
        public long lastTimeUsed;

        public AppUsage(String packageName, long usageTime, long lastTimeUsed) {
            this.packageName = packageName;
            this.usageTime = usageTime;
            this.lastTimeUsed = lastTimeUsed;
        }
    }

    public final List<AppUsage> usages = new ArrayList<>();
    /** Sum of the entries' usage times, in milliseconds. */
    public long totalUsageTime;

    public void add(String packageName, long usageTime, long lastTimeUsed) {
        usages.add(new AppUsage(packageName, usageTime, lastTimeUsed));
        totalUsageTime += usageTime;
    }

    public int size() {
        return usages.size();
    }
}
