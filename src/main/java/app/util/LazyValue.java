/*
 * Thread-safe lazy holder that asks its supplier for the value on the first get and returns the
 * stored value afterwards.
 */
package app.util;

import app.widget.update.HandlerThreadSupplier;

import java.util.function.Supplier;

/**
 * Uses double-checked locking. The supplier is called only while the flag is false and under the
 * lock, so at most one call succeeds.
 */
public final class LazyValue<T> implements Supplier<T> {
    /**
     * Volatile, and written after value. A thread that sees true is therefore guaranteed to see
     * the stored value too.
     */
    public volatile boolean initialized;
    public final HandlerThreadSupplier supplier;
    public T value;

    public LazyValue(HandlerThreadSupplier handlerThreadSupplier) {
        initialized = false;
        supplier = handlerThreadSupplier;
    }

    @Override
    public final T get() {
        // Fast path without locking once the value has been set.
        if (!this.initialized) {
            synchronized (this) {
                // Checked again inside the lock so that two threads racing past the first check do
                // not both call the supplier.
                if (!this.initialized) {
                    // If the supplier throws, the flag stays false and the next get tries again. A
                    // null result is cached like any other value.
                    this.value = (T) this.supplier.get();
                    this.initialized = true;
                }
            }
        }

        return this.value;
    }
}
