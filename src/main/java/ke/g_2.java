/*
 * Holds one mediated native ad. e_2 stores the loaded NativeAd in c, copies its headline, body and
 * call to action into this mapper, and sets d from b.onSuccess. f_2 reports load failures through
 * b and clicks and impressions through d.
 */
package ke;

import com.google.android.gms.ads.mediation.MediationAdConfiguration;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.nativead.NativeAd;

/** A GAM native ad served through mediation, mapped to headline, body and call to action. */
public final class g_2 extends UnifiedNativeAdMapper {
    public final MediationAdConfiguration a;
    public final MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> b;
    /**
     * Null until e_2 receives the loaded ad.
     */
    public NativeAd c;
    public MediationNativeAdCallback d;

    public g_2(MediationNativeAdConfiguration configuration,
            MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> callback) {
        this.a = configuration;
        this.b = callback;
    }
}
