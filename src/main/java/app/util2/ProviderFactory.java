/*
 * Each get call returns a newly constructed mx2 instance.
 */
package app.util2;

import ads_mobile_sdk.mx2;

public final class ProviderFactory implements ResultSupplier {
    @Override
    public final Object get() {
        return new mx2();
    }
}
