// Stand-in for the Google Mobile Ads SDK mediation API: the app's own adapters build against it; nothing loads them in the stand-in.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

/** What an adapter is asked to load with: context, bid response, server parameters and extras. */
public class MediationAdConfiguration {
    private final Context context;
    private final String bidResponse;
    private final Bundle serverParameters;
    private final Bundle mediationExtras;

    public MediationAdConfiguration(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras) {
        this.context = context;
        this.bidResponse = bidResponse;
        this.serverParameters = serverParameters != null ? serverParameters : new Bundle();
        this.mediationExtras = mediationExtras != null ? mediationExtras : new Bundle();
    }

    public Context getContext() {
        return context;
    }

    public String getBidResponse() {
        return bidResponse;
    }

    public Bundle getServerParameters() {
        return serverParameters;
    }

    public Bundle getMediationExtras() {
        return mediationExtras;
    }
}
