/*
 * Orders PricedSource objects by ascending price, using the price's own compareTo; any other
 * element type causes a ClassCastException.
 */
package ad.waterfall;

import bidding.PricedSource;

import java.util.Comparator;

public final class PriceComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        PricedSource firstSource = (PricedSource) first;
        PricedSource secondSource = (PricedSource) second;
        return firstSource.getPrice().compareTo(secondSource.getPrice());
    }
}
