package app.util;

/** A pool of reusable instances: acquire one (null when empty), release it back when done. */
public interface ObjectPool<T> {
    T acquire();

    boolean release(T instance);
}
