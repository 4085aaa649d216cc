/*
 * Builder whose constructor forwards the given protocol message to its superclass.
 */
package app.util2;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class ProtoWrapperBuilder extends xs0 {
    public ProtoWrapperBuilder(zs0 protoMessage) {
        super(protoMessage);
    }
}
