// Stand-in for the Google Mobile Ads SDK (next-gen, preload API): no network; a load delivers a plain placeholder ad.
package adapi;

/** How many loaded ads a preloader keeps ready. */
public class PreloadConfig {
    public final int cacheSize;

    public PreloadConfig(int cacheSize) {
        this.cacheSize = cacheSize;
    }
}
