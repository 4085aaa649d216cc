/*
 * Static wrappers around Android APIs: one creates a TrustedBiddingData builder, and the other
 * registers an attribution source URI with MeasurementManager.
 */
package com.unity3d.ads.core.domain.attribution;

import android.adservices.customaudience.TrustedBiddingData;
import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.os.OutcomeReceiver;

import java.util.concurrent.Executor;

public final class b_2 {
    public static TrustedBiddingData.Builder a() {
        return new TrustedBiddingData.Builder();
    }

    /**
     * Passes null as the input event; the outcome or error is delivered to the receiver on the
     * given executor.
     */
    public static void b(MeasurementManager measurementManager, Uri uri, Executor executor, OutcomeReceiver outcomeReceiver) {
        measurementManager.registerSource(uri, null, executor, outcomeReceiver);
    }
}
