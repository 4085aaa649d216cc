/*
 * ResultSupplier that returns a new AdapterStatusRecorder on every get call.
 */
package app.util2;

public final class NewInstanceSupplier2 implements ResultSupplier {
    @Override
    public final Object get() {
        return new AdapterStatusRecorder();
    }
}
