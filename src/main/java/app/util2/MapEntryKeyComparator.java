/*
 * Orders Map.Entry objects by their String keys. compareValues puts a null key first, and a key
 * that is not a String throws ClassCastException.
 */
package app.util2;

import java.util.Comparator;
import java.util.Map;

public final class MapEntryKeyComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues((String) ((Map.Entry) first).getKey(), (String) ((Map.Entry) second).getKey());
    }
}
