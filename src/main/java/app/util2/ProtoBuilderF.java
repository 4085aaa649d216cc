/*
 * xs0 builder around a caller-supplied zs0 message, adding nothing else.
 */
package app.util2;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class ProtoBuilderF extends xs0 {
    public ProtoBuilderF(zs0 message) {
        super(message);
    }
}
