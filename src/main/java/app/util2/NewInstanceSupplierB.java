/*
 * ResultSupplier whose get builds and returns a fresh al3 on each call.
 */
package app.util2;

import ads_mobile_sdk.al3;

public final class NewInstanceSupplierB implements ResultSupplier {
    @Override // app.util2.ResultSupplier
    public final Object get() {
        return new al3();
    }
}
