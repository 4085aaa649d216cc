/*
 * Passes all eleven constructor arguments unchanged to its superclass, including the
 * ConfigApplier, and adds no fields or behaviour of its own.
 */
package app.util2;

import ads_mobile_sdk.bh0;
import ads_mobile_sdk.gd3;
import ads_mobile_sdk.lv2;
import ads_mobile_sdk.pb2;
import ads_mobile_sdk.sb2;

import java.util.Optional;

public final class AdRequestHolder extends ads_mobile_sdk.fo_2 {
    public AdRequestHolder(String str, ads_mobile_sdk.a2_2 a2, ads_mobile_sdk.gv_2 gv, gd3 gd, Optional optional, ads_mobile_sdk.z2_2 z2, bh0 bh, ConfigApplier configApplier, pb2 pb, lv2 lv, sb2 sb) {
        super(str, a2, gv, gd, optional, z2, bh, configApplier, pb, lv, sb);
    }
}
