/*
 * Orders Comparable values that may be null, putting null first and otherwise using compareTo; the
 * String overload reuses this.
 */
package comparisons;

/** Null-safe comparisons: null sorts before any value. */
public final class ValueMerger {
    private ValueMerger() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int compareValues(Comparable a, Comparable b) {
        // The same reference, including two nulls, gives 0 before the null checks run.
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    public static int compare(String a, String b) {
        return compareValues(a, b);
    }
}
