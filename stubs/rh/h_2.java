// Stand-in for the Google Mobile Ads SDK (next-gen, native ads): no network; a load delivers a plain placeholder native ad.
package rh;

/** Receives the result of a native ad load. */
public interface h_2 {
}
