/*
 * ResultSupplier whose get returns the current value of the static field tf3.a.
 */
package app.util2;

import ads_mobile_sdk.tf3;

public final class ConstantSupplierB implements ResultSupplier {
    @Override // app.util2.ResultSupplier
    public final Object get() {
        return tf3.a;
    }
}
