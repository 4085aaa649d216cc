/*
 * An unmodifiable list of at least six items. of takes six fixed arguments plus any number more
 * and copies them in argument order into a new ArrayList, which is wrapped read-only. get and size
 * delegate to it, and the list is never exposed.
 */
package collections;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** An unmodifiable list of items in the order given (like Guava's ImmutableList.of). */
public final class ImmutableItems<E> extends AbstractList<E> {
    private final List<E> items;

    private ImmutableItems(List<E> items) {
        this.items = Collections.unmodifiableList(items);
    }

    @SafeVarargs
    public static <E> ImmutableItems<E> of(E e1, E e2, E e3, E e4, E e5, E e6, E... others) {
        List<E> list = new ArrayList<>(Arrays.asList(e1, e2, e3, e4, e5, e6));
        // Extra items follow the fixed six. For example, of(a, b, c, d, e, f, g) has size 7 with g
        // at index 6.
        list.addAll(Arrays.asList(others));
        return new ImmutableItems<>(list);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
