package ads_mobile_sdk;

import app.util2.AdapterWrapper;

import com.google.android.gms.ads.mediation.rtb.RtbAdapter;

/** Wraps a bidding (RTB) adapter for the ad SDK. */
public final class nu2 implements AdapterWrapper {
    public final RtbAdapter a;

    public nu2(RtbAdapter adapter) {
        this.a = adapter;
    }

    @Override
    public Object getAdapter() {
        return a;
    }
}
