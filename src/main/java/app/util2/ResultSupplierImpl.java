/*
 * Supplier that returns a new rk_2 instance on every get() call.
 */
package app.util2;

public final class ResultSupplierImpl implements ResultSupplier {
    @Override
    public final Object get() {
        return new ads_mobile_sdk.rk_2();
    }
}
