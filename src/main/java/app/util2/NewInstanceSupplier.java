/*
 * ResultSupplier whose get returns a new ProvidedState on every call.
 */
package app.util2;

public final class NewInstanceSupplier implements ResultSupplier {
    @Override // app.util2.ResultSupplier
    public final Object get() {
        return new ProvidedState();
    }
}
