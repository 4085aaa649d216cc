/*
 * Orders z5_2 values by comparing their p() results with ValueMerger.compareValues. Other argument
 * types throw ClassCastException.
 */
package app.util2;

import ads_mobile_sdk.z5_2;

import comparisons.ValueMerger;

import java.util.Comparator;

public final class ValueComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        z5_2 first = (z5_2) obj;
        z5_2 second = (z5_2) obj2;
        return ValueMerger.compareValues(first.p(), second.p());
    }
}
