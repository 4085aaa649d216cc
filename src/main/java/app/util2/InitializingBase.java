/*
 * Abstract MarkerTypeTwo base whose class initialization calls cl0.a() before any subclass is
 * used.
 */
package app.util2;

import ads_mobile_sdk.cl0;

public abstract class InitializingBase implements MarkerTypeTwo {
    static {
        cl0.a();
    }
}
