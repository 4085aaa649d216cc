/*
 * Every get call constructs and returns a new t3_2.
 */
package app.util2;

import ads_mobile_sdk.t3_2;

public final class ObjectFactory implements ResultSupplier {
    @Override
    public final Object get() {
        return new t3_2();
    }
}
