/*
 * Each get returns the result of SdkCallbacks.generateUuid called with the literal
 * "toString(...)".
 */
package app.util2;

public final class ToStringSupplier implements ResultSupplier {
    @Override
    public final Object get() {
        return SdkCallbacks.generateUuid("toString(...)");
    }
}
