package app.util;

/**
 * A growing queue kept as linked arrays: each array holds 4 items, and its slot 4 links the next
 * array. Items are read by walking from {@link #head}; a null slot ends the items.
 */
public final class ObjectLinkedArray<T> {
    public static final int CAPACITY = 4;
    public final Object[] head;
    public Object[] tail;
    public int offset;

    public ObjectLinkedArray() {
        this.head = new Object[CAPACITY + 1];
        this.tail = head;
    }

    public void add(T value) {
        if (offset == CAPACITY) {
            Object[] next = new Object[CAPACITY + 1];
            tail[CAPACITY] = next;
            tail = next;
            offset = 0;
        }
        tail[offset] = value;
        offset++;
    }
}
