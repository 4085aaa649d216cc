/*
 * Wraps an array as a read-only list. Adding and setting keep AbstractList's throwing behaviour,
 * while get and size read the array directly. copyOf keeps its own array taken from the source,
 * and toArray hands out copies.
 */
package collect;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;

/** A list that cannot be changed after it is made. */
public final class FixedList<E> extends AbstractList<E> {
    /**
     * Shared empty instance, declared with a raw type so it can be used for any element type.
     */
    public static final FixedList EMPTY = new FixedList<>(new Object[0]);

    private final Object[] items;

    private FixedList(Object[] items) {
        this.items = items;
    }

    public static <E> FixedList<E> copyOf(Collection<? extends E> source) {
        return new FixedList<>(source.toArray());
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    @Override
    public Object[] toArray() {
        // Returns a copy, so writes to the returned array leave the list unchanged.
        return Arrays.copyOf(items, items.length);
    }
}
