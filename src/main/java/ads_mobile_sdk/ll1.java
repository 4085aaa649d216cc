package ads_mobile_sdk;

import app.util2.AdapterWrapper;

import com.google.android.gms.ads.mediation.Adapter;

/** Wraps an Adapter for the ad SDK. */
public final class ll1 implements AdapterWrapper {
    public final Adapter a;

    public ll1(Adapter adapter) {
        this.a = adapter;
    }

    @Override
    public Object getAdapter() {
        return a;
    }
}
