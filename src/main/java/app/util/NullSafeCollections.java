package app.util;

import java.util.Collection;
import java.util.function.BiFunction;

/** Null-safe emptiness checks and a left fold over a collection. */
public final class NullSafeCollections {
    private NullSafeCollections() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /** Feeds the accumulator and each element in turn to the function; returns the last result. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object fold(Collection<?> collection, Object initial, BiFunction function) {
        Object accumulator = initial;
        if (collection != null) {
            for (Object element : collection) {
                accumulator = function.apply(accumulator, element);
            }
        }
        return accumulator;
    }
}
