// Stand-in for the Google Mobile Ads SDK (next-gen, banner API): no network; a load delivers a plain placeholder ad.
package adcore;

/** Receives named ad events. */
public interface ConfigArray {
    void onEvent(String name);
}
