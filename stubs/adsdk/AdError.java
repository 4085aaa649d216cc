// Stand-in for the Google Mobile Ads SDK (next-gen, readable API names): no network; a load delivers a plain placeholder ad.
package adsdk;

/** Why an ad failed to load. */
public class AdError extends adapi.AdLoadError {
    public AdError(int code, String message) {
        super(code, message);
    }
}
