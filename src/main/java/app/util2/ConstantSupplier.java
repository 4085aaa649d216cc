/*
 * ResultSupplier whose get returns the current value of the static field qf3.a.
 */
package app.util2;

import ads_mobile_sdk.qf3;

public final class ConstantSupplier implements ResultSupplier {
    @Override // app.util2.ResultSupplier
    public final Object get() {
        return qf3.a;
    }
}
