// Stand-in for the Google Mobile Ads SDK (next-gen, preload API): no network; a load delivers a plain placeholder ad.
package adapi;

/** Which request produced an ad. */
public interface AdResponseInfo {
    String getResponseId();
}
