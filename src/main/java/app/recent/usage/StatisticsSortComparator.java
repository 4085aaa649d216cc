package app.recent.usage;

import app.recent.model.AppLaunchInfo;
import app.stats.StatEntry;

import java.util.Comparator;

/**
 * Type 0 orders AppLaunchInfo by total launches, and any other type orders StatEntry by
 * thirdMetric, both descending.
 */
public final class StatisticsSortComparator implements Comparator {
    public final int type;

    public StatisticsSortComparator(int type) {
        this.type = type;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (type) {
            case 0:
                AppLaunchInfo statisticsItem1 = (AppLaunchInfo) first;
                AppLaunchInfo statisticsItem2 = (AppLaunchInfo) second;
                // Total is foreground plus background, so 4+1=5 sorts ahead of 2+2=4.
                return Integer.compare(statisticsItem2.foregroundCount + statisticsItem2.backgroundCount, statisticsItem1.foregroundCount + statisticsItem1.backgroundCount);
            default:
                StatEntry f1 = (StatEntry) first;
                StatEntry f2 = (StatEntry) second;
                long l1 = f1.thirdMetric;
                long l2 = f2.thirdMetric;
                return Long.compare(l2, l1);
        }
    }
}
