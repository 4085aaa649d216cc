// Stand-in for the measurement client inside Google Analytics for Firebase: keeps the consent locally and logs events.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

public final class zzdf {
    private final Bundle consent = new Bundle();

    /** Sets the consent (shrunk name of setConsent). */
    public synchronized void zzr(Bundle bundle) {
        consent.putAll(bundle);
        Log.d("FA", "Setting consent: " + consent);
    }

    public void logEvent(String name, Bundle params) {
        Log.d("FA", "Logging event: " + name + ", params " + params);
    }
}
