// Stand-in for the Google Mobile Ads SDK (next-gen, readable API names): no network; a load delivers a plain placeholder ad.
package adsdk;

/** Response info of a loaded ad. */
public interface ResponseInfo extends adapi.AdResponseInfo {
}
