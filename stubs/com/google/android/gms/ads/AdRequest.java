// Stand-in for the Google Mobile Ads SDK public API: no network; a load delivers a plain placeholder ad.
package com.google.android.gms.ads;

/** An ad request (carries nothing in the stand-in). */
public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
