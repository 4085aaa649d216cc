package collect;

import java.util.AbstractList;

/** A fixed list of scopes, made by {@link ScopeLists#of}. */
public final class ScopeList<E> extends AbstractList<E> {
    private final Object[] items;

    ScopeList(Object[] items) {
        this.items = items;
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
}
