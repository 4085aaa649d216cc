/*
 * Supplier that builds a new sn2 object on every get() call.
 */
package app.util2;

import ads_mobile_sdk.sn2;

public final class SnSupplier
        implements ResultSupplier {

    @Override
    public final Object get() {
        return new sn2();
    }
}
