/*
 * Orders ScoredEntries.Entry objects from highest score to lowest by comparing the second entry's
 * score with the first's.
 */
package media.sched;

import java.util.Comparator;

public final class DescendingIntComparator
        implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        ScoredEntries.Entry first = (ScoredEntries.Entry) o;
        return Integer.compare(((ScoredEntries.Entry) o1).score, first.score);
    }
}
