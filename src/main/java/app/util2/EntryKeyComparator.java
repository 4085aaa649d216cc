/*
 * Orders Map entries by their String keys through ValueMerger.compareValues. A non-entry argument
 * or a non-String key throws ClassCastException.
 */
package app.util2;

import comparisons.ValueMerger;

import java.util.Comparator;
import java.util.Map;

public final class EntryKeyComparator implements Comparator {
    @Override
    public final int compare(Object o, Object o2) {
        Map.Entry entry;
        Map.Entry entry2;
        entry = (Map.Entry) o;
        entry2 = (Map.Entry) o2;
        return ValueMerger.compareValues((String) entry.getKey(), (String) entry2.getKey());
    }
}
