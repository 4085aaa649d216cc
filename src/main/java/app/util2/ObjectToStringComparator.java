package app.util2;

import java.util.Comparator;

import comparisons.ValueMerger;

public final class ObjectToStringComparator
        implements Comparator {

    @Override
    public final int compare(Object left, Object right) {
        String lStr = (left != null) ? left.toString() : null;
        String rStr = (right != null) ? right.toString() : null;
        return ValueMerger.compare(lStr, rStr);
    }

}
