/*
 * Descending comparator whose type picks the data: type 0 orders AppLaunchInfo by backgroundCount,
 * which setFilterType uses for the background tab, and any other type orders StatEntry by
 * firstMetric. Example: background counts 5 and 0 sort as 5 then 0.
 */
package app.recent.usage;

import app.recent.model.AppLaunchInfo;
import app.stats.StatEntry;

import java.util.Comparator;

public final class StatisticsDurationComparator implements Comparator {
    public final int type;

    public StatisticsDurationComparator(int type) {
        this.type = type;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (type) {
            case 0:
                AppLaunchInfo appItem1 = (AppLaunchInfo) first;
                AppLaunchInfo appItem2 = (AppLaunchInfo) second;
                return Integer.compare(appItem2.backgroundCount, appItem1.backgroundCount);
            default:
                StatEntry statisticsItem1 = (StatEntry) first;
                StatEntry statisticsItem2 = (StatEntry) second;
                long l1 = statisticsItem1.firstMetric;
                return Long.compare(statisticsItem2.firstMetric, l1);
        }
    }
}
