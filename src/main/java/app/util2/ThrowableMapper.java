/*
 * Applies sh3.a to its input, which must be a Throwable.
 */
package app.util2;

import ads_mobile_sdk.sh3;

public final class ThrowableMapper implements fj.e_2 {
    public final Object apply(Object obj) {
        return sh3.a((Throwable) obj);
    }
}
