/*
 * Descending comparator whose type picks the data: type 0 orders AppLaunchInfo by foreground plus
 * background count, which the total tab uses, and any other type orders StatEntry by thirdMetric.
 * Example: sums 6 and 3 sort as 6 then 3.
 */
package app.recent.usage;

import app.recent.model.AppLaunchInfo;
import app.stats.StatEntry;

import java.util.Comparator;

public final class StatisticsSortComparator implements Comparator {
    public final int type;

    public StatisticsSortComparator(int type) {
        this.type = type;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (type) {
            case 0:
                AppLaunchInfo firstInfo = (AppLaunchInfo) first;
                AppLaunchInfo secondInfo = (AppLaunchInfo) second;
                return Integer.compare(secondInfo.foregroundCount + secondInfo.backgroundCount, firstInfo.foregroundCount + firstInfo.backgroundCount);
            default:
                StatEntry firstEntry = (StatEntry) first;
                StatEntry secondEntry = (StatEntry) second;
                return Long.compare(secondEntry.thirdMetric, firstEntry.thirdMetric);
        }
    }
}
