/*
 * Each get call returns a newly constructed gg0, never a shared one.
 */
package app.util2;

import ads_mobile_sdk.gg0;

public final class ConfigFactory implements ResultSupplier {
    @Override
    public final Object get() {
        return new gg0();
    }
}
