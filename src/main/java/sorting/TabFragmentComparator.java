package sorting;

import java.util.Comparator;

import webtab.WebBrowserTabFragment;

/**
 * Orders tab fragments by when they were last brought to the front: order 1 puts the least
 * recently active first (the ones to drop first), any other order the most recent first.
 */
public final class TabFragmentComparator implements Comparator<Object> {
    public final int order;

    public TabFragmentComparator(int order) {
        this.order = order;
    }

    @Override
    public int compare(Object a, Object b) {
        long first = ((WebBrowserTabFragment) a).activeTimestamp;
        long second = ((WebBrowserTabFragment) b).activeTimestamp;
        return order == 1 ? Long.compare(first, second) : Long.compare(second, first);
    }
}
