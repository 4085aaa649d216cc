package collections;

import java.util.Collection;

/** Small checks on lists. */
public final class ListUtils {
    private ListUtils() {
    }

    /** True for null and for an empty collection. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
