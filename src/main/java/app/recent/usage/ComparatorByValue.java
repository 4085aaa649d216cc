/*
 * Sorts in descending order. sortKind 0 orders AppUsage records by usageTime, and any other value
 * orders CountedItem objects by count, largest first.
 */
package app.recent.usage;

import java.util.Comparator;

import items.CountedItem;
import usage.AppUsage;

//Comparator
public final class ComparatorByValue implements Comparator {

    public final int sortKind;

    public ComparatorByValue(int sortKind) {
        this.sortKind = sortKind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (sortKind) {
            case 0: {
                final AppUsage usage1 = (AppUsage) o1;
                final AppUsage usage2 = (AppUsage) o2;
                // DESC
                return Long.compare(usage2.usageTime, usage1.usageTime);
            }
            default : {
                final CountedItem p1 = (CountedItem) o1;
                final CountedItem p2 = (CountedItem) o2;
                return (int) (p2.count - p1.count);
            }
        }
    }

}
