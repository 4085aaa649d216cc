/*
 * Supplier whose get() builds a new DefaultData object on every call, so callers never share one.
 */
package app.util2;

public final class DefaultDataSupplier
        implements ResultSupplier {

    @Override
    public final Object get() {
        return new DefaultData();
    }
}
