/*
 * Each get call returns a newly constructed ji2 instance.
 */
package app.util2;

import ads_mobile_sdk.ji2;

public final class ServiceFactory implements ResultSupplier {
    @Override
    public final Object get() {
        return new ji2();
    }
}
