/*
 * Recycles objects: acquire takes the oldest pooled object or, when the pool is empty, a fresh one
 * from factory. release puts an object back unless maxSize of 10 are already held, in which case
 * it is dropped. Both methods lock pool, so threads may share one instance.
 */
package app.core;

import java.util.LinkedList;
import java.util.function.Supplier;

public final class ObjectPool<T> {
    public final Supplier<T> factory;
    public final LinkedList<T> pool = new LinkedList();
    public final int maxSize = 10;

    public ObjectPool(Supplier<T> factory) {
        this.factory = factory;
    }

    public final T acquire() {
        synchronized (this.pool) {
            if (this.pool.isEmpty()) {
                return this.factory.get();
            }
            T obj = this.pool.get(0);
            this.pool.remove(0);
            return obj;
        }
    }

    public final void release(T t) {
        synchronized (this.pool) {
            if (this.pool.size() < this.maxSize) {
                this.pool.add(t);
            }
        }
    }
}
