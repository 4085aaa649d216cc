/*
 * Builder that hands the given protocol message unchanged to its superclass.
 */
package app.util2;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class ProtoCompositeBuilder extends xs0 {
    public ProtoCompositeBuilder(zs0 protoMessage) {
        super(protoMessage);
    }
}
