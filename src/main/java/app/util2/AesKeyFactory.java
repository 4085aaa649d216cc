/*
 * Builds an xs0 whose only constructor argument is the value of ju0.O().
 */
package app.util2;

import ads_mobile_sdk.ju0;
import ads_mobile_sdk.xs0;

public final class AesKeyFactory extends xs0 {
    public AesKeyFactory() {
        super(ju0.O());
    }
}
