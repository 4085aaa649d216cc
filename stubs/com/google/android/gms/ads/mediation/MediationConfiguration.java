// Stand-in for the Google Mobile Ads SDK mediation API: the app's own adapters build against it; nothing loads them in the stand-in.
package com.google.android.gms.ads.mediation;

import android.os.Bundle;

/** One mediation configuration of an adapter: its server parameters. */
public class MediationConfiguration {
    private final Bundle serverParameters;

    public MediationConfiguration(Bundle serverParameters) {
        this.serverParameters = serverParameters;
    }

    public Bundle getServerParameters() {
        return serverParameters;
    }
}
