/*
 * Builds an xs0 whose only constructor argument is the value of xu0.W0().
 */
package app.util2;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.xu0;

public final class EcKeyFactory extends xs0 {
    public EcKeyFactory() {
        super(xu0.W0());
    }
}
