/*
 * Each call to get() builds and returns a new ub2 instance.
 */
package app.util2;

import ads_mobile_sdk.ub2;

public final class NewInstanceSupplier3 implements ResultSupplier {
    @Override
    public final Object get() {
        return new ub2();
    }
}
