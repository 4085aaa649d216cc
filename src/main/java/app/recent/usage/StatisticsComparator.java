/*
 * Descending comparator whose type picks the data: type 0 orders AppLaunchInfo by foregroundCount,
 * and any other type orders StatEntry by secondMetric. Example: foreground counts 2 and 7 sort as
 * 7 then 2.
 */
package app.recent.usage;

import app.recent.model.AppLaunchInfo;
import app.stats.StatEntry;

import java.util.Comparator;

public final class StatisticsComparator implements Comparator {
    public final int type;

    public StatisticsComparator(int type) {
        this.type = type;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (type) {
            case 0:
                AppLaunchInfo appItem1 = (AppLaunchInfo) first;
                AppLaunchInfo appItem2 = (AppLaunchInfo) second;
                // The arguments are swapped so the largest value comes first.
                return Integer.compare(appItem2.foregroundCount, appItem1.foregroundCount);
            default:
                StatEntry statisticsItem1 = (StatEntry) first;
                StatEntry statisticsItem2 = (StatEntry) second;
                long l1 = statisticsItem1.secondMetric;
                return Long.compare(statisticsItem2.secondMetric, l1);
        }
    }
}
