// Stand-in for the Google Mobile Ads SDK mediation API: the app's own adapters build against it; nothing loads them in the stand-in.
package com.google.android.gms.ads.mediation;

/** An older-style adapter that serves native ads. */
public interface MediationNativeAdapter extends MediationAdapter {
}
