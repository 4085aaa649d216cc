package ke;

import com.google.android.gms.ads.nativead.NativeAd;

/** Takes the loaded GAM native ad into its mapper (g_2) and answers the mediation callback. */
public final class e_2 implements NativeAd.OnNativeAdLoadedListener {
    public final g_2 a;

    public e_2(g_2 nativeAd) {
        this.a = nativeAd;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        a.c = nativeAd;
        a.setHeadline(nativeAd.getHeadline());
        a.setBody(nativeAd.getBody());
        a.setCallToAction(nativeAd.getCallToAction());
        a.d = a.b.onSuccess(a);
    }
}
