package ads_mobile_sdk;

import app.util2.AdapterWrapper;

import com.google.android.gms.ads.mediation.MediationAdapter;

/** Wraps an older-style MediationAdapter for the ad SDK. */
public final class z12 implements AdapterWrapper {
    public final MediationAdapter a;

    public z12(MediationAdapter adapter) {
        this.a = adapter;
    }

    @Override
    public Object getAdapter() {
        return a;
    }
}
