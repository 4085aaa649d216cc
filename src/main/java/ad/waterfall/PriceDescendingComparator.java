/*
 * Sorts waterfall ad units from highest to lowest price by negating Double.compare. For example,
 * prices 1.5 and 2.0 compare positive, so 2.0 comes first.
 */
package ad.waterfall;

import io.bidmachine.protobuf.Waterfall;

import java.util.Comparator;

public final class PriceDescendingComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        Waterfall.Configuration.AdUnit child = (Waterfall.Configuration.AdUnit) o1;
        Waterfall.Configuration.AdUnit parent = (Waterfall.Configuration.AdUnit) o2;
        return -Double.compare(child.getPrice(), parent.getPrice());
    }
}
