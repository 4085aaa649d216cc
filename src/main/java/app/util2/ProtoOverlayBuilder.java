/*
 * Builder that passes the supplied protocol message straight to its superclass.
 */
package app.util2;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class ProtoOverlayBuilder extends xs0 {
    public ProtoOverlayBuilder(zs0 protoMessage) {
        super(protoMessage);
    }
}
