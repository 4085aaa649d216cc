// Stand-in for the Google Mobile Ads SDK (next-gen, preload API): no network; a load delivers a plain placeholder ad.
package jh;

/** Response of the ad source (adapter) that filled a request. */
public class i_2 {
    public final String sourceName;

    public i_2(String sourceName) {
        this.sourceName = sourceName;
    }

    /** Ad source name. */
    public String h() {
        return sourceName;
    }
}
