package app.util;

/** A thread-safe pool that keeps at most a fixed number of released instances. */
public class FixedPool<T> implements ObjectPool<T> {
    private final Object[] items;
    private int count;

    public FixedPool(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        items = new Object[maxSize];
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized T acquire() {
        if (count == 0) {
            return null;
        }
        count--;
        T item = (T) items[count];
        items[count] = null;
        return item;
    }

    /** False when the pool is full; releasing an instance that is already pooled is an error. */
    @Override
    public synchronized boolean release(T instance) {
        for (int i = 0; i < count; i++) {
            if (items[i] == instance) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        if (count < items.length) {
            items[count++] = instance;
            return true;
        }
        return false;
    }
}
