// Stand-in for the Google Mobile Ads SDK internals that the preloaders call: no network; a load delivers a plain placeholder ad.
package app.util2;

/** Marker of the SDK's component graph. */
public interface k9_2 {
}
